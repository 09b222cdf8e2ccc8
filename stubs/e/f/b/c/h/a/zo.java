// Stand-in for Google Mobile Ads' AdListener wrapper (ads are not rebuilt): the listener that the
// stand-in loader tells "No fill.".
package e.f.b.c.h.a;

import e.f.b.c.a.b;

public class zo {
    public final b listener;

    public zo(b listener) {
        this.listener = listener;
    }
}
