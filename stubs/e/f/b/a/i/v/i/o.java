// Stand-in for the Google Play services precondition check that the ad code calls (ads are not
// rebuilt): r(value, message) returns the value, or throws NullPointerException(message) for null.
package e.f.b.a.i.v.i;

public class o {
    public static <T> T r(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
