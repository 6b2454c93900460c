/*
 * Holds direct references to six views of one inflated layout, so callers need not look them up
 * again. Both inflate overloads build the view tree and pass it to bind; bind can also be called
 * on its own for a tree inflated elsewhere. bind finds each child by id in a fixed order and
 * builds the instance through the private constructor. A failed lookup stops bind and throws with
 * the resource name of that id. The root must be a RelativeLayout, and because every field is
 * final, the fields keep pointing at the views found at bind time.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

@SuppressWarnings("all")
public final class FollowerItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout rather than as the plain View of the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton aciFollow;

  @NonNull
  public final AppCompatTextView atvFollowerCounts;

  @NonNull
  public final AppCompatTextView atvFollowerName;

  @NonNull
  public final AppCompatTextView atvFollowingCounts;

  @NonNull
  public final Button btnFollow;

  /**
   * Declared as a plain ImageView here, while the field of the same name in FragmentDetailBinding
   * is an AppCompatImageView.
   */
  @NonNull
  public final ImageView ivAvatar;

  private FollowerItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton aciFollow,
      @NonNull AppCompatTextView atvFollowerCounts, @NonNull AppCompatTextView atvFollowerName,
      @NonNull AppCompatTextView atvFollowingCounts, @NonNull Button btnFollow,
      @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.aciFollow = aciFollow;
    this.atvFollowerCounts = atvFollowerCounts;
    this.atvFollowerName = atvFollowerName;
    this.atvFollowingCounts = atvFollowingCounts;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attaching it would return the parent
    // instead of the new root; parent only supplies layout parameters, and addView below does the
    // attaching so that bind receives the root.
    View root = inflater.inflate(R.layout.follower_item, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing;
    // with both aciFollow and ivAvatar absent, only aciFollow is reported.
    missingId: {
      id = R.id.aciFollow;
      // findChildViewById has a generic return type, so a view with this id but of another class
      // fails with a ClassCastException at this assignment, not with the missing-view exception.
      AppCompatButton aciFollow = ViewBindings.findChildViewById(rootView, id);
      if (aciFollow == null) {
        break missingId;
      }

      id = R.id.atvFollowerCounts;
      AppCompatTextView atvFollowerCounts = ViewBindings.findChildViewById(rootView, id);
      if (atvFollowerCounts == null) {
        break missingId;
      }

      id = R.id.atvFollowerName;
      AppCompatTextView atvFollowerName = ViewBindings.findChildViewById(rootView, id);
      if (atvFollowerName == null) {
        break missingId;
      }

      id = R.id.atvFollowingCounts;
      AppCompatTextView atvFollowingCounts = ViewBindings.findChildViewById(rootView, id);
      if (atvFollowingCounts == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This cast runs only after all six children were found; a root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new FollowerItemBinding((RelativeLayout) rootView, aciFollow, atvFollowerCounts,
          atvFollowerName, atvFollowingCounts, btnFollow, ivAvatar);
    }
    // Reached only through a break; getResourceName gives the full package:id/name form, for
    // example ending in id/btnFollow when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
