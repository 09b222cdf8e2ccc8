// Stand-in for Google Mobile Ads' native loader builder factory (ads are not rebuilt): d(context,
// false) makes the stand-in builder yq.
package e.f.b.c.h.a;

import android.content.Context;

public class zp {
    public zp(fq clientApi, Context context, String adUnitId, y40 adapterCreator) {
    }

    public yq d(Context context, boolean remote) {
        return new yq();
    }
}
