/*
 * Gives typed access to the views of the activity_create_art layout and to two boolean binding
 * variables, canUndo and canRedo. Every static inflate and bind overload ends in either
 * ViewDataBinding.inflateInternal or the inherited three-argument bind with
 * R.layout.activity_create_art, and casts the result to this type. ActivityCreateArtBindingImpl is
 * the shown subclass: it supplies the views through the constructor and implements the two
 * setters. The undo and redo values live in protected fields that the getters read directly, while
 * writing them is left to the abstract setters so the subclass can also mark the matching button
 * for refresh.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.CanvasView;
import com.zenrovia.whiteboard.canvas.collab.CollabCursorOverlay;
import com.zenrovia.whiteboard.canvas.ui.BrushSizeSliderView;

import unnamed.BindingUtil;
import unnamed.ViewDataBinding;

public abstract class ActivityCreateArtBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aiComparisonBar;

  @NonNull
  public final MaterialCardView bottomBarCard;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final FragmentContainerView brushLibraryContainer;

  @NonNull
  public final BrushSizeSliderView brushSizeSlider;

  @NonNull
  public final MaterialCardView brushSizeSliderCard;

  @NonNull
  public final LinearLayout btnAddImage;

  @NonNull
  public final LinearLayout btnAddShape;

  @NonNull
  public final LinearLayout btnAddSticker;

  @NonNull
  public final LinearLayout btnAddText;

  @NonNull
  public final MaterialButton btnAiAccept;

  @NonNull
  public final ImageButton btnAiBeautify;

  @NonNull
  public final MaterialButton btnAiDiscard;

  @NonNull
  public final MaterialButton btnAiToggle;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnBackground;

  @NonNull
  public final ImageButton btnBrush;

  @NonNull
  public final ImageButton btnCollab;

  @NonNull
  public final ImageButton btnCollabOptions;

  @NonNull
  public final ImageButton btnColor;

  @NonNull
  public final ImageButton btnCtxDelete;

  @NonNull
  public final ImageButton btnCtxDone;

  @NonNull
  public final ImageButton btnCtxDuplicate;

  @NonNull
  public final ImageButton btnCtxFlipH;

  @NonNull
  public final ImageButton btnCtxFlipV;

  @NonNull
  public final LinearLayout btnEraser;

  @NonNull
  public final LinearLayout btnExport;

  @NonNull
  public final ImageButton btnGlow;

  @NonNull
  public final ImageButton btnInviteCollab;

  @NonNull
  public final LinearLayout btnLayers;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnOverflow;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final LinearLayout btnSymmetry;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final RecyclerView collabAvatarList;

  @NonNull
  public final CollabCursorOverlay collabCursorOverlay;

  @NonNull
  public final LinearLayout collabPresenceBar;

  @NonNull
  public final LinearLayout contextualToolbar;

  @NonNull
  public final MaterialCardView cvAiComparison;

  @NonNull
  public final MaterialCardView cvCollabPresence;

  @NonNull
  public final MaterialCardView cvContextual;

  @NonNull
  public final MaterialCardView cvExtended;

  @NonNull
  public final MaterialCardView cvRemixBanner;

  @NonNull
  public final LinearLayout extendedToolbar;

  @NonNull
  public final FrameLayout publishOverlay;

  @NonNull
  public final ProgressBar publishProgress;

  @NonNull
  public final LinearLayout toolsGroup;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialCardView topBarCard;

  @NonNull
  public final TextView tvCollabStatus;

  @NonNull
  public final TextView tvPublishStatus;

  @NonNull
  public final TextView tvRemixBanner;

  @NonNull
  public final TextView tvZoomLevel;

  /**
   * Last value given to canUndo, read by getCanUndo; it is false until a setter runs, because Java
   * zeroes boolean fields, and ActivityCreateArtBindingImpl writes it in setCanUndo.
   */
  protected boolean mCanUndo;

  /**
   * Redo counterpart of mCanUndo, written by setCanRedo in the subclass.
   */
  protected boolean mCanRedo;

  /**
   * Parameters follow the same order as the fields, and many neighbouring ones share a type (runs
   * of LinearLayout, ImageButton and MaterialCardView), so a subclass that swaps two of them still
   * compiles but binds the wrong view.
   */
  public ActivityCreateArtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aiComparisonBar, MaterialCardView bottomBarCard, LinearLayout bottomToolbar,
      FragmentContainerView brushLibraryContainer, BrushSizeSliderView brushSizeSlider,
      MaterialCardView brushSizeSliderCard, LinearLayout btnAddImage, LinearLayout btnAddShape,
      LinearLayout btnAddSticker, LinearLayout btnAddText, MaterialButton btnAiAccept,
      ImageButton btnAiBeautify, MaterialButton btnAiDiscard, MaterialButton btnAiToggle,
      ImageButton btnBack, LinearLayout btnBackground, ImageButton btnBrush, ImageButton btnCollab,
      ImageButton btnCollabOptions, ImageButton btnColor, ImageButton btnCtxDelete,
      ImageButton btnCtxDone, ImageButton btnCtxDuplicate, ImageButton btnCtxFlipH,
      ImageButton btnCtxFlipV, LinearLayout btnEraser, LinearLayout btnExport, ImageButton btnGlow,
      ImageButton btnInviteCollab, LinearLayout btnLayers, ImageButton btnMore,
      ImageButton btnOverflow, MaterialButton btnPublish, ImageButton btnRedo,
      LinearLayout btnSymmetry, ImageButton btnUndo, CanvasView canvasView,
      RecyclerView collabAvatarList, CollabCursorOverlay collabCursorOverlay,
      LinearLayout collabPresenceBar, LinearLayout contextualToolbar,
      MaterialCardView cvAiComparison, MaterialCardView cvCollabPresence,
      MaterialCardView cvContextual, MaterialCardView cvExtended, MaterialCardView cvRemixBanner,
      LinearLayout extendedToolbar, FrameLayout publishOverlay, ProgressBar publishProgress,
      LinearLayout toolsGroup, ConstraintLayout topBar, MaterialCardView topBarCard,
      TextView tvCollabStatus, TextView tvPublishStatus, TextView tvRemixBanner,
      TextView tvZoomLevel) {
    // _localFieldCount goes to the base class untouched; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiComparisonBar = aiComparisonBar;
    this.bottomBarCard = bottomBarCard;
    this.bottomToolbar = bottomToolbar;
    this.brushLibraryContainer = brushLibraryContainer;
    this.brushSizeSlider = brushSizeSlider;
    this.brushSizeSliderCard = brushSizeSliderCard;
    this.btnAddImage = btnAddImage;
    this.btnAddShape = btnAddShape;
    this.btnAddSticker = btnAddSticker;
    this.btnAddText = btnAddText;
    this.btnAiAccept = btnAiAccept;
    this.btnAiBeautify = btnAiBeautify;
    this.btnAiDiscard = btnAiDiscard;
    this.btnAiToggle = btnAiToggle;
    this.btnBack = btnBack;
    this.btnBackground = btnBackground;
    this.btnBrush = btnBrush;
    this.btnCollab = btnCollab;
    this.btnCollabOptions = btnCollabOptions;
    this.btnColor = btnColor;
    this.btnCtxDelete = btnCtxDelete;
    this.btnCtxDone = btnCtxDone;
    this.btnCtxDuplicate = btnCtxDuplicate;
    this.btnCtxFlipH = btnCtxFlipH;
    this.btnCtxFlipV = btnCtxFlipV;
    this.btnEraser = btnEraser;
    this.btnExport = btnExport;
    this.btnGlow = btnGlow;
    this.btnInviteCollab = btnInviteCollab;
    this.btnLayers = btnLayers;
    this.btnMore = btnMore;
    this.btnOverflow = btnOverflow;
    this.btnPublish = btnPublish;
    this.btnRedo = btnRedo;
    this.btnSymmetry = btnSymmetry;
    this.btnUndo = btnUndo;
    this.canvasView = canvasView;
    this.collabAvatarList = collabAvatarList;
    this.collabCursorOverlay = collabCursorOverlay;
    this.collabPresenceBar = collabPresenceBar;
    this.contextualToolbar = contextualToolbar;
    this.cvAiComparison = cvAiComparison;
    this.cvCollabPresence = cvCollabPresence;
    this.cvContextual = cvContextual;
    this.cvExtended = cvExtended;
    this.cvRemixBanner = cvRemixBanner;
    this.extendedToolbar = extendedToolbar;
    this.publishOverlay = publishOverlay;
    this.publishProgress = publishProgress;
    this.toolsGroup = toolsGroup;
    this.topBar = topBar;
    this.topBarCard = topBarCard;
    this.tvCollabStatus = tvCollabStatus;
    this.tvPublishStatus = tvPublishStatus;
    this.tvRemixBanner = tvRemixBanner;
    this.tvZoomLevel = tvZoomLevel;
  }

  /**
   * Abstract so the implementation can store the value and also flag the undo button for refresh
   * in one call.
   */
  public abstract void setCanUndo(boolean canUndo);

  /**
   * Returns the value last stored by setCanUndo, or false before any call.
   */
  public boolean getCanUndo() {
    return this.mCanUndo;
  }

  /**
   * Same contract as setCanUndo, for the redo button.
   */
  public abstract void setCanRedo(boolean canRedo);

  public boolean getCanRedo() {
    return this.mCanRedo;
  }

  @NonNull
  public static ActivityCreateArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Delegates to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityCreateArtBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // inflate(inflater, null) resolves to the two-argument (LayoutInflater, Object) overload, so
    // this path inflates with no parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding produced for R.layout.activity_create_art is an
    // ActivityCreateArtBinding; any other type would fail here with ClassCastException.
    return (ActivityCreateArtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_art, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot fixed to false.
    return (ActivityCreateArtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_art, null, false, component);
  }

  public static ActivityCreateArtBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Delegates to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCreateArtBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to the inherited three-argument bind, whose order is component, view, layout
    // id, which is not the (view, component) order of this method.
    return (ActivityCreateArtBinding)bind(component, view, R.layout.activity_create_art);
  }
}
