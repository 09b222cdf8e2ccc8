// Stand-in for Google Mobile Ads' empty ad loader, used where a loader can't be built (ads are not
// rebuilt).
package e.f.b.c.h.a;

public class ft {
}
