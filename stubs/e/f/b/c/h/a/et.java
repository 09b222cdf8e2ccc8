// Stand-in for Google Mobile Ads' native ad loader (ads are not rebuilt): Q2(request) asks no server;
// it answers no fill on the main thread through the AdListener's c(error), when one was set.
package e.f.b.c.h.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import e.f.b.c.a.j_2;

public class et {
    public zo adListener;

    public et(ft empty) {
    }

    public void Q2(ts request) throws RemoteException {
        final zo target = adListener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.listener.c(new j_2("No fill.")));
        }
    }
}
