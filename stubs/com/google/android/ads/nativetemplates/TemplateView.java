/* Stand-in for the AdMob native ad templates (not served): a plain empty frame, since no ad ever loads. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context) { super(context); }

    public TemplateView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStyles(NativeTemplateStyle styles) {}

    /**
     * No-op; the real one shows the ad's content.
     */
    public void setNativeAd(NativeAd nativeAd) {}
}
