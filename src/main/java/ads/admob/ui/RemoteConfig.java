/*
 * Static readers over FirebaseRemoteConfig. The two-argument getters parse the string stored under
 * name as a JSON object through read, which returns null when parsing throws, and then fall back
 * to false or 0. The one-argument getBoolean reads a plain boolean parameter directly.
 */
package ads.admob.ui;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad switches from remote config. A named value (such as "gw_as_js") holds a JSON object
 * of keys; a missing value, key or object reads as false and 0, so ads stay off by default.
 */
public class RemoteConfig {
    public static boolean getBoolean(String name, String key) {
        JSONObject values = read(name);
        return values != null && values.optBoolean(key, false);
    }

    public static int getInt(String name, String key) {
        JSONObject values = read(name);
        // optInt also converts numbers and numeric strings: a stored 2.7 or "2.7" reads as 2.
        return values == null ? 0 : values.optInt(key, 0);
    }

    /**
     * A switch that stands alone in remote config, such as "download_st".
     */
    public static boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static JSONObject read(String name) {
        try {
            return new JSONObject(FirebaseRemoteConfig.getInstance().getString(name));
        } catch (JSONException e) {
            return null;
        }
    }
}
