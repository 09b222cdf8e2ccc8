// Stand-in for Firebase Analytics (analytics are not rebuilt): sends nothing; a.d(...) writes the
// event's name to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public static FirebaseAnalytics instance;

    public final Events a = new Events();

    /**
     * Context is ignored here; Firebase uses it to set up its instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static class Events {
        public void d(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            Log.d("FirebaseAnalytics", name + " " + params);
        }
    }
}
