// Stand-in for Google Mobile Ads' NativeAd (ads are not rebuilt). No instance is ever made: the
// stand-in loader answers every request through the AdListener's c(error), "No fill.".
package e.f.b.c.a.z;

public abstract class a {
    /**
     * Frees the ad.
     */
    public abstract void a();

    /**
     * Called with each loaded native ad.
     */
    public interface c {
        void a(a nativeAd);
    }
}
