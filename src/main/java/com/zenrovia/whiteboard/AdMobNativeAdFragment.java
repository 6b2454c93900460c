/*
 * Shows one already-loaded AdMob native ad inside a native-templates TemplateView whose
 * call-to-action button uses the app accent color. A caller creates the fragment with newInstance,
 * hands it the ad through setNativeAd, and onCreateView then passes that ad to the template, so
 * the ad must be set before the view is created.
 */
package com.zenrovia.whiteboard;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdMobNativeAdFragment extends Fragment {

    /**
     * Held only in memory, not in the arguments Bundle, so it is present only if setNativeAd ran
     * on this same instance.
     */
    private NativeAd nativeAd;

    public AdMobNativeAdFragment() {
        // Required empty public constructor
    }

    public static AdMobNativeAdFragment newInstance() {
        AdMobNativeAdFragment fragment = new AdMobNativeAdFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Call before the fragment's view is created; onCreateView reads this field once.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_mob_native_ad, container, false);

        TemplateView adView = view.findViewById(R.id.adView);

        // Resolves the accent color from the inflated view's context so the call-to-action
        // background follows the app theme.
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder()
                .withCallToActionBackgroundColor(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.colorAccent)))
                .build();
        adView.setStyles(styles);
        adView.setNativeAd(nativeAd);
        return view;
    }
}
