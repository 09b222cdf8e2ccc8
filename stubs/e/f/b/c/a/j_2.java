// Stand-in for Google Mobile Ads' LoadAdError (ads are not rebuilt): the error every stand-in load
// ends with, "No fill.".
package e.f.b.c.a;

public class j_2 extends a {
    public j_2(String message) {
        super(message);
    }
}
