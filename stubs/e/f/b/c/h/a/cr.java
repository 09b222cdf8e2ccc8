// Stand-in for Google Mobile Ads' app open ad manager (ads are not rebuilt): T3(request) asks no
// server; it answers no fill on the main thread through the callback given to d4.
package e.f.b.c.h.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfo;

import e.f.b.c.a.j_2;

public class cr {
    public dk callback;

    public void W3(zzbfo orientation) throws RemoteException {
    }

    public void d4(dk callback) throws RemoteException {
        this.callback = callback;
    }

    public void T3(ts request) throws RemoteException {
        final dk target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.a(new j_2("No fill.")));
        }
    }
}
