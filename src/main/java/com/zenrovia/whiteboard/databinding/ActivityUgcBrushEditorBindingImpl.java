/*
 * Binding for the brush editor layout that only locates views: the static table gives each id a
 * slot, mapBindings fills a 41-slot array from the inflated tree, and the private constructor
 * casts each slot to its widget type and hands them to the superclass. Dirty flags start all set,
 * are narrowed to one bit by invalidateAll, gain that bit from setViewModel, and are cleared by
 * executeBindings, which writes nothing to any view. Every flag read and write holds the binding's
 * lock.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

/** Binding for activity_ugc_brush_editor: maps its views by id; it binds no expressions. */
public class ActivityUgcBrushEditorBindingImpl extends ActivityUgcBrushEditorBinding {
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run 1 to 40 in id-name order, and each slot number must match the cast at the same
        // index in the private constructor, or the wrong view reaches a typed field or a
        // ClassCastException is thrown.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
        sViewsWithIds.put(R.id.chipBlendAdd, 3);
        sViewsWithIds.put(R.id.chipBlendMultiply, 4);
        sViewsWithIds.put(R.id.chipBlendNormal, 5);
        sViewsWithIds.put(R.id.chipBlendScreen, 6);
        sViewsWithIds.put(R.id.chipGroupBlend, 7);
        sViewsWithIds.put(R.id.chipGroupTexture, 8);
        sViewsWithIds.put(R.id.chipTextureBristle, 9);
        sViewsWithIds.put(R.id.chipTextureCherry, 10);
        sViewsWithIds.put(R.id.chipTextureCrack, 11);
        sViewsWithIds.put(R.id.chipTextureCrosshatch, 12);
        sViewsWithIds.put(R.id.chipTextureFallenLeaf, 13);
        sViewsWithIds.put(R.id.chipTextureFlower, 14);
        sViewsWithIds.put(R.id.chipTextureFur, 15);
        sViewsWithIds.put(R.id.chipTextureGrain, 16);
        sViewsWithIds.put(R.id.chipTextureGrass, 17);
        sViewsWithIds.put(R.id.chipTextureGrassPatch, 18);
        sViewsWithIds.put(R.id.chipTextureGrassland, 19);
        sViewsWithIds.put(R.id.chipTextureGround, 20);
        sViewsWithIds.put(R.id.chipTextureLeaf, 21);
        sViewsWithIds.put(R.id.chipTextureLeaves, 22);
        sViewsWithIds.put(R.id.chipTextureNone, 23);
        sViewsWithIds.put(R.id.chipTextureSplatter, 24);
        sViewsWithIds.put(R.id.chipTextureSquare, 25);
        sViewsWithIds.put(R.id.chipTextureStar, 26);
        sViewsWithIds.put(R.id.chipTextureTallGrass, 27);
        sViewsWithIds.put(R.id.chipTextureTree, 28);
        sViewsWithIds.put(R.id.etBrushName, 29);
        sViewsWithIds.put(R.id.ivBrushPreview, 30);
        sViewsWithIds.put(R.id.sliderFlow, 31);
        sViewsWithIds.put(R.id.sliderJitter, 32);
        sViewsWithIds.put(R.id.sliderOpacity, 33);
        sViewsWithIds.put(R.id.sliderScatter, 34);
        sViewsWithIds.put(R.id.sliderSize, 35);
        sViewsWithIds.put(R.id.sliderSpacing, 36);
        sViewsWithIds.put(R.id.sliderTaperEnd, 37);
        sViewsWithIds.put(R.id.sliderTaperStart, 38);
        sViewsWithIds.put(R.id.switchPressure, 39);
        sViewsWithIds.put(R.id.topBarCard, 40);
    }

    /**
     * Field initializers run after the super constructor returns, so this all-ones value is in
     * place before the constructor body calls invalidateAll, which narrows it to 0x1; either way
     * hasPendingBindings is true until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUgcBrushEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 is one more than the largest slot in sViewsWithIds, so the array holds the root plus
        // all 40 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivityUgcBrushEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[26]
            , (com.google.android.material.chip.Chip) bindings[27]
            , (com.google.android.material.chip.Chip) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.slider.Slider) bindings[31]
            , (com.google.android.material.slider.Slider) bindings[32]
            , (com.google.android.material.slider.Slider) bindings[33]
            , (com.google.android.material.slider.Slider) bindings[34]
            , (com.google.android.material.slider.Slider) bindings[35]
            , (com.google.android.material.slider.Slider) bindings[36]
            , (com.google.android.material.slider.Slider) bindings[37]
            , (com.google.android.material.slider.Slider) bindings[38]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[39]
            , (com.google.android.material.card.MaterialCardView) bindings[40]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root slot was cast to LinearLayout and its tag cleared just above, so the layout's
        // root must be a LinearLayout.
        setRootTag(root);
        // Runs last, after all views are stored, so a rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void setViewModel(unnamed.TextureViewModel viewModel) {
        // mViewModel is inherited from ActivityUgcBrushEditorBinding; it is written outside the
        // lock, and only the flag update is synchronized.
        mViewModel = viewModel;
        synchronized (this) {
            // ORing in bit 0x1 keeps any other bits already set.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any other bits are dropped and only 0x1 remains.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model cannot be set through this generic path;
        // setViewModel is the way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all flags without touching any view, which is what makes hasPendingBindings
            // false again.
            mDirtyFlags = 0;
        }
    }
}
