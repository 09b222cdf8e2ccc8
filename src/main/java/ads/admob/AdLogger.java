/*
 * Sends ad messages to logcat at debug level, one Log.d call per message.
 */
package ads.admob;

import android.util.Log;

/**
 * The ad code's log: each line goes to the Android log under its tag.
 */
public class AdLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
