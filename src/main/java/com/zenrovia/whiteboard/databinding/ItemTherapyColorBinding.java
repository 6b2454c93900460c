/*
 * Declares the holder for the item_therapy_color layout, which exposes one colorCircle view and no
 * bindable variables. Each inflate and bind overload routes to RebindHolder with this layout id
 * and casts the result to this type. The binding component is null unless a deprecated overload
 * supplies one.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.RebindHolder;

public abstract class ItemTherapyColorBinding extends RebindHolder {
  @NonNull
  public final View colorCircle;

  public ItemTherapyColorBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View colorCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorCircle = colorCircle;
  }

  @NonNull
  public static ItemTherapyColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and no attachment, through the deprecated overload with a null
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTherapyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ItemTherapyColorBinding) RebindHolder.inflateInternal(inflater, R.layout.item_therapy_color, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemTherapyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTherapyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ItemTherapyColorBinding) RebindHolder.inflateInternal(inflater, R.layout.item_therapy_color, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemTherapyColorBinding bind(@NonNull View view) {
    // Looks up the holder for an existing view with no binding component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ItemTherapyColorBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemTherapyColorBinding)RebindHolder.bind(_bindingComponent, view, R.layout.item_therapy_color);
  }
}
