/*
 * Declares public fields for the twelve views of the publish-brush bottom sheet on top of
 * RebindHolder: the name, description and tag inputs, the tag chips, the preview image and the
 * loading panel. The constructor only stores the views it is handed, and a subclass resolves them
 * from the inflated root. Every inflate and bind overload ends in a RebindHolder call keyed by
 * R.layout.bottom_sheet_publish_brush, and the result is cast to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class BottomSheetPublishBrushBinding extends RebindHolder {
  @NonNull
  public final MaterialButton btnAddTag;

  @NonNull
  public final MaterialButton btnSubmitBrush;

  @NonNull
  public final ChipGroup chipGroupTags;

  @NonNull
  public final TextInputEditText etPublishDescription;

  @NonNull
  public final TextInputEditText etPublishName;

  @NonNull
  public final TextInputEditText etTagInput;

  @NonNull
  public final ImageView ivPublishPreview;

  @NonNull
  public final LinearLayout layoutTagInput;

  @NonNull
  public final LinearLayout panelLoading;

  @NonNull
  public final TextInputLayout tilPublishDescription;

  @NonNull
  public final TextInputLayout tilPublishName;

  @NonNull
  public final TextInputLayout tilTagInput;

  /**
   * _localFieldCount goes straight to RebindHolder along with the component and root; each view
   * argument lands in the field of the same name, so callers must pass them in this exact order,
   * where several neighbours share a type.
   */
  public BottomSheetPublishBrushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddTag, MaterialButton btnSubmitBrush, ChipGroup chipGroupTags,
      TextInputEditText etPublishDescription, TextInputEditText etPublishName,
      TextInputEditText etTagInput, ImageView ivPublishPreview, LinearLayout layoutTagInput,
      LinearLayout panelLoading, TextInputLayout tilPublishDescription,
      TextInputLayout tilPublishName, TextInputLayout tilTagInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTag = btnAddTag;
    this.btnSubmitBrush = btnSubmitBrush;
    this.chipGroupTags = chipGroupTags;
    this.etPublishDescription = etPublishDescription;
    this.etPublishName = etPublishName;
    this.etTagInput = etTagInput;
    this.ivPublishPreview = ivPublishPreview;
    this.layoutTagInput = layoutTagInput;
    this.panelLoading = panelLoading;
    this.tilPublishDescription = tilPublishDescription;
    this.tilPublishName = tilPublishName;
    this.tilTagInput = tilTagInput;
  }

  @NonNull
  public static BottomSheetPublishBrushBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // With two arguments and a null second one, this call resolves to the inflate(LayoutInflater,
    // Object) overload, so the sheet is inflated with no parent, attachToRoot false and a null
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  public static BottomSheetPublishBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Passes a null component and leaves root and attachToRoot as given to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetPublishBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, so a result of any other type fails here with
    // ClassCastException.
    return (BottomSheetPublishBrushBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_publish_brush, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetPublishBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return (BottomSheetPublishBrushBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_publish_brush, null, false, component);
  }

  @NonNull
  public static BottomSheetPublishBrushBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetPublishBrushBinding bind(@NonNull View view, @Nullable Object component) {
    // Argument order here is component, view, then layout id, unlike inflateInternal, which takes
    // the inflater first and the component last.
    return (BottomSheetPublishBrushBinding) RebindHolder.bind(component, view, R.layout.bottom_sheet_publish_brush);
  }
}
