// Stand-in for Google Mobile Ads' VideoOptions and its builder (ads are not rebuilt): a = start muted.
package e.f.b.c.a;

public class q {
    public static class a {
        public boolean a;
    }

    /**
     * Ignores the builder, unlike VideoOptions, which takes its start-muted setting from it.
     */
    public q(a builder) {
    }
}
