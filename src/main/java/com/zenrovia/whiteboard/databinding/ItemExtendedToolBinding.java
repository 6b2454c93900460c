/*
 * Abstract holder for the item_extended_tool layout that keeps a label string and an icon
 * drawable, and exposes no view fields. The two-argument inflate and the one-argument bind pass a
 * null component to their deprecated overloads. The one-argument inflate calls the two-argument
 * deprecated inflate, also with null. The deprecated overloads call RebindHolder.inflateInternal
 * or RebindHolder.bind with R.layout.item_extended_tool. Subclasses implement setLabel and
 * setIcon, storing into the fields that the getters read.
 */
package com.zenrovia.whiteboard.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemExtendedToolBinding extends RebindHolder {
  /**
   * Set only through a subclass's setLabel; null until then.
   */
  protected String mLabel;

  /**
   * Set only through a subclass's setIcon; null until then.
   */
  protected Drawable mIcon;

  /**
   * Takes no views, because the views stay private to the subclass.
   */
  public ItemExtendedToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExtendedToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the shared mapper is read, but no default component is passed on
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemExtendedToolBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated (inflater, component) overload with a null component and no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemExtendedToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if inflateInternal returns a holder of another type.
    return (ItemExtendedToolBinding) RebindHolder.inflateInternal(inflater, R.layout.item_extended_tool, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExtendedToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemExtendedToolBinding) RebindHolder.inflateInternal(inflater, R.layout.item_extended_tool, null, false, component);
  }

  public static ItemExtendedToolBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemExtendedToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExtendedToolBinding) RebindHolder.bind(component, view, R.layout.item_extended_tool);
  }

  /**
   * Implementations must store the label in mLabel, or getLabel will not reflect it.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  /**
   * Implementations must store the icon in mIcon, or getIcon will not reflect it.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }
}
