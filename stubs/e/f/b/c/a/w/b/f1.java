// Stand-in for Google Mobile Ads' internal logger (ads are not rebuilt): writes to the Android log.
package e.f.b.c.a.w.b;

import android.util.Log;

public class f1 {
    public static void h(String msg, Throwable tr) {
        Log.e("Ads", msg, tr);
    }

    public static void k(String msg, Throwable tr) {
        Log.w("Ads", msg, tr);
    }

    public static void l(String msg, Throwable tr) {
        Log.w("Ads", msg, tr);
    }
}
