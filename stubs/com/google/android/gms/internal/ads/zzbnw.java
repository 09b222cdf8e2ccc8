// Stand-in for Google Mobile Ads' native ad options parcel (ads are not rebuilt).
package com.google.android.gms.internal.ads;

import e.f.b.c.a.t.b;

public class zzbnw {
    public zzbnw(b options) {
    }
}
