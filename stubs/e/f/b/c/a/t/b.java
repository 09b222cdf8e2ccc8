// Stand-in for Google Mobile Ads' NativeAdOptions and its builder (ads are not rebuilt): e = video options.
package e.f.b.c.a.t;

import e.f.b.c.a.q;

public class b {
    public static class a {
        public q e;
    }

    /**
     * Ignores the builder, unlike NativeAdOptions, which copies its settings from it.
     */
    public b(a builder) {
    }
}
