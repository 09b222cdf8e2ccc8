// Stand-in for Google Mobile Ads' ad request (ads are not rebuilt); no server ever receives it.
package e.f.b.c.h.a;

public class ts {
    public ts(ss builder) {
    }
}
