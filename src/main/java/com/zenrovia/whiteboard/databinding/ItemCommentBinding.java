/*
 * Abstract holder for the item_comment layout that exposes the commenter avatar and three text
 * views, and keeps the Comment they show. The two-argument inflate and the one-argument bind pass
 * a null component to their deprecated overloads. The one-argument inflate calls the two-argument
 * deprecated inflate, also with null. The deprecated overloads call RebindHolder.inflateInternal
 * or RebindHolder.bind with R.layout.item_comment and cast the result. A subclass implements
 * setComment, and getComment returns whatever it stored in mComment.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Comment;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemCommentBinding extends RebindHolder {
  @NonNull
  public final ShapeableImageView ivCommenterAvatar;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvCommenterName;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Written only by a subclass's setComment; stays null until a comment is set.
   */
  protected Comment mComment;

  public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCommenterAvatar, TextView tvCommentText, TextView tvCommenterName,
      TextView tvTimeAgo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommenterAvatar = ivCommenterAvatar;
    this.tvCommentText = tvCommentText;
    this.tvCommenterName = tvCommenterName;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Implementations must store the argument in mComment, or getComment will not reflect it.
   */
  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // the shared mapper is read, but no default component is passed on
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated (inflater, component) overload with a null component, so the
    // layout is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflateInternal returns an ItemCommentBinding for this layout id; any
    // other type fails with ClassCastException.
    return (ItemCommentBinding) RebindHolder.inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommentBinding) RebindHolder.inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first here, then the view, then the layout id the result is matched to.
    return (ItemCommentBinding) RebindHolder.bind(component, view, R.layout.item_comment);
  }
}
