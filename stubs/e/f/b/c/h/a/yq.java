// Stand-in for Google Mobile Ads' native ad loader builder (ads are not rebuilt): keeps the
// AdListener (j4) for the loader that zze() builds.
package e.f.b.c.h.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbnw;

public class yq {
    public zo adListener;

    public void U1(d80 loadedListener) throws RemoteException {
    }

    public void J1(zzbnw options) throws RemoteException {
    }

    public void j4(zo adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public et zze() throws RemoteException {
        et loader = new et(new ft());
        loader.adListener = adListener;
        return loader;
    }
}
