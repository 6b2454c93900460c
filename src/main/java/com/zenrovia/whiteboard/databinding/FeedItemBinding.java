/*
 * Binds the feed_item layout, a CardView root, to typed fields. These cover the artist name,
 * avatar, drawing image, the comment, like and view counters, the created-at text, three action
 * images and three RelativeLayout containers. Both inflate overloads inflate the layout detached
 * and finish in bind, which callers may also use on a root they already hold. bind runs fourteen
 * lookups in a fixed order, and the first one that finds no view ends the block with a
 * NullPointerException carrying that ID's resource name. A constructed instance therefore always
 * has every field set.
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

/**
 * Built only by bind through the private constructor, and its fields are final, so they stay fixed
 * for the instance's life.
 */
public final class FeedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout artistNameContainer;

  @NonNull
  public final AppCompatTextView atvArtistName;

  @NonNull
  public final AppCompatTextView atvCommentCounts;

  @NonNull
  public final AppCompatTextView atvCreatedAt;

  @NonNull
  public final AppCompatTextView atvLikeCounts;

  @NonNull
  public final AppCompatTextView atvViewCounts;

  /**
   * The same object as rootView, because bind assigns it by casting the root, so both refer to one
   * CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView fabLikeAction;

  @NonNull
  public final AppCompatImageView fabShareAction;

  @NonNull
  public final AppCompatImageView fabUploadAction;

  @NonNull
  public final RelativeLayout imgContainer;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDraw;

  @NonNull
  public final AppCompatImageView ivPopMenu;

  /**
   * The parameter order must match the argument list in bind, because many parameters are
   * AppCompatTextView or AppCompatImageView and a swap would still compile.
   */
  private FeedItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout artistNameContainer, @NonNull AppCompatTextView atvArtistName,
      @NonNull AppCompatTextView atvCommentCounts, @NonNull AppCompatTextView atvCreatedAt,
      @NonNull AppCompatTextView atvLikeCounts, @NonNull AppCompatTextView atvViewCounts,
      @NonNull CardView cardView, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView fabLikeAction, @NonNull AppCompatImageView fabShareAction,
      @NonNull AppCompatImageView fabUploadAction, @NonNull RelativeLayout imgContainer,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivDraw,
      @NonNull AppCompatImageView ivPopMenu) {
    this.rootView = rootView;
    this.artistNameContainer = artistNameContainer;
    this.atvArtistName = atvArtistName;
    this.atvCommentCounts = atvCommentCounts;
    this.atvCreatedAt = atvCreatedAt;
    this.atvLikeCounts = atvLikeCounts;
    this.atvViewCounts = atvViewCounts;
    this.cardView = cardView;
    this.container = container;
    this.fabLikeAction = fabLikeAction;
    this.fabShareAction = fabShareAction;
    this.fabUploadAction = fabUploadAction;
    this.imgContainer = imgContainer;
    this.ivAvatar = ivAvatar;
    this.ivDraw = ivDraw;
    this.ivPopMenu = ivPopMenu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.feed_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.artistNameContainer;
      RelativeLayout artistNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistNameContainer == null) {
        break missingId;
      }

      id = R.id.atvArtistName;
      AppCompatTextView atvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (atvArtistName == null) {
        break missingId;
      }

      id = R.id.atvCommentCounts;
      AppCompatTextView atvCommentCounts = ViewBindings.findChildViewById(rootView, id);
      if (atvCommentCounts == null) {
        break missingId;
      }

      id = R.id.atvCreatedAt;
      AppCompatTextView atvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (atvCreatedAt == null) {
        break missingId;
      }

      id = R.id.atvLikeCounts;
      AppCompatTextView atvLikeCounts = ViewBindings.findChildViewById(rootView, id);
      if (atvLikeCounts == null) {
        break missingId;
      }

      id = R.id.atvViewCounts;
      AppCompatTextView atvViewCounts = ViewBindings.findChildViewById(rootView, id);
      if (atvViewCounts == null) {
        break missingId;
      }

      // The root is used as cardView directly, because the child lookup does not match the root
      // itself. A root that is not a CardView makes this cast throw ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fabLikeAction;
      AppCompatImageView fabLikeAction = ViewBindings.findChildViewById(rootView, id);
      if (fabLikeAction == null) {
        break missingId;
      }

      id = R.id.fabShareAction;
      AppCompatImageView fabShareAction = ViewBindings.findChildViewById(rootView, id);
      if (fabShareAction == null) {
        break missingId;
      }

      id = R.id.fabUploadAction;
      AppCompatImageView fabUploadAction = ViewBindings.findChildViewById(rootView, id);
      if (fabUploadAction == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      RelativeLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_draw;
      AppCompatImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.ivPopMenu;
      AppCompatImageView ivPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMenu == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, and rootView and cardView receive the
      // same object.
      return new FeedItemBinding((CardView) rootView, artistNameContainer, atvArtistName,
          atvCommentCounts, atvCreatedAt, atvLikeCounts, atvViewCounts, cardView, container,
          fabLikeAction, fabShareAction, fabUploadAction, imgContainer, ivAvatar, ivDraw,
          ivPopMenu);
    }
    // For example, a layout lacking fabShareAction stops at that check, so id is
    // R.id.fabShareAction and the message names it. fabUploadAction and the later views are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
