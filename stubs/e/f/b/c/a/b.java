// Stand-in for Google Mobile Ads' AdListener (ads are not rebuilt). Every callback does nothing until
// overridden: b() the ad closed, c(error) the load failed, e() the user earned the reward, w() clicked.
package e.f.b.c.a;

public class b {
    public void b() {
    }

    public void c(j_2 loadAdError) {
    }

    public void e() {
    }

    public void w() {
    }
}
