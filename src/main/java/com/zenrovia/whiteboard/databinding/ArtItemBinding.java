/*
 * Binds the views of the art_item layout to typed final fields, so callers can reach them without
 * looking them up. Callers get an instance in one of two ways: the inflate methods inflate
 * R.layout.art_item and pass its root to bind, or bind is called directly on a root that was
 * already inflated. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it hands every view to the
 * private constructor, which stores them. The root must be a CardView, and it is exposed both
 * through getRoot and through the cardView field.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.views.CanvasView;

/**
 * Holds strong references to every bound view for as long as the instance is kept, so a holder
 * that outlives its view tree also keeps that tree in memory.
 */
public final class ArtItemBinding implements ViewBinding {
  /**
   * Holds the same CardView object as the public cardView field, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton acbFollow;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatImageView aivComment;

  @NonNull
  public final AppCompatImageView aivLike;

  @NonNull
  public final AppCompatImageView aivMoreMenu;

  @NonNull
  public final AppCompatImageView aivPlay;

  @NonNull
  public final AppCompatImageView aivShare;

  @NonNull
  public final AppCompatTextView atvCommentCount;

  @NonNull
  public final AppCompatTextView atvLikeCount;

  @NonNull
  public final AppCompatTextView atvPlayCount;

  @NonNull
  public final AppCompatTextView atvShareCount;

  @NonNull
  public final AppCompatTextView atwAddComment;

  @NonNull
  public final AppCompatTextView atwLastComment;

  @NonNull
  public final AppCompatTextView atwLastCommenterName;

  @NonNull
  public final AppCompatTextView atwProfileName;

  @NonNull
  public final AppCompatTextView atwProfilePunchLine;

  @NonNull
  public final AppCompatTextView atwViewMoreComments;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the app's own CanvasView, so the view inflated under R.id.cvArt must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final CanvasView cvArt;

  @NonNull
  public final AppCompatImageView ivArt;

  @NonNull
  public final AppCompatImageView ivLastCommenterAvatar;

  @NonNull
  public final AppCompatImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlAnimationPlayContainer;

  @NonNull
  public final RelativeLayout rlCommentContainer;

  @NonNull
  public final RelativeLayout rlLastCommentContainer;

  @NonNull
  public final RelativeLayout rlLikeContainer;

  @NonNull
  public final RelativeLayout rlProfileContainer;

  @NonNull
  public final RelativeLayout rlShareContainer;

  private ArtItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton acbFollow,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatImageView aivComment,
      @NonNull AppCompatImageView aivLike, @NonNull AppCompatImageView aivMoreMenu,
      @NonNull AppCompatImageView aivPlay, @NonNull AppCompatImageView aivShare,
      @NonNull AppCompatTextView atvCommentCount, @NonNull AppCompatTextView atvLikeCount,
      @NonNull AppCompatTextView atvPlayCount, @NonNull AppCompatTextView atvShareCount,
      @NonNull AppCompatTextView atwAddComment, @NonNull AppCompatTextView atwLastComment,
      @NonNull AppCompatTextView atwLastCommenterName, @NonNull AppCompatTextView atwProfileName,
      @NonNull AppCompatTextView atwProfilePunchLine, @NonNull AppCompatTextView atwViewMoreComments,
      @NonNull CardView cardView, @NonNull CanvasView cvArt, @NonNull AppCompatImageView ivArt,
      @NonNull AppCompatImageView ivLastCommenterAvatar,
      @NonNull AppCompatImageView ivProfileAvatar, @NonNull LinearLayout llCommentContainer,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llMainContainer,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlAnimationPlayContainer,
      @NonNull RelativeLayout rlCommentContainer,
      @NonNull RelativeLayout rlLastCommentContainer, @NonNull RelativeLayout rlLikeContainer,
      @NonNull RelativeLayout rlProfileContainer, @NonNull RelativeLayout rlShareContainer) {
    this.rootView = rootView;
    this.acbFollow = acbFollow;
    this.actionContainer = actionContainer;
    this.aivComment = aivComment;
    this.aivLike = aivLike;
    this.aivMoreMenu = aivMoreMenu;
    this.aivPlay = aivPlay;
    this.aivShare = aivShare;
    this.atvCommentCount = atvCommentCount;
    this.atvLikeCount = atvLikeCount;
    this.atvPlayCount = atvPlayCount;
    this.atvShareCount = atvShareCount;
    this.atwAddComment = atwAddComment;
    this.atwLastComment = atwLastComment;
    this.atwLastCommenterName = atwLastCommenterName;
    this.atwProfileName = atwProfileName;
    this.atwProfilePunchLine = atwProfilePunchLine;
    this.atwViewMoreComments = atwViewMoreComments;
    this.cardView = cardView;
    this.cvArt = cvArt;
    this.ivArt = ivArt;
    this.ivLastCommenterAvatar = ivLastCommenterAvatar;
    this.ivProfileAvatar = ivProfileAvatar;
    this.llCommentContainer = llCommentContainer;
    this.llContentContainer = llContentContainer;
    this.llMainContainer = llMainContainer;
    this.pbLoading = pbLoading;
    this.rlAnimationPlayContainer = rlAnimationPlayContainer;
    this.rlCommentContainer = rlCommentContainer;
    this.rlLastCommentContainer = rlLastCommentContainer;
    this.rlLikeContainer = rlLikeContainer;
    this.rlProfileContainer = rlProfileContainer;
    this.rlShareContainer = rlShareContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams. attachToRoot is false so that inflate
    // returns the layout's own CardView rather than parent, which is the view that bind needs.
    View root = inflater.inflate(R.layout.art_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root has already been attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ArtItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labeled block, so a failed lookup can jump past the return with break; id is declared
    // outside it so its last value can still be read after the jump.
    missingId: {
      id = R.id.acbFollow;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its result takes the declared type, so a view found under this id with another
      // class throws ClassCastException instead of reaching the null check.
      AppCompatButton acbFollow = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in alphabetical order of field name, so when several views are missing, only
      // the first in that order is named in the exception.
      if (acbFollow == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.aivComment;
      AppCompatImageView aivComment = ViewBindings.findChildViewById(rootView, id);
      if (aivComment == null) {
        break missingId;
      }

      id = R.id.aivLike;
      AppCompatImageView aivLike = ViewBindings.findChildViewById(rootView, id);
      if (aivLike == null) {
        break missingId;
      }

      id = R.id.aivMoreMenu;
      AppCompatImageView aivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (aivMoreMenu == null) {
        break missingId;
      }

      id = R.id.aivPlay;
      AppCompatImageView aivPlay = ViewBindings.findChildViewById(rootView, id);
      if (aivPlay == null) {
        break missingId;
      }

      id = R.id.aivShare;
      AppCompatImageView aivShare = ViewBindings.findChildViewById(rootView, id);
      if (aivShare == null) {
        break missingId;
      }

      id = R.id.atvCommentCount;
      AppCompatTextView atvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (atvCommentCount == null) {
        break missingId;
      }

      id = R.id.atvLikeCount;
      AppCompatTextView atvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (atvLikeCount == null) {
        break missingId;
      }

      id = R.id.atvPlayCount;
      AppCompatTextView atvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (atvPlayCount == null) {
        break missingId;
      }

      id = R.id.atvShareCount;
      AppCompatTextView atvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (atvShareCount == null) {
        break missingId;
      }

      id = R.id.atwAddComment;
      AppCompatTextView atwAddComment = ViewBindings.findChildViewById(rootView, id);
      if (atwAddComment == null) {
        break missingId;
      }

      id = R.id.atwLastComment;
      AppCompatTextView atwLastComment = ViewBindings.findChildViewById(rootView, id);
      if (atwLastComment == null) {
        break missingId;
      }

      id = R.id.atwLastCommenterName;
      AppCompatTextView atwLastCommenterName = ViewBindings.findChildViewById(rootView, id);
      if (atwLastCommenterName == null) {
        break missingId;
      }

      id = R.id.atwProfileName;
      AppCompatTextView atwProfileName = ViewBindings.findChildViewById(rootView, id);
      if (atwProfileName == null) {
        break missingId;
      }

      id = R.id.atwProfilePunchLine;
      AppCompatTextView atwProfilePunchLine = ViewBindings.findChildViewById(rootView, id);
      if (atwProfilePunchLine == null) {
        break missingId;
      }

      id = R.id.atwViewMoreComments;
      AppCompatTextView atwViewMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (atwViewMoreComments == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never matches rootView itself. If the
      // layout's root is not a CardView, this cast throws ClassCastException even though the
      // seventeen lookups above have already succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.cvArt;
      CanvasView cvArt = ViewBindings.findChildViewById(rootView, id);
      if (cvArt == null) {
        break missingId;
      }

      id = R.id.ivArt;
      AppCompatImageView ivArt = ViewBindings.findChildViewById(rootView, id);
      if (ivArt == null) {
        break missingId;
      }

      id = R.id.ivLastCommenterAvatar;
      AppCompatImageView ivLastCommenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLastCommenterAvatar == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      AppCompatImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.llContentContainer;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.llMainContainer;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlAnimationPlayContainer;
      RelativeLayout rlAnimationPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimationPlayContainer == null) {
        break missingId;
      }

      id = R.id.rlCommentContainer;
      RelativeLayout rlCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentContainer == null) {
        break missingId;
      }

      id = R.id.rlLastCommentContainer;
      RelativeLayout rlLastCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLastCommentContainer == null) {
        break missingId;
      }

      id = R.id.rlLikeContainer;
      RelativeLayout rlLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeContainer == null) {
        break missingId;
      }

      id = R.id.rlProfileContainer;
      RelativeLayout rlProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileContainer == null) {
        break missingId;
      }

      id = R.id.rlShareContainer;
      RelativeLayout rlShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlShareContainer == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The root is cast again here for the
      // rootView parameter, which gives rootView and cardView the same object.
      return new ArtItemBinding((CardView) rootView, acbFollow, actionContainer, aivComment, aivLike,
          aivMoreMenu, aivPlay, aivShare, atvCommentCount, atvLikeCount, atvPlayCount, atvShareCount,
          atwAddComment, atwLastComment, atwLastCommenterName, atwProfileName, atwProfilePunchLine,
          atwViewMoreComments, cardView, cvArt, ivArt, ivLastCommenterAvatar, ivProfileAvatar,
          llCommentContainer, llContentContainer, llMainContainer, pbLoading,
          rlAnimationPlayContainer, rlCommentContainer, rlLastCommentContainer, rlLikeContainer,
          rlProfileContainer, rlShareContainer);
    }
    // This line is reached only through a break, and id still holds the lookup that returned null.
    // getResourceName turns it into a form like "com.zenrovia.whiteboard:id/cvArt", so the crash
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it. A layout that lacks any
    // required id fails here on the first bind rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
