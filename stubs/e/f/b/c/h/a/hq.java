// Stand-in for Google Mobile Ads' client holder (ads are not rebuilt): f.b is the one client API.
package e.f.b.c.h.a;

public class hq {
    public static final hq f = new hq();
    public final fq b = new fq();
}
