/*
 * Declares public fields for the five views of the reel-export bottom sheet on top of
 * RebindHolder: a thumbnail, a title, and the share, save-to-gallery and close buttons. The
 * constructor only stores what it is given. All static inflate and bind overloads end in
 * RebindHolder calls keyed by R.layout.bottom_sheet_reel_export and cast the result to this type.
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

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class BottomSheetReelExportBinding extends RebindHolder {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnSaveGallery;

  @NonNull
  public final MaterialButton btnShareReel;

  @NonNull
  public final ImageView ivReelThumbnail;

  @NonNull
  public final TextView tvReelTitle;

  /**
   * The view arguments go to the fields of the same name in this order; the first three are all
   * MaterialButton, so swapping them would still compile but wire the wrong buttons.
   */
  public BottomSheetReelExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClose, MaterialButton btnSaveGallery, MaterialButton btnShareReel,
      ImageView ivReelThumbnail, TextView tvReelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSaveGallery = btnSaveGallery;
    this.btnShareReel = btnShareReel;
    this.ivReelThumbnail = ivReelThumbnail;
    this.tvReelTitle = tvReelTitle;
  }

  @NonNull
  public static BottomSheetReelExportBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // The null second argument selects the inflate(LayoutInflater, Object) overload, which
    // inflates without a parent and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static BottomSheetReelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetReelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A result of another type fails this cast with ClassCastException.
    return (BottomSheetReelExportBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_reel_export, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetReelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return (BottomSheetReelExportBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_reel_export, null, false, component);
  }

  @NonNull
  public static BottomSheetReelExportBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetReelExportBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetReelExportBinding) RebindHolder.bind(component, view, R.layout.bottom_sheet_reel_export);
  }
}
