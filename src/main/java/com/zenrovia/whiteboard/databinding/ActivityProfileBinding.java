/*
 * Holds typed references to the views of the activity_profile layout, so callers do not need
 * repeated findViewById calls. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind, and both routes end in bind. bind looks up every
 * required child by id and builds the instance through the private constructor. After that the
 * fields are final and point at the same view objects that live under getRoot.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view it was given.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppCompatButton btnFollow;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlFollowerContainer;

  @NonNull
  public final RelativeLayout rlFollowingContainer;

  @NonNull
  public final RecyclerView rvDraws;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowersLabel;

  @NonNull
  public final TextView tvFollowingLabel;

  @NonNull
  public final TextView tvFollowings;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppCompatButton btnFollow,
      @NonNull AppCompatImageView ivAvatar, @NonNull RelativeLayout rlFollowerContainer,
      @NonNull RelativeLayout rlFollowingContainer, @NonNull RecyclerView rvDraws,
      @NonNull Toolbar toolbar, @NonNull TextView tvFollowers, @NonNull TextView tvFollowersLabel,
      @NonNull TextView tvFollowingLabel, @NonNull TextView tvFollowings,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.rlFollowerContainer = rlFollowerContainer;
    this.rlFollowingContainer = rlFollowingContainer;
    this.rvDraws = rvDraws;
    this.toolbar = toolbar;
    this.tvFollowers = tvFollowers;
    this.tvFollowersLabel = tvFollowersLabel;
    this.tvFollowingLabel = tvFollowingLabel;
    this.tvFollowings = tvFollowings;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return the inflated root itself. With true it would return parent, and bind would then
    // search for the children from the wrong view.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of the wrong type fails here and never
    // reaches the missing-id message.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    // Each step sets id before its lookup, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block and falls through to the throw. Reaching
    // the return means all eleven children were found.
    missingId: {
      id = R.id.btnFollow;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The result is taken as the declared view type.
      AppCompatButton btnFollow = ViewBindings.findChildViewById(rootView, R.id.btnFollow);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlFollowerContainer;
      RelativeLayout rlFollowerContainer = ViewBindings.findChildViewById(rootView, R.id.rlFollowerContainer);
      if (rlFollowerContainer == null) {
        break missingId;
      }

      id = R.id.rlFollowingContainer;
      RelativeLayout rlFollowingContainer = ViewBindings.findChildViewById(rootView, R.id.rlFollowingContainer);
      if (rlFollowingContainer == null) {
        break missingId;
      }

      // The resource id is rv_draws while the field is rvDraws; the lookup depends on the id as
      // written in the layout.
      id = R.id.rv_draws;
      RecyclerView rvDraws = ViewBindings.findChildViewById(rootView, R.id.rv_draws);
      if (rvDraws == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, R.id.tvFollowers);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowersLabel;
      TextView tvFollowersLabel = ViewBindings.findChildViewById(rootView, R.id.tvFollowersLabel);
      if (tvFollowersLabel == null) {
        break missingId;
      }

      id = R.id.tvFollowingLabel;
      TextView tvFollowingLabel = ViewBindings.findChildViewById(rootView, R.id.tvFollowingLabel);
      if (tvFollowingLabel == null) {
        break missingId;
      }

      id = R.id.tvFollowings;
      TextView tvFollowings = ViewBindings.findChildViewById(rootView, R.id.tvFollowings);
      if (tvFollowings == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, R.id.tvProfileName);
      if (tvProfileName == null) {
        break missingId;
      }

      return new ActivityProfileBinding((RelativeLayout) rootView, activityMain, btnFollow,
          ivAvatar, rlFollowerContainer, rlFollowingContainer, rvDraws, toolbar, tvFollowers,
          tvFollowersLabel, tvFollowingLabel, tvFollowings, tvProfileName);
    }
    // Reached only through a break. Lookups run in a fixed order, so when several views are
    // missing only the first in that order is reported. getResourceName turns the int id into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here, so a layout lacking a required view makes bind and both inflate
    // overloads throw to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
