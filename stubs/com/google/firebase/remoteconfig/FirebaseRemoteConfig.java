// Stand-in for Firebase Remote Config (not rebuilt): no server is asked. A value is its default
// ("" and false) unless the system property "remoteconfig.<key>" sets it, for tries and tests, e.g.
//   -Dremoteconfig.gw_as_js={"launch_as":true,"inter_native_as":true,"list_native_as":true,"click_as":true,"download_as":true}
//   -Dremoteconfig.download_st=true
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return System.getProperty("remoteconfig." + key, "");
    }

    public boolean getBoolean(String key) {
        // Only "true" counts here; Firebase also takes 1, yes and on.
        return Boolean.parseBoolean(getString(key));
    }
}
