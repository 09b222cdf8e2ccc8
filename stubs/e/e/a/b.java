// Stand-in for the launch analytics SDK's session builder (analytics are not rebuilt): a(context, key)
// starts no session and sends nothing; b_3 is its log switch.
package e.e.a;

import android.content.Context;

public class b {
    public static class a {
        public boolean b_3 = true;

        public void a(Context context, String apiKey) {
        }
    }
}
