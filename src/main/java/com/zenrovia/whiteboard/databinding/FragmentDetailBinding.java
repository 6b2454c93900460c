/*
 * Binds the largest layout here: a RelativeLayout root with 25 child views reached by id. These
 * include buttons, image views, text views, two progress bars, nested RelativeLayout containers
 * and one CanvasView from this project's views package. inflate builds the tree and hands it to
 * bind, which looks up every child in the order the fields are declared, then builds the instance
 * in a single constructor call. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so an instance either holds every view or is never created.
 * Nothing here changes the views; callers use the public fields directly.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.views.CanvasView;

@SuppressWarnings("all")
public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; unlike FragmentDrawingsBinding, no public field here aliases
   * the root, so every public field is a descendant found by lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The aci-prefixed fields mix types: aciFollow is an AppCompatButton while the four after it are
   * AppCompatImageView, so code that handles the group alike can rely only on their shared View
   * methods.
   */
  @NonNull
  public final AppCompatButton aciFollow;

  @NonNull
  public final AppCompatImageView aciLeftArrow;

  @NonNull
  public final AppCompatImageView aciLikeCounts;

  @NonNull
  public final AppCompatImageView aciRightArrow;

  @NonNull
  public final AppCompatImageView aciViewCounts;

  @NonNull
  public final AppCompatImageView aivLike;

  @NonNull
  public final AppCompatImageView aivShare;

  @NonNull
  public final RelativeLayout artistNameContainer;

  @NonNull
  public final AppCompatTextView atvArtistName;

  @NonNull
  public final AppCompatTextView atvComment;

  @NonNull
  public final AppCompatTextView atvCommentCounts;

  @NonNull
  public final AppCompatTextView atvCreatedAt;

  @NonNull
  public final AppCompatTextView atvLikeCounts;

  @NonNull
  public final AppCompatTextView atvViewCounts;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final AppCompatImageView fabUploadAction;

  /**
   * An AppCompatImageView here, while FollowerItemBinding declares its ivAvatar as a plain
   * ImageView, so code shared between the two bindings must treat it as an ImageView.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDrawing;

  /**
   * The only plain ImageView field in this class; every other image field is an
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView ivPlayControl;

  /**
   * pbDrawingProgress and progressBar are two separate ProgressBar fields bound to different ids;
   * this class neither shows nor hides either of them.
   */
  @NonNull
  public final ProgressBar pbDrawingProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLikeCountContainer;

  @NonNull
  public final RelativeLayout rlSocialActionContainer;

  @NonNull
  public final RelativeLayout rlViewCountContainer;

  @NonNull
  public final RelativeLayout rtCommentContainer;

  /**
   * Arguments are positional and many share a type: nine AppCompatImageView, six AppCompatTextView
   * and six RelativeLayout counting the root. Swapping two of the same type still compiles but
   * binds the wrong view, so the call in bind must keep this exact order.
   */
  private FragmentDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton aciFollow,
      @NonNull AppCompatImageView aciLeftArrow, @NonNull AppCompatImageView aciLikeCounts,
      @NonNull AppCompatImageView aciRightArrow, @NonNull AppCompatImageView aciViewCounts,
      @NonNull AppCompatImageView aivLike, @NonNull AppCompatImageView aivShare,
      @NonNull RelativeLayout artistNameContainer, @NonNull AppCompatTextView atvArtistName,
      @NonNull AppCompatTextView atvComment, @NonNull AppCompatTextView atvCommentCounts,
      @NonNull AppCompatTextView atvCreatedAt, @NonNull AppCompatTextView atvLikeCounts,
      @NonNull AppCompatTextView atvViewCounts, @NonNull CanvasView canvasView,
      @NonNull AppCompatImageView fabUploadAction, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivDrawing, @NonNull ImageView ivPlayControl,
      @NonNull ProgressBar pbDrawingProgress, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlLikeCountContainer,
      @NonNull RelativeLayout rlSocialActionContainer,
      @NonNull RelativeLayout rlViewCountContainer, @NonNull RelativeLayout rtCommentContainer) {
    this.rootView = rootView;
    this.aciFollow = aciFollow;
    this.aciLeftArrow = aciLeftArrow;
    this.aciLikeCounts = aciLikeCounts;
    this.aciRightArrow = aciRightArrow;
    this.aciViewCounts = aciViewCounts;
    this.aivLike = aivLike;
    this.aivShare = aivShare;
    this.artistNameContainer = artistNameContainer;
    this.atvArtistName = atvArtistName;
    this.atvComment = atvComment;
    this.atvCommentCounts = atvCommentCounts;
    this.atvCreatedAt = atvCreatedAt;
    this.atvLikeCounts = atvLikeCounts;
    this.atvViewCounts = atvViewCounts;
    this.canvasView = canvasView;
    this.fabUploadAction = fabUploadAction;
    this.ivAvatar = ivAvatar;
    this.ivDrawing = ivDrawing;
    this.ivPlayControl = ivPlayControl;
    this.pbDrawingProgress = pbDrawingProgress;
    this.progressBar = progressBar;
    this.rlLikeCountContainer = rlLikeCountContainer;
    this.rlSocialActionContainer = rlSocialActionContainer;
    this.rlViewCountContainer = rlViewCountContainer;
    this.rtCommentContainer = rtCommentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true, addView attaches it
    // afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step records the id before its lookup, so the break carries out the id of the first
    // missing view; a layout lacking both aciFollow and rtCommentContainer reports only aciFollow.
    missingId: {
      id = R.id.aciFollow;
      // findChildViewById calls findViewById on each child of the root in turn, and never on the
      // root itself. An id placed only on the root therefore counts as missing. If two descendants
      // share an id, the one under the earlier child wins, and a root that is not a ViewGroup
      // makes every lookup return null.
      AppCompatButton aciFollow = ViewBindings.findChildViewById(rootView, id);
      if (aciFollow == null) {
        break missingId;
      }

      id = R.id.aciLeftArrow;
      AppCompatImageView aciLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (aciLeftArrow == null) {
        break missingId;
      }

      id = R.id.aciLikeCounts;
      AppCompatImageView aciLikeCounts = ViewBindings.findChildViewById(rootView, id);
      if (aciLikeCounts == null) {
        break missingId;
      }

      id = R.id.aciRightArrow;
      AppCompatImageView aciRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (aciRightArrow == null) {
        break missingId;
      }

      id = R.id.aciViewCounts;
      AppCompatImageView aciViewCounts = ViewBindings.findChildViewById(rootView, id);
      if (aciViewCounts == null) {
        break missingId;
      }

      id = R.id.aivLike;
      AppCompatImageView aivLike = ViewBindings.findChildViewById(rootView, id);
      if (aivLike == null) {
        break missingId;
      }

      id = R.id.aivShare;
      AppCompatImageView aivShare = ViewBindings.findChildViewById(rootView, id);
      if (aivShare == null) {
        break missingId;
      }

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

      id = R.id.atvComment;
      AppCompatTextView atvComment = ViewBindings.findChildViewById(rootView, id);
      if (atvComment == null) {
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

      id = R.id.canvasView;
      // Because the lookup's result type is generic, a view with this id that is not a CanvasView
      // fails here with a ClassCastException rather than the missing-view exception.
      CanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.fabUploadAction;
      AppCompatImageView fabUploadAction = ViewBindings.findChildViewById(rootView, id);
      if (fabUploadAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDrawing;
      AppCompatImageView ivDrawing = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawing == null) {
        break missingId;
      }

      id = R.id.ivPlayControl;
      ImageView ivPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayControl == null) {
        break missingId;
      }

      id = R.id.pbDrawingProgress;
      ProgressBar pbDrawingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDrawingProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlLikeCountContainer;
      RelativeLayout rlLikeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeCountContainer == null) {
        break missingId;
      }

      id = R.id.rlSocialActionContainer;
      RelativeLayout rlSocialActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialActionContainer == null) {
        break missingId;
      }

      id = R.id.rlViewCountContainer;
      RelativeLayout rlViewCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlViewCountContainer == null) {
        break missingId;
      }

      id = R.id.rtCommentContainer;
      RelativeLayout rtCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rtCommentContainer == null) {
        break missingId;
      }

      // All 25 lookups succeeded to reach this line; the cast of rootView is the last check and
      // throws a ClassCastException if the root is not a RelativeLayout.
      return new FragmentDetailBinding((RelativeLayout) rootView, aciFollow, aciLeftArrow,
          aciLikeCounts, aciRightArrow, aciViewCounts, aivLike, aivShare, artistNameContainer,
          atvArtistName, atvComment, atvCommentCounts, atvCreatedAt, atvLikeCounts, atvViewCounts,
          canvasView, fabUploadAction, ivAvatar, ivDrawing, ivPlayControl, pbDrawingProgress,
          progressBar, rlLikeCountContainer, rlSocialActionContainer, rlViewCountContainer,
          rtCommentContainer);
    }
    // getResourceName converts the failed id into a package:id/name string, for example ending in
    // id/rtCommentContainer if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
