/*
 * Binds a layout whose root is a CardView holding one TemplateView from the native-ads templates
 * library. inflate creates the tree and passes it to bind. bind looks up the single child by id
 * and reuses the root as the second field. A missing child makes bind throw with the resource name
 * of that id.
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

@SuppressWarnings("all")
public final class FragmentAdMobNativeAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final CardView cardView;

  private FragmentAdMobNativeAdBinding(@NonNull CardView rootView, @NonNull TemplateView adView,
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
  public static FragmentAdMobNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdMobNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches the root; addView does so only when
    // attachToParent is true, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.fragment_ad_mob_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdMobNativeAdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // cardView is the root itself rather than a child lookup, so it is the same object getRoot
      // returns and can never be missing; a root that is not a CardView throws a
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      return new FragmentAdMobNativeAdBinding((CardView) rootView, adView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
