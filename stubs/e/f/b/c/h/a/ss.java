// Stand-in for Google Mobile Ads' ad request builder (ads are not rebuilt): d = test device ids.
package e.f.b.c.h.a;

import java.util.HashSet;
import java.util.Set;

public class ss {
    public final Set<String> d = new HashSet<>();
}
