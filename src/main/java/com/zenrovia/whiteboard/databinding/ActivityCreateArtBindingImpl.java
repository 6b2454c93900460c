/*
 * Concrete binding for activity_create_art: it collects the layout's views into an indexed array,
 * hands them to the parent constructor, and keeps the undo and redo buttons in step with the
 * canUndo and canRedo variables. Setters and invalidateAll record what changed as bits in
 * mDirtyFlags (0x1 canUndo, 0x2 canRedo, 0x4 everything) and then call requestRebind.
 * executeBindings takes and clears those bits under the lock and writes only to the buttons whose
 * bits are set. setVariable routes a numeric variable id to the matching setter, and since no
 * observable fields are tracked, onFieldChange returns false.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;

public class ActivityCreateArtBindingImpl extends ActivityCreateArtBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array; it lists slots 3 to 56, while
     * slot 0 (the root ConstraintLayout) and slots 1 and 2 (btnUndo and btnRedo, per the
     * constructor casts) are absent from it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.canvasView, 3);
        sViewsWithIds.put(R.id.collabCursorOverlay, 4);
        sViewsWithIds.put(R.id.topBarCard, 5);
        sViewsWithIds.put(R.id.topBar, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.btnPublish, 8);
        sViewsWithIds.put(R.id.btnCollab, 9);
        sViewsWithIds.put(R.id.btnOverflow, 10);
        sViewsWithIds.put(R.id.cvRemixBanner, 11);
        sViewsWithIds.put(R.id.tvRemixBanner, 12);
        sViewsWithIds.put(R.id.tvZoomLevel, 13);
        sViewsWithIds.put(R.id.cvCollabPresence, 14);
        sViewsWithIds.put(R.id.collabPresenceBar, 15);
        sViewsWithIds.put(R.id.collabAvatarList, 16);
        sViewsWithIds.put(R.id.tvCollabStatus, 17);
        sViewsWithIds.put(R.id.btnInviteCollab, 18);
        sViewsWithIds.put(R.id.btnCollabOptions, 19);
        sViewsWithIds.put(R.id.cvAiComparison, 20);
        sViewsWithIds.put(R.id.aiComparisonBar, 21);
        sViewsWithIds.put(R.id.btnAiToggle, 22);
        sViewsWithIds.put(R.id.btnAiAccept, 23);
        sViewsWithIds.put(R.id.btnAiDiscard, 24);
        sViewsWithIds.put(R.id.brushSizeSliderCard, 25);
        sViewsWithIds.put(R.id.brushSizeSlider, 26);
        sViewsWithIds.put(R.id.cvExtended, 27);
        sViewsWithIds.put(R.id.extendedToolbar, 28);
        sViewsWithIds.put(R.id.btnEraser, 29);
        sViewsWithIds.put(R.id.btnSymmetry, 30);
        sViewsWithIds.put(R.id.btnBackground, 31);
        sViewsWithIds.put(R.id.btnLayers, 32);
        sViewsWithIds.put(R.id.btnAddImage, 33);
        sViewsWithIds.put(R.id.btnAddSticker, 34);
        sViewsWithIds.put(R.id.btnAddShape, 35);
        sViewsWithIds.put(R.id.btnAddText, 36);
        sViewsWithIds.put(R.id.btnExport, 37);
        sViewsWithIds.put(R.id.cvContextual, 38);
        sViewsWithIds.put(R.id.contextualToolbar, 39);
        sViewsWithIds.put(R.id.btnCtxFlipH, 40);
        sViewsWithIds.put(R.id.btnCtxFlipV, 41);
        sViewsWithIds.put(R.id.btnCtxDuplicate, 42);
        sViewsWithIds.put(R.id.btnCtxDelete, 43);
        sViewsWithIds.put(R.id.btnCtxDone, 44);
        sViewsWithIds.put(R.id.bottomBarCard, 45);
        sViewsWithIds.put(R.id.bottomToolbar, 46);
        sViewsWithIds.put(R.id.btnGlow, 47);
        sViewsWithIds.put(R.id.toolsGroup, 48);
        sViewsWithIds.put(R.id.btnColor, 49);
        sViewsWithIds.put(R.id.btnBrush, 50);
        sViewsWithIds.put(R.id.btnAiBeautify, 51);
        sViewsWithIds.put(R.id.btnMore, 52);
        sViewsWithIds.put(R.id.brushLibraryContainer, 53);
        sViewsWithIds.put(R.id.publishOverlay, 54);
        sViewsWithIds.put(R.id.publishProgress, 55);
        sViewsWithIds.put(R.id.tvPublishStatus, 56);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCreateArtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the array size needed for slots 0 through 56, the highest slot used in
        // sViewsWithIds and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityCreateArtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the parent parameter at the same position, so a slot
        // number here must agree with sViewsWithIds; for example aiComparisonBar is put at 21 in
        // the table and read from bindings[21] here. The 0 local field count matches onFieldChange
        // never handling a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.fragment.app.FragmentContainerView) bindings[53]
            , (com.zenrovia.whiteboard.canvas.ui.BrushSizeSliderView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.ImageButton) bindings[51]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageButton) bindings[50]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageButton) bindings[47]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageButton) bindings[52]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageButton) bindings[1]
            , (com.zenrovia.whiteboard.canvas.CanvasView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.zenrovia.whiteboard.canvas.collab.CollabCursorOverlay) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[38]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.ProgressBar) bindings[55]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // btnRedo, btnUndo and the root are the three views not listed in sViewsWithIds and the
        // only ones this class writes to, and their tags are cleared here.
        this.btnRedo.setTag(null);
        this.btnUndo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first executeBindings updates both buttons even if no setter has
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already falls inside both the undo mask
                // 0x5 and the redo mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set; there are no child bindings to ask, so nothing else
     * is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 3 and 2 make this return false so the caller knows the variable was not
        // taken. The (boolean) casts unbox, so a null variable throws NullPointerException and a
        // non-Boolean one throws ClassCastException.
        boolean variableSet = true;
        // 3 is the canUndo variable, 2 is canRedo
        if (3 == variableId) {
            setCanUndo((boolean) variable);
        }
        else if (2 == variableId) {
            setCanRedo((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, reports property 3 (the same id setVariable
     * uses for canUndo) and only then requests a rebind, so the bit is already set when the rebind
     * is requested.
     */
    @Override
    public void setCanUndo(boolean CanUndo) {
        this.mCanUndo = CanUndo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCanRedo(boolean CanRedo) {
        this.mCanRedo = CanRedo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once so each button's alpha and enabled state come from the same
        // value.
        boolean canUndo = mCanUndo;
        boolean canRedo = mCanRedo;

        // These zero defaults are never applied, because a button is only written when the same
        // mask that computes its alpha matched.
        float canUndoBtnAlpha = 0.0f;
        float canRedoBtnAlpha = 0.0f;
        // 0x5 is the canUndo bit 0x1 combined with the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if(canUndo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // Full opacity when undo is possible, dimmed to 0.3 otherwise.
                    canUndoBtnAlpha = canUndo ? 1.0f : 0.3f;
        }
        // 0x6 is the canRedo bit 0x2 combined with the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(canRedo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    canRedoBtnAlpha = canRedo ? 1.0f : 0.3f;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View.setAlpha exists from API level 11, so older builds only get the enabled state.
            if (getBuildSdkInt() >= 11) {

                this.btnRedo.setAlpha(canRedoBtnAlpha);
            }
            // setEnabled runs regardless of SDK level, so the button is always blocked when
            // canRedo is false even where alpha cannot be set.
            this.btnRedo.setEnabled(canRedo);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.btnUndo.setAlpha(canUndoBtnAlpha);
            }
            // Undo counterpart of the redo update above, using the same SDK check.
            this.btnUndo.setEnabled(canUndo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
