/*
 * Holds typed references to the app_bar_home layout: a CoordinatorLayout root with bottom
 * navigation, a fragment container, a toolbar and an optional floating action button. bind checks
 * the three required children in order and builds the instance. The fab is looked up but allowed
 * to be absent, which makes it the only field that can be null. The container field and getRoot
 * both return the root.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrovia.whiteboard.R;

public final class AppBarHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The same object as rootView, cast from the root in bind.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Null whenever bind finds no view with the fab id below the root, so every use needs a null
   * check.
   */
  @Nullable
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolBar;

  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout container,
      @Nullable FloatingActionButton fab, @NonNull FrameLayout fragmentContainer,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the coordinator root that bind casts.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type ends in ClassCastException
      // rather than the missing-view path.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // The fab is optional in this layout, so a missing one is not an error.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);

      // The fab lookup above sets no id and has no break, so only bottom_navigation,
      // fragment_container and tool_bar can reach the throw.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      return new AppBarHomeBinding((CoordinatorLayout) rootView, bottomNavigation, container, fab,
          fragmentContainer, toolBar);
    }
    // Only the first missing view in lookup order is named; getResourceName turns its int id into
    // readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
