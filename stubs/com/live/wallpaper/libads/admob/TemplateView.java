// Stand-in for the ads library's native ad template view (ads are not rebuilt): a plain frame that shows nothing.
package com.live.wallpaper.libads.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.f.b.c.a.z.a;

/**
 * The frame a list native ad is shown in (admob_list_native_ad_view).
 */
public class TemplateView extends FrameLayout {

    public a nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(a nativeAd) {
        this.nativeAd = nativeAd;
    }
}
