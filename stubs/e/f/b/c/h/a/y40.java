// Stand-in for Google Mobile Ads' mediation adapter creator (ads are not rebuilt): no adapters.
package e.f.b.c.h.a;

public class y40 {
}
