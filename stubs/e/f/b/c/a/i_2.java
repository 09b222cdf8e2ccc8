// Stand-in for Google Mobile Ads' FullScreenContentCallback (ads are not rebuilt): a() dismissed,
// b(error) failed to show, c() shown. The stand-ins never show anything, so none is ever called.
package e.f.b.c.a;

public class i_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
