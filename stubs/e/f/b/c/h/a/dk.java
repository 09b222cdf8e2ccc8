// Stand-in for Google Mobile Ads' app open load callback wrapper (ads are not rebuilt): a(error)
// passes the stand-in's no-fill answer to the app's callback.
package e.f.b.c.h.a;

import e.f.b.c.a.j_2;
import e.f.b.c.a.s.a;

public class dk {
    public final a.a_2 callback;

    public dk(a.a_2 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(j_2 error) {
        callback.a(error);
    }
}
