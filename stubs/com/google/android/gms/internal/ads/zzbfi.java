// Stand-in for Google Mobile Ads' ad size parcel (ads are not rebuilt): C() is the app open size.
package com.google.android.gms.internal.ads;

public class zzbfi {
    public static zzbfi C() {
        return new zzbfi();
    }
}
