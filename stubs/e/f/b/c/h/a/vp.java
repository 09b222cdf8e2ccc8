// Stand-in for Google Mobile Ads' app open manager builder (ads are not rebuilt): d(context, false)
// makes the stand-in manager cr.
package e.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbfi;

public class vp {
    public vp(fq clientApi, Context context, zzbfi adSize, String adUnitId, y40 adapterCreator) {
    }

    public cr d(Context context, boolean remote) {
        return new cr();
    }
}
