/*
 * Abstract holder for the item_dot_template layout that exposes its difficulty text, name text and
 * thumbnail image, with no bound variables. The two-argument inflate and the one-argument bind
 * pass a null component to their deprecated overloads. The one-argument inflate calls the
 * two-argument deprecated inflate, also with null. The deprecated overloads call
 * RebindHolder.inflateInternal or RebindHolder.bind with R.layout.item_dot_template and cast the
 * result to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemDotTemplateBinding extends RebindHolder {
  @NonNull
  public final TextView dotTemplateDifficulty;

  @NonNull
  public final TextView dotTemplateName;

  @NonNull
  public final ImageView dotTemplateThumbnail;

  /**
   * A subclass finds the three views and passes them in, and the local field count goes straight
   * to RebindHolder.
   */
  public ItemDotTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dotTemplateDifficulty, TextView dotTemplateName,
      ImageView dotTemplateThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotTemplateDifficulty = dotTemplateDifficulty;
    this.dotTemplateName = dotTemplateName;
    this.dotTemplateThumbnail = dotTemplateThumbnail;
  }

  @NonNull
  public static ItemDotTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the shared mapper is read, but no default component is passed on
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemDotTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated (inflater, component) overload with a null component and no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemDotTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if inflateInternal returns a holder of another type.
    return (ItemDotTemplateBinding) RebindHolder.inflateInternal(inflater, R.layout.item_dot_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDotTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDotTemplateBinding) RebindHolder.inflateInternal(inflater, R.layout.item_dot_template, null, false, component);
  }

  public static ItemDotTemplateBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemDotTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first here, then the view, then the layout id.
    return (ItemDotTemplateBinding) RebindHolder.bind(component, view, R.layout.item_dot_template);
  }
}
