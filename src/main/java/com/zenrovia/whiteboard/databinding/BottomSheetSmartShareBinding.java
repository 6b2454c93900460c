/*
 * Declares public fields for the five views of the smart-share bottom sheet on top of
 * RebindHolder: the artwork thumbnail, the headline and subtitle texts, and the share-now and
 * remind-later buttons. Its constructor only stores the views passed in. Every static inflate and
 * bind overload ends in a RebindHolder call keyed by R.layout.bottom_sheet_smart_share and casts
 * the result to this type.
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

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class BottomSheetSmartShareBinding extends RebindHolder {
  @NonNull
  public final MaterialButton btnRemindLater;

  @NonNull
  public final MaterialButton btnShareNow;

  @NonNull
  public final ShapeableImageView ivArtworkThumb;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The two TextView arguments, tvHeadline then tvSubtitle, share a type, as do the two buttons,
   * so their order alone decides which field gets which view.
   */
  public BottomSheetSmartShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRemindLater, MaterialButton btnShareNow, ShapeableImageView ivArtworkThumb,
      TextView tvHeadline, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemindLater = btnRemindLater;
    this.btnShareNow = btnShareNow;
    this.ivArtworkThumb = ivArtworkThumb;
    this.tvHeadline = tvHeadline;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static BottomSheetSmartShareBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to inflate(LayoutInflater, Object) with a null component, so the sheet is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static BottomSheetSmartShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Forwards root and attachToRoot unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSmartShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomSheetSmartShareBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_smart_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSmartShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BottomSheetSmartShareBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_smart_share, null, false, component);
  }

  @NonNull
  public static BottomSheetSmartShareBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Same as bind(view, component) with a null component; the result is cast to this type, so any
    // other type throws ClassCastException.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSmartShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSmartShareBinding) RebindHolder.bind(component, view, R.layout.bottom_sheet_smart_share);
  }
}
