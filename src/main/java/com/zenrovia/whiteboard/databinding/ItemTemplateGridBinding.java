/*
 * Declares the holder for the item_template_grid layout: a thumbnail image, a title text and a
 * usage count text, plus the Template they are bound from. setTemplate is left to subclasses.
 * Every inflate and bind overload funnels into RebindHolder with this layout id and casts the
 * result back to this type. The non-deprecated overloads pass a null binding component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Template;

import unnamed.RebindHolder;

public abstract class ItemTemplateGridBinding extends RebindHolder {
  @NonNull
  public final ImageView ivTemplateThumb;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView tvUsageCount;

  /**
   * Written by the subclass's setTemplate and read back by getTemplate; it stays null until a
   * template is set.
   */
  protected Template mTemplate;

  /**
   * _localFieldCount is forwarded unchanged; the shown subclass passes 0.
   */
  public ItemTemplateGridBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivTemplateThumb, @NonNull TextView tvTemplateTitle,
      @NonNull TextView tvUsageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplateThumb = ivTemplateThumb;
    this.tvTemplateTitle = tvTemplateTitle;
    this.tvUsageCount = tvUsageCount;
  }

  public abstract void setTemplate(@Nullable Template template);

  @Nullable
  public Template getTemplate() {
    return mTemplate;
  }

  @NonNull
  public static ItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The view is inflated with no root and is not attached.
    return (ItemTemplateGridBinding) RebindHolder.inflateInternal(inflater, R.layout.item_template_grid, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast relies on RebindHolder.inflateInternal returning a holder built for
    // item_template_grid.
    return (ItemTemplateGridBinding) RebindHolder.inflateInternal(inflater, R.layout.item_template_grid, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemTemplateGridBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateGridBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemTemplateGridBinding)RebindHolder.bind(_bindingComponent, view, R.layout.item_template_grid);
  }
}
