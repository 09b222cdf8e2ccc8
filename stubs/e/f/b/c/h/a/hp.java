// Stand-in for Google Mobile Ads' request parcel factory (ads are not rebuilt): a.a(context, request)
// hands the request on as it is.
package e.f.b.c.h.a;

import android.content.Context;

public class hp {
    public static final hp a = new hp();

    public ts a(Context context, ts request) {
        return request;
    }
}
