/*
 * Wraps the comment_item layout, whose root is a RelativeLayout, and exposes its commenter image
 * and three text views as typed fields. The inflate methods inflate the layout and hand its root
 * to bind, which looks up the four children in order. bind throws with the resource name of the
 * first missing ID, so an instance exists only when all four children are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommenter;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentedAt;

  @NonNull
  public final AppCompatTextView tvCommenterName;

  private CommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCommenter, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCommentedAt, @NonNull AppCompatTextView tvCommenterName) {
    this.rootView = rootView;
    this.ivCommenter = ivCommenter;
    this.tvComment = tvComment;
    this.tvCommentedAt = tvCommentedAt;
    this.tvCommenterName = tvCommenterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // parent must be non-null when attachToParent is true. The inflater receives parent only to
    // derive the root's layout parameters, so bind gets the item root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup attempted, so the throw below can name the view that failed.
    missingId: {
      id = R.id.ivCommenter;
      AppCompatImageView ivCommenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCommenter == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentedAt;
      AppCompatTextView tvCommentedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentedAt == null) {
        break missingId;
      }

      id = R.id.tvCommenterName;
      AppCompatTextView tvCommenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommenterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new CommentItemBinding((RelativeLayout) rootView, ivCommenter, tvComment, tvCommentedAt, tvCommenterName);
    }
    // Turns the numeric ID into its resource name. For example, a missing tvCommentedAt stops the
    // block at its check, and the message ends in id/tvCommentedAt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
