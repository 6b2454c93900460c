/*
 * Wraps the ad_mob_native_ads layout, a CardView root holding a TemplateView. bind requires only
 * the adView child. The cardView field is the root itself, so it and getRoot return the same
 * object.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zenrovia.whiteboard.R;

public final class AdMobNativeAdsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TemplateView adView;

  /**
   * The same object as rootView; bind takes both from the one cast root.
   */
  @NonNull
  public final CardView cardView;

  private AdMobNativeAdsBinding(@NonNull CardView rootView, @NonNull TemplateView adView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMobNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMobNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card root that bind casts.
    View root = inflater.inflate(R.layout.ad_mob_native_ads, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMobNativeAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a CardView ends in
      // ClassCastException, not the missing-view message.
      CardView cardView = (CardView) rootView;

      return new AdMobNativeAdsBinding((CardView) rootView, adView, cardView);
    }
    // Reached only when adView is missing, since it is the one checked lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
