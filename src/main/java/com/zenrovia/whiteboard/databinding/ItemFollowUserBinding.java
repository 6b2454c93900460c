/*
 * Abstract holder for the item_follow_user layout that exposes the follow button, avatar, bio and
 * name, and keeps a User and a separate user id. The two-argument inflate and the one-argument
 * bind pass a null component to their deprecated overloads. The one-argument inflate calls the
 * two-argument deprecated inflate, also with null. The deprecated overloads call
 * RebindHolder.inflateInternal or RebindHolder.bind with R.layout.item_follow_user and cast the
 * result. Subclasses implement both setters and store into the fields that the getters return.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemFollowUserBinding extends RebindHolder {
  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by a subclass's setUser; null until then.
   */
  protected User mUser;

  /**
   * Held apart from mUser and written only by setUserId, so the two values can differ.
   */
  protected String mUserId;

  /**
   * The subclass finds the four views and passes them in, and the local field count goes straight
   * to RebindHolder.
   */
  public ItemFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFollow, ShapeableImageView ivAvatar, TextView tvBio, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.tvBio = tvBio;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the shared mapper is read, but no default component is passed on
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated (inflater, component) overload with a null component and no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if inflateInternal returns a holder of another type.
    return (ItemFollowUserBinding) RebindHolder.inflateInternal(inflater, R.layout.item_follow_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemFollowUserBinding) RebindHolder.inflateInternal(inflater, R.layout.item_follow_user, null, false, component);
  }

  public static ItemFollowUserBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first here, then the view, then the layout id.
    return (ItemFollowUserBinding) RebindHolder.bind(component, view, R.layout.item_follow_user);
  }

  /**
   * Implementations must store the argument in mUser, or getUser will not reflect it.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Implementations must store the argument in mUserId, or getUserId will not reflect it.
   */
  public abstract void setUserId(@Nullable String userId);

  @Nullable
  public String getUserId() {
    return mUserId;
  }
}
