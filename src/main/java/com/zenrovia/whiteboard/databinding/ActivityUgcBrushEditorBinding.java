/*
 * Declares the forty typed views of the brush editor layout, a TextureViewModel variable, and
 * static factories that produce a binding for R.layout.activity_ugc_brush_editor. The constructor
 * stores the views a subclass has already found and cast, and the fields are final afterwards. The
 * view model lives in the protected mViewModel field. getViewModel reads that field directly,
 * while assigning it is left to the subclass's setViewModel. Factories without a component
 * argument forward null and end in RebindHolder.inflateInternal or the inherited bind.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;
import unnamed.TextureViewModel;

public abstract class ActivityUgcBrushEditorBinding extends RebindHolder {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final MaterialButton btnSave;

    /**
     * The four blend chips are separate fields beside chipGroupBlend. Their alphabetical order
     * here says nothing about how they are arranged on screen.
     */
    @NonNull
    public final Chip chipBlendAdd;

    @NonNull
    public final Chip chipBlendMultiply;

    @NonNull
    public final Chip chipBlendNormal;

    @NonNull
    public final Chip chipBlendScreen;

    @NonNull
    public final ChipGroup chipGroupBlend;

    @NonNull
    public final ChipGroup chipGroupTexture;

    /**
     * Twenty texture chips follow, from Bristle to Tree, including chipTextureNone. All of them
     * share the Chip type, so only the field name tells them apart.
     */
    @NonNull
    public final Chip chipTextureBristle;

    @NonNull
    public final Chip chipTextureCherry;

    @NonNull
    public final Chip chipTextureCrack;

    @NonNull
    public final Chip chipTextureCrosshatch;

    @NonNull
    public final Chip chipTextureFallenLeaf;

    @NonNull
    public final Chip chipTextureFlower;

    @NonNull
    public final Chip chipTextureFur;

    @NonNull
    public final Chip chipTextureGrain;

    @NonNull
    public final Chip chipTextureGrass;

    @NonNull
    public final Chip chipTextureGrassPatch;

    @NonNull
    public final Chip chipTextureGrassland;

    @NonNull
    public final Chip chipTextureGround;

    @NonNull
    public final Chip chipTextureLeaf;

    @NonNull
    public final Chip chipTextureLeaves;

    @NonNull
    public final Chip chipTextureNone;

    @NonNull
    public final Chip chipTextureSplatter;

    @NonNull
    public final Chip chipTextureSquare;

    @NonNull
    public final Chip chipTextureStar;

    @NonNull
    public final Chip chipTextureTallGrass;

    @NonNull
    public final Chip chipTextureTree;

    @NonNull
    public final TextInputEditText etBrushName;

    @NonNull
    public final ImageView ivBrushPreview;

    /**
     * This class stores only references to the eight sliders; it sets no range or value on any of
     * them.
     */
    @NonNull
    public final Slider sliderFlow;

    @NonNull
    public final Slider sliderJitter;

    @NonNull
    public final Slider sliderOpacity;

    @NonNull
    public final Slider sliderScatter;

    @NonNull
    public final Slider sliderSize;

    @NonNull
    public final Slider sliderSpacing;

    @NonNull
    public final Slider sliderTaperEnd;

    @NonNull
    public final Slider sliderTaperStart;

    @NonNull
    public final SwitchMaterial switchPressure;

    @NonNull
    public final MaterialCardView topBarCard;

    /**
     * Protected so that a subclass's setViewModel can store the model here. Nothing in this class
     * assigns it.
     */
    protected TextureViewModel mViewModel;

    /**
     * Forty view parameters arrive in alphabetical field order. Twenty-four of them are Chip and
     * eight are Slider, so swapping two arguments of the same type compiles but stores the wrong
     * view in each field.
     */
    public ActivityUgcBrushEditorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnBack, MaterialButton btnSave, Chip chipBlendAdd,
        Chip chipBlendMultiply, Chip chipBlendNormal, Chip chipBlendScreen, ChipGroup chipGroupBlend,
        ChipGroup chipGroupTexture, Chip chipTextureBristle, Chip chipTextureCherry,
        Chip chipTextureCrack, Chip chipTextureCrosshatch, Chip chipTextureFallenLeaf,
        Chip chipTextureFlower, Chip chipTextureFur, Chip chipTextureGrain, Chip chipTextureGrass,
        Chip chipTextureGrassPatch, Chip chipTextureGrassland, Chip chipTextureGround,
        Chip chipTextureLeaf, Chip chipTextureLeaves, Chip chipTextureNone, Chip chipTextureSplatter,
        Chip chipTextureSquare, Chip chipTextureStar, Chip chipTextureTallGrass,
        Chip chipTextureTree, TextInputEditText etBrushName, ImageView ivBrushPreview,
        Slider sliderFlow, Slider sliderJitter, Slider sliderOpacity, Slider sliderScatter,
        Slider sliderSize, Slider sliderSpacing, Slider sliderTaperEnd, Slider sliderTaperStart,
        SwitchMaterial switchPressure, MaterialCardView topBarCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.chipBlendAdd = chipBlendAdd;
        this.chipBlendMultiply = chipBlendMultiply;
        this.chipBlendNormal = chipBlendNormal;
        this.chipBlendScreen = chipBlendScreen;
        this.chipGroupBlend = chipGroupBlend;
        this.chipGroupTexture = chipGroupTexture;
        this.chipTextureBristle = chipTextureBristle;
        this.chipTextureCherry = chipTextureCherry;
        this.chipTextureCrack = chipTextureCrack;
        this.chipTextureCrosshatch = chipTextureCrosshatch;
        this.chipTextureFallenLeaf = chipTextureFallenLeaf;
        this.chipTextureFlower = chipTextureFlower;
        this.chipTextureFur = chipTextureFur;
        this.chipTextureGrain = chipTextureGrain;
        this.chipTextureGrass = chipTextureGrass;
        this.chipTextureGrassPatch = chipTextureGrassPatch;
        this.chipTextureGrassland = chipTextureGrassland;
        this.chipTextureGround = chipTextureGround;
        this.chipTextureLeaf = chipTextureLeaf;
        this.chipTextureLeaves = chipTextureLeaves;
        this.chipTextureNone = chipTextureNone;
        this.chipTextureSplatter = chipTextureSplatter;
        this.chipTextureSquare = chipTextureSquare;
        this.chipTextureStar = chipTextureStar;
        this.chipTextureTallGrass = chipTextureTallGrass;
        this.chipTextureTree = chipTextureTree;
        this.etBrushName = etBrushName;
        this.ivBrushPreview = ivBrushPreview;
        this.sliderFlow = sliderFlow;
        this.sliderJitter = sliderJitter;
        this.sliderOpacity = sliderOpacity;
        this.sliderScatter = sliderScatter;
        this.sliderSize = sliderSize;
        this.sliderSpacing = sliderSpacing;
        this.sliderTaperEnd = sliderTaperEnd;
        this.sliderTaperStart = sliderTaperStart;
        this.switchPressure = switchPressure;
        this.topBarCard = topBarCard;
    }

    /**
     * Accepts null. The implementation must assign mViewModel, or getViewModel keeps returning
     * null.
     */
    public abstract void setViewModel(@Nullable TextureViewModel viewModel);

    @Nullable
    public TextureViewModel getViewModel() {
        // Returns the stored reference without taking a lock, so it is null until setViewModel has
        // assigned mViewModel.
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static ActivityUgcBrushEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout id is fixed here. The cast throws ClassCastException if inflateInternal
        // returns a binding of some other type.
        return ((ActivityUgcBrushEditorBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_ugc_brush_editor, parent, attachToParent, component));
    }

    @Deprecated
    @NonNull
    public static ActivityUgcBrushEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false for attachToParent, and forwards the caller's component.
        return ((ActivityUgcBrushEditorBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_ugc_brush_editor, null, false, component));
    }

    @Deprecated
    public static ActivityUgcBrushEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view the caller already has, using the same layout id as the inflate overloads.
        return (ActivityUgcBrushEditorBinding) bind(component, view, R.layout.activity_ugc_brush_editor);
    }

    @NonNull
    public static ActivityUgcBrushEditorBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to inflate(LayoutInflater, Object), the only two-argument overload, so the
        // component is null.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityUgcBrushEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards to the four-argument overload; parent and attachToParent pass through unchanged
        // and only the component changes, to null.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ActivityUgcBrushEditorBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to bind(View, Object) with a null component, and that overload then calls the
        // inherited three-argument bind.
        return bind(view, null);
    }
}
