/*
 * Declares the typed handle for the generative-art screen. Its twenty-three public final views,
 * covering the art canvas, mode and palette chips, sliders with their value labels, music controls
 * and publish progress, are assigned once in the constructor. Static factories inflate
 * R.layout.activity_generative_art or bind an existing view. The public factories read
 * BindingUtil.mapper and forward to deprecated overloads that take a binding component, call
 * RebindHolder.inflateInternal or bind, and cast the result. The layout binds no variables, so the
 * class holds only view references.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.generative.GenerativeArtView;

import unnamed.RebindHolder;
import unnamed.BindingUtil;

public abstract class ActivityGenerativeArtBinding extends RebindHolder {

    /**
     * Every view field is final, so the same instances serve for the binding's whole life.
     */
    public final MaterialCardView bottomSheetControls;
    public final MaterialButton btnBack;
    public final Chip btnModeEnergy;
    public final Chip btnModeKaleidoscope;
    public final Chip btnModeMandala;
    public final Chip btnModeSymmetry;
    public final Chip btnModeZen;
    public final MaterialButton btnMusicPlayPause;
    public final MaterialButton btnNewSeed;
    public final Chip chipCyberpunk;
    public final Chip chipNatureZen;
    public final Chip chipNeonGlow;
    public final Chip chipPastelCalm;
    public final FloatingActionButton fabShare;
    public final GenerativeArtView generativeArtView;
    public final ProgressBar publishProgress;
    public final RecyclerView rvMusicTracks;
    public final Slider sliderSpeed;
    public final Slider sliderStrokeWidth;
    public final TextView textSpeedValue;
    public final TextView textStrokeWidthValue;
    public final TextView tvMusicReactiveStatus;
    public final TextView tvNowPlayingTitle;

    /**
     * Arguments are matched by position only. There are nine Chip, four TextView, three
     * MaterialButton and two Slider parameters, so a reordering among arguments of the same type
     * compiles without error.
     */
    public ActivityGenerativeArtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView bottomSheetControls
        , MaterialButton btnBack
        , Chip btnModeEnergy
        , Chip btnModeKaleidoscope
        , Chip btnModeMandala
        , Chip btnModeSymmetry
        , Chip btnModeZen
        , MaterialButton btnMusicPlayPause
        , MaterialButton btnNewSeed
        , Chip chipCyberpunk
        , Chip chipNatureZen
        , Chip chipNeonGlow
        , Chip chipPastelCalm
        , FloatingActionButton fabShare
        , GenerativeArtView generativeArtView
        , ProgressBar publishProgress
        , RecyclerView rvMusicTracks
        , Slider sliderSpeed
        , Slider sliderStrokeWidth
        , TextView textSpeedValue
        , TextView textStrokeWidthValue
        , TextView tvMusicReactiveStatus
        , TextView tvNowPlayingTitle
        ) {
        // These fields are still null while the super constructor runs, because they are assigned
        // only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetControls = bottomSheetControls;
        this.btnBack = btnBack;
        this.btnModeEnergy = btnModeEnergy;
        this.btnModeKaleidoscope = btnModeKaleidoscope;
        this.btnModeMandala = btnModeMandala;
        this.btnModeSymmetry = btnModeSymmetry;
        this.btnModeZen = btnModeZen;
        this.btnMusicPlayPause = btnMusicPlayPause;
        this.btnNewSeed = btnNewSeed;
        this.chipCyberpunk = chipCyberpunk;
        this.chipNatureZen = chipNatureZen;
        this.chipNeonGlow = chipNeonGlow;
        this.chipPastelCalm = chipPastelCalm;
        this.fabShare = fabShare;
        this.generativeArtView = generativeArtView;
        this.publishProgress = publishProgress;
        this.rvMusicTracks = rvMusicTracks;
        this.sliderSpeed = sliderSpeed;
        this.sliderStrokeWidth = sliderStrokeWidth;
        this.textSpeedValue = textSpeedValue;
        this.textStrokeWidthValue = textStrokeWidthValue;
        this.tvMusicReactiveStatus = tvMusicReactiveStatus;
        this.tvNowPlayingTitle = tvNowPlayingTitle;
    }


    @CheckResult
    @NonNull
    public static ActivityGenerativeArtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure it is initialised
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @CheckResult
    @NonNull
    public static ActivityGenerativeArtBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Inflates without a parent and without attaching.
        return inflate(inflater, null);
    }
    @CheckResult
    @NonNull
    public static ActivityGenerativeArtBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Uses a view that already contains this layout.
        return bind(view, null);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityGenerativeArtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding for this layout id is of another
        // class.
        return (ActivityGenerativeArtBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_generative_art,
                root, attachToRoot, component);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityGenerativeArtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with root null and attachToRoot false.
        return (ActivityGenerativeArtBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_generative_art,
                null, false, component);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityGenerativeArtBinding bind(@NonNull View view, @Nullable Object component) {
        // In this call the component comes first, then the view and the layout id.
        return (ActivityGenerativeArtBinding)bind(component, view, R.layout.activity_generative_art);
    }
}
