// Stand-in for Google Mobile Ads' app open orientation parcel (ads are not rebuilt); 1 = portrait.
package com.google.android.gms.internal.ads;

public class zzbfo {
    public zzbfo(int orientation) {
    }
}
