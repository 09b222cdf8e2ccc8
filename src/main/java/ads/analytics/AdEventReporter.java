/*
 * Writes each event name and its parameter map to logcat under the AdEventReporter tag.
 */
package ads.analytics;

import android.util.Log;

import java.util.HashMap;

/**
 * Reports ad events (load, show, failures) with their parameters to the log.
 */
public class AdEventReporter {
    public static void report(String event, HashMap<String, String> params) {
        Log.d("AdEventReporter", event + " " + params);
    }
}
