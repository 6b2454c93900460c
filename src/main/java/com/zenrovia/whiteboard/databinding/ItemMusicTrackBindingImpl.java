/*
 * Fills a music track row from a MusicTrack and a now-playing flag. The two setters store their
 * values and set separate dirty bits, 0x1 for the track and 0x2 for the flag, while invalidateAll
 * sets 0x4. executeBindings snapshots and clears those bits. It refreshes the icon and three texts
 * when 0x1 or 0x4 is set, and the marker's visibility when 0x2 or 0x4 is set, so changing one
 * input rewrites only the views that depend on it.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.BindingComponent;
import unnamed.TextBindings;

public class ItemMusicTrackBindingImpl extends ItemMusicTrackBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so no child is located through an id map here; all six slots come from
        // mapBindings alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMusicTrackBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMusicTrackBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order: icon 1, duration 3, genre 5, title
        // 4, marker 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.ivGenreIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        this.tvGenre.setTag(null);
        this.tvTrackTitle.setTag(null);
        this.vNowPlaying.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which both masks, 0x5 and 0x6, include, so the
                // next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        if (14 == variableId) {
            setTrack((com.zenrovia.whiteboard.generative.music.MusicTrack) variable);
        }
        else if (8 == variableId) {
            // Unboxes a Boolean: a null variable throws NullPointerException, and a non-Boolean
            // throws ClassCastException.
            setIsNowPlaying((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrack(@Nullable com.zenrovia.whiteboard.generative.music.MusicTrack Track) {
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIsNowPlaying(boolean IsNowPlaying) {
        this.mIsNowPlaying = IsNowPlaying;
        synchronized(this) {
            // Kept separate from the track bit so that a flag change skips the icon and text
            // updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; setter calls made during the pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrovia.whiteboard.generative.music.MusicTrack track = mTrack;
        java.lang.String trackTitle = null;
        java.lang.String trackGenre = null;
        java.lang.String trackFormattedDuration = null;
        int trackGenreIconRes = 0;
        boolean isNowPlaying = mIsNowPlaying;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null track, the icon resource stays 0 and all texts stay null, and these
                // values are still written to the views.
                if (track != null) {
                    // read track.title
                    trackTitle = track.title;
                    // read track.genre
                    trackGenre = track.genre;
                    // read track.getFormattedDuration()
                    trackFormattedDuration = track.getFormattedDuration();
                    // read track.genreIconRes
                    trackGenreIconRes = track.genreIconRes;
                }
        }
        int isNowPlayingViewGONEViewVISIBLEViewGONE = 0;

        // Example: setIsNowPlaying(true) alone gives flags 0x2. 0x2 & 0x6 is nonzero, so the
        // marker becomes VISIBLE, while 0x2 & 0x5 is 0, so the texts and icon are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // read (isNowPlaying) ? (View.VISIBLE) : (View.GONE)
                isNowPlayingViewGONEViewVISIBLEViewGONE = ((isNowPlaying) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses GONE rather than INVISIBLE, so the marker takes no layout space when the flag
            // is false.
            this.vNowPlaying.setVisibility(isNowPlayingViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Resource id 0, from a null track, is passed unchanged to setImageResource.
            this.ivGenreIcon.setImageResource(trackGenreIconRes);
            TextBindings.setText(this.tvDuration, trackFormattedDuration);
            TextBindings.setText(this.tvGenre, trackGenre);
            TextBindings.setText(this.tvTrackTitle, trackTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): isNowPlaying
        flag 2 (0x4L): null
    flag mapping end*/
}
