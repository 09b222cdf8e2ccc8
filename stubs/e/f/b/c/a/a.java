// Stand-in for Google Mobile Ads' AdError (ads are not rebuilt): the message of an error.
package e.f.b.c.a;

public class a {
    public final String b;

    public a(String message) {
        b = message;
    }
}
