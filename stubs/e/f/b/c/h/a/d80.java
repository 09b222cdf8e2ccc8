// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (ads are not rebuilt); the
// stand-in loader never fills, so its listener is never called.
package e.f.b.c.h.a;

import e.f.b.c.a.z.a;

public class d80 {
    public final a.c listener;

    public d80(a.c listener) {
        this.listener = listener;
    }
}
