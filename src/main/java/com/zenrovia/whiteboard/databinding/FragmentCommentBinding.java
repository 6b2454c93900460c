/*
 * Binds a layout with a CoordinatorLayout root and keeps five child views: an edit field, an
 * image, a RelativeLayout, a RecyclerView and a text view. Inflation goes through bind. bind looks
 * the children up in field order and throws with the resource name of the first id it cannot find.
 * The fields are final, so a caller that replaces one of these views in the tree must bind again
 * to get the new reference.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

@SuppressWarnings("all")
public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivSend;

  /**
   * Lookups search the whole subtree under the root, not only its direct children, so this
   * container and any views inside it are each found on their own.
   */
  @NonNull
  public final RelativeLayout rlCommentSend;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final AppCompatTextView tvBeTheFirstCommenter;

  private FragmentCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull AppCompatImageView ivSend,
      @NonNull RelativeLayout rlCommentSend, @NonNull RecyclerView rvComments,
      @NonNull AppCompatTextView tvBeTheFirstCommenter) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.rlCommentSend = rlCommentSend;
    this.rvComments = rvComments;
    this.tvBeTheFirstCommenter = tvBeTheFirstCommenter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root gets layout parameters from it; addView below does
    // the attaching, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id always holds the id of the lookup in progress; with etComment present but ivSend missing,
    // the message names ivSend, and the three lookups after it are never tried.
    missingId: {
      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rlCommentSend;
      RelativeLayout rlCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentSend == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvBeTheFirstCommenter;
      AppCompatTextView tvBeTheFirstCommenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBeTheFirstCommenter == null) {
        break missingId;
      }

      // This cast comes only after all five lookups succeed; a root that is not a
      // CoordinatorLayout gives a ClassCastException here.
      return new FragmentCommentBinding((CoordinatorLayout) rootView, etComment, ivSend,
          rlCommentSend, rvComments, tvBeTheFirstCommenter);
    }
    // getResourceName turns the int id back into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
