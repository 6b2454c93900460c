/*
 * Wraps the item_streak_badge layout, whose MaterialCardView root holds a badge icon, name and
 * requirement texts, and a lock overlay view. Inflation goes through bind, which requires all four
 * children in a fixed order and throws on the first one missing.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStreakBadgeBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvBadgeReq;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility, without a cast.
   */
  @NonNull
  public final View vLockOverlay;

  private ItemStreakBadgeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivBadgeIcon, @NonNull TextView tvBadgeName, @NonNull TextView tvBadgeReq,
      @NonNull View vLockOverlay) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeReq = tvBadgeReq;
    this.vLockOverlay = vLockOverlay;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreakBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreakBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching while the parent still shapes layout parameters. addView
    // below attaches only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_streak_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreakBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivBadgeIcon, tvBadgeName, tvBadgeReq, vLockOverlay, and id is
    // reassigned before each so the break leaves it on the failing one. Example: a layout lacking
    // both tvBadgeReq and vLockOverlay reports tvBadgeReq.
    missingId: {
      id = R.id.ivBadgeIcon;
      ImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, R.id.ivBadgeIcon);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, R.id.tvBadgeName);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tvBadgeReq;
      TextView tvBadgeReq = ViewBindings.findChildViewById(rootView, R.id.tvBadgeReq);
      if (tvBadgeReq == null) {
        break missingId;
      }

      id = R.id.vLockOverlay;
      View vLockOverlay = ViewBindings.findChildViewById(rootView, R.id.vLockOverlay);
      if (vLockOverlay == null) {
        break missingId;
      }

      // The root must be the MaterialCardView itself, or the cast throws ClassCastException.
      return new ItemStreakBadgeBinding((MaterialCardView) rootView, ivBadgeIcon, tvBadgeName,
          tvBadgeReq, vLockOverlay);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
    .concat(missingId1));
  }
}
