// Stand-in for Google Mobile Ads' AdLoader (ads are not rebuilt): a.a(b, request) builds the request
// that c.Q2 sends to the stand-in loader, which answers no fill.
package e.f.b.c.a;

import android.content.Context;

import e.f.b.c.h.a.et;
import e.f.b.c.h.a.hp;

public class d_2 {
    public final hp a;
    public final Context b;
    public final et c;

    public d_2(Context context, et loader, hp requestFactory) {
        b = context;
        c = loader;
        a = requestFactory;
    }
}
