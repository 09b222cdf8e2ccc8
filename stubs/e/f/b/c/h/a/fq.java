// Stand-in for Google Mobile Ads' client API handle (ads are not rebuilt): the stand-in builders
// vp and zp take it and ignore it.
package e.f.b.c.h.a;

public class fq {
}
