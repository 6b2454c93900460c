/*
 * Holds typed references to the views of the item_collab_avatar layout: the root frame, an
 * owner-badge frame, two images and two text views. Both inflate overloads create the layout and
 * pass its root to bind. bind can also take a view that was inflated elsewhere. bind looks up each
 * child by id and builds the holder through the private constructor, so a finished holder always
 * has every reference filled, and none of them change afterwards.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCollabAvatarBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOwnerBadge;

  @NonNull
  public final ImageView ivCollabAvatar;

  @NonNull
  public final ImageView ivOwnerIcon;

  @NonNull
  public final TextView tvCollabInitials;

  @NonNull
  public final TextView tvCollabOverflow;

  /**
   * The constructor is private, so bind is the only way in, and a holder can only be built after
   * all five children were found.
   */
  private ItemCollabAvatarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOwnerBadge,
      @NonNull ImageView ivCollabAvatar, @NonNull ImageView ivOwnerIcon,
      @NonNull TextView tvCollabInitials, @NonNull TextView tvCollabOverflow) {
    this.rootView = rootView;
    this.flOwnerBadge = flOwnerBadge;
    this.ivCollabAvatar = ivCollabAvatar;
    this.ivOwnerIcon = ivOwnerIcon;
    this.tvCollabInitials = tvCollabInitials;
    this.tvCollabOverflow = tvCollabOverflow;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollabAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollabAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the inflated view, because
    // LayoutInflater returns the parent when it attaches. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_collab_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollabAvatarBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id.
    int id;
    // Children are checked in a fixed order and the first one missing ends the search. For
    // example, if ivOwnerIcon is absent, id still holds R.id.ivOwnerIcon when the block is left,
    // and the message names that view.
    missingId: {
      id = R.id.flOwnerBadge;
      FrameLayout flOwnerBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOwnerBadge == null) {
        break missingId;
      }

      id = R.id.ivCollabAvatar;
      ImageView ivCollabAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollabAvatar == null) {
        break missingId;
      }

      id = R.id.ivOwnerIcon;
      ImageView ivOwnerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerIcon == null) {
        break missingId;
      }

      id = R.id.tvCollabInitials;
      TextView tvCollabInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollabInitials == null) {
        break missingId;
      }

      id = R.id.tvCollabOverflow;
      TextView tvCollabOverflow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollabOverflow == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemCollabAvatarBinding((FrameLayout) rootView, flOwnerBadge, ivCollabAvatar,
          ivOwnerIcon, tvCollabInitials, tvCollabOverflow);
    }
    // getResourceName turns the numeric id into the package:type/name form, so the exception names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
