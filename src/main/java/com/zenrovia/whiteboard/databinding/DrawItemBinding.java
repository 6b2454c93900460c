/*
 * Binds the draw_item layout, whose root is a CardView, to typed fields for its like and comment
 * counters, its image views and two RelativeLayout containers. inflate inflates the layout
 * detached, optionally adds the root to a parent, then calls bind, and bind can also be given a
 * root the caller already holds. bind tries eight child lookups in order. The first one that
 * returns null ends the search with a NullPointerException naming that ID, so every field of a
 * built instance is non-null.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

public final class DrawItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView atvCommentCounts;

  @NonNull
  public final AppCompatTextView atvLikeCounts;

  /**
   * This is the same object as the root returned by getRoot, because bind takes it by casting the
   * root rather than by a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout imgContainer;

  @NonNull
  public final AppCompatImageView ivComments;

  @NonNull
  public final AppCompatImageView ivDraw;

  @NonNull
  public final AppCompatImageView ivLikes;

  @NonNull
  public final AppCompatImageView ivPopMenu;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * The parameter order must match bind's argument list, because the same-typed image and text
   * view parameters would still compile if swapped.
   */
  private DrawItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView atvCommentCounts, @NonNull AppCompatTextView atvLikeCounts,
      @NonNull CardView cardView, @NonNull RelativeLayout imgContainer,
      @NonNull AppCompatImageView ivComments, @NonNull AppCompatImageView ivDraw,
      @NonNull AppCompatImageView ivLikes, @NonNull AppCompatImageView ivPopMenu,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.atvCommentCounts = atvCommentCounts;
    this.atvLikeCounts = atvLikeCounts;
    this.cardView = cardView;
    this.imgContainer = imgContainer;
    this.ivComments = ivComments;
    this.ivDraw = ivDraw;
    this.ivLikes = ivLikes;
    this.ivPopMenu = ivPopMenu;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draw_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atvCommentCounts;
      AppCompatTextView atvCommentCounts = ViewBindings.findChildViewById(rootView, id);
      if (atvCommentCounts == null) {
        break missingId;
      }

      id = R.id.atvLikeCounts;
      AppCompatTextView atvLikeCounts = ViewBindings.findChildViewById(rootView, id);
      if (atvLikeCounts == null) {
        break missingId;
      }

      // No lookup is made here, because findChildViewById does not test the root itself, so the
      // root is cast instead. The cast throws ClassCastException for a root that is not a
      // CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.imgContainer;
      RelativeLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.ivComments;
      AppCompatImageView ivComments = ViewBindings.findChildViewById(rootView, id);
      if (ivComments == null) {
        break missingId;
      }

      id = R.id.iv_draw;
      AppCompatImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.ivLikes;
      AppCompatImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.ivPopMenu;
      AppCompatImageView ivPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMenu == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      return new DrawItemBinding((CardView) rootView, atvCommentCounts, atvLikeCounts, cardView,
          imgContainer, ivComments, ivDraw, ivLikes, ivPopMenu, rlContainer);
    }
    // For example, if ivLikes is absent, the checks stop there and id still holds R.id.ivLikes,
    // which getResourceName turns into the name in the message. ivPopMenu and rlContainer are then
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
