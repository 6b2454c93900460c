/*
 * Declares the data-binding view holder for the activity_infinite_art layout, with one final field
 * per identified view, all filled once by a constructor that a concrete subclass calls after
 * mapping the inflated tree. Every inflate and bind overload funnels into one of two RebindHolder
 * calls keyed on R.layout.activity_infinite_art. The returned object is cast to this type, so that
 * layout must resolve to a subclass of this class. The overloads without a component pass null for
 * it.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.infinitegeometry.InfiniteGeometryView;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

/**
 * Fields are public and final, and the constructor stores its arguments without checks, so the
 * non-null promise rests on the subclass passing real views.
 */
public abstract class ActivityInfiniteArtBinding extends RebindHolder {
  @NonNull
  public final MaterialCardView bottomSheetControls;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnControlsToggle;

  @NonNull
  public final MaterialButton btnNewSeed;

  @NonNull
  public final MaterialButton btnOptions;

  @NonNull
  public final Chip chipCyberpunk;

  @NonNull
  public final ChipGroup chipGroupPattern;

  @NonNull
  public final Chip chipLissajous;

  @NonNull
  public final Chip chipNatureZen;

  @NonNull
  public final Chip chipNeonGlow;

  @NonNull
  public final Chip chipPastelCalm;

  @NonNull
  public final Chip chipRipple;

  @NonNull
  public final Chip chipRose;

  @NonNull
  public final Chip chipSierpinski;

  @NonNull
  public final Chip chipSnowflake;

  @NonNull
  public final Chip chipSpiral;

  @NonNull
  public final Chip chipTree;

  @NonNull
  public final Chip chipTunnel;

  @NonNull
  public final Chip chipWaveGrid;

  @NonNull
  public final Chip chipZoomIn;

  @NonNull
  public final Chip chipZoomOscillate;

  @NonNull
  public final Chip chipZoomOut;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final InfiniteGeometryView infiniteGeometryView;

  @NonNull
  public final ProgressBar publishProgress;

  @NonNull
  public final Slider sliderSpeed;

  @NonNull
  public final TextView textSpeedValue;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MaterialCardView topCard;

  /**
   * Parameters follow the alphabetical field order, not layout order. A subclass must pass each
   * view in its matching slot, because the two MaterialCardViews and the many Chips share types
   * and a swap would still compile.
   */
  public ActivityInfiniteArtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bottomSheetControls, MaterialButton btnBack,
      MaterialButton btnControlsToggle, MaterialButton btnNewSeed, MaterialButton btnOptions,
      Chip chipCyberpunk, ChipGroup chipGroupPattern, Chip chipLissajous, Chip chipNatureZen,
      Chip chipNeonGlow, Chip chipPastelCalm, Chip chipRipple, Chip chipRose, Chip chipSierpinski,
      Chip chipSnowflake, Chip chipSpiral, Chip chipTree, Chip chipTunnel, Chip chipWaveGrid,
      Chip chipZoomIn, Chip chipZoomOscillate, Chip chipZoomOut, FloatingActionButton fabShare,
      InfiniteGeometryView infiniteGeometryView, ProgressBar publishProgress, Slider sliderSpeed,
      TextView textSpeedValue, LinearLayout topBar, MaterialCardView topCard) {
    // The binding component, the root and the observed-field count go to RebindHolder before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetControls = bottomSheetControls;
    this.btnBack = btnBack;
    this.btnControlsToggle = btnControlsToggle;
    this.btnNewSeed = btnNewSeed;
    this.btnOptions = btnOptions;
    this.chipCyberpunk = chipCyberpunk;
    this.chipGroupPattern = chipGroupPattern;
    this.chipLissajous = chipLissajous;
    this.chipNatureZen = chipNatureZen;
    this.chipNeonGlow = chipNeonGlow;
    this.chipPastelCalm = chipPastelCalm;
    this.chipRipple = chipRipple;
    this.chipRose = chipRose;
    this.chipSierpinski = chipSierpinski;
    this.chipSnowflake = chipSnowflake;
    this.chipSpiral = chipSpiral;
    this.chipTree = chipTree;
    this.chipTunnel = chipTunnel;
    this.chipWaveGrid = chipWaveGrid;
    this.chipZoomIn = chipZoomIn;
    this.chipZoomOscillate = chipZoomOscillate;
    this.chipZoomOut = chipZoomOut;
    this.fabShare = fabShare;
    this.infiniteGeometryView = infiniteGeometryView;
    this.publishProgress = publishProgress;
    this.sliderSpeed = sliderSpeed;
    this.textSpeedValue = textSpeedValue;
    this.topBar = topBar;
    this.topCard = topCard;
  }

  /**
   * Deprecated entry that takes an explicit component. The three-argument inflate delegates here
   * with a null component.
   */
  @NonNull
  @Deprecated
  public static ActivityInfiniteArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if RebindHolder.inflateInternal returns an instance of this class for
    // this layout; otherwise it throws ClassCastException.
    return (ActivityInfiniteArtBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_infinite_art, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInfiniteArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach set to false. The single-argument inflate arrives here with
    // a null component.
    return (ActivityInfiniteArtBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_infinite_art, null, false, component);
  }

  @NonNull
  public static ActivityInfiniteArtBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Delegates with a null component to the deprecated overload, which resolves the view through
    // RebindHolder.bind against R.layout.activity_infinite_art.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityInfiniteArtBinding bind(@NonNull View view, @Nullable Object component) {
    // Argument order differs from inflateInternal: the component comes first, then the view and
    // the layout id.
    return (ActivityInfiniteArtBinding)RebindHolder.bind(component, view, R.layout.activity_infinite_art);
  }

  public static ActivityInfiniteArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Routes to the four-argument inflate with a null component, passing the parent and the attach
    // flag through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityInfiniteArtBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the two-argument inflate(LayoutInflater, Object) with a null component.
    return inflate(inflater, null);
  }
}
