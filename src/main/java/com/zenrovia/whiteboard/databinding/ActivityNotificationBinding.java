/*
 * Declares the data-binding holder for activity_notification, with three views (a RecyclerView, a
 * MaterialToolbar and a TextView) set once by a constructor that a concrete subclass calls. Every
 * static inflate and bind overload resolves through RebindHolder against
 * R.layout.activity_notification and casts the result to this type. Overloads given no component
 * pass null for it.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ActivityNotificationBinding extends RebindHolder {
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The three views arrive in alphabetical field order, after the component, root and
   * observed-field count, which go to RebindHolder first.
   */
  public ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNotifications, MaterialToolbar toolbar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotifications = rvNotifications;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if RebindHolder does not return an
    // ActivityNotificationBinding for this layout.
    return (ActivityNotificationBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false. The one-argument inflate reaches this
    // overload with a null component.
    return (ActivityNotificationBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first in RebindHolder.bind, then the view and the layout id.
    return (ActivityNotificationBinding)RebindHolder.bind(component, view, R.layout.activity_notification);
  }

  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return inflate(inflater, null);
  }
}
