/*
 * Holds one RecyclerView row that shows a native ad through a template view. The constructor finds
 * the template once and gives its call-to-action button a background in the app's accent color.
 * Each time the row is bound, showAds passes the ad to that template.
 */
package com.zenrovia.whiteboard.views;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zenrovia.whiteboard.R;

public class AdMobAdHolder extends RecyclerView.ViewHolder {
    private static final String TAG = AdMobAdHolder.class.getSimpleName()	;
    private final TemplateView adView;

    public AdMobAdHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.adView);
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().withCallToActionBackgroundColor(
                new ColorDrawable(
                        ContextCompat.getColor(itemView.getContext(),
                                R.color.colorAccent
                        ))).build();
        // Styles are set once per holder, so every ad later passed through showAds gets this
        // accent-colored call-to-action background.
        adView.setStyles(styles);

    }

    public void showAds(NativeAd nativeAd) {
            adView.setNativeAd(nativeAd);
    }
}
