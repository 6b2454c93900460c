/*
 * Binds one art item. setArt and setListener store their values and set dirty bits.
 * executeBindings turns the stored Drawing into images, counts, the creator name and a description
 * whose visibility depends on its content, and eleven click listeners route taps back to the
 * stored ArtFeedListener. Each ViewClickListener is built with this object and a source id, and
 * _internalCallbackOnClick picks the listener method by that id, reading mListener and mArt at
 * click time. mDirtyFlags is shared by the setters, invalidateAll and executeBindings under the
 * object's lock; bit 0x4, a full refresh, is also the only bit that attaches the click listeners.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;

import unnamed.ArtFeedListener;
import unnamed.BindingAdapters;
import unnamed.BindingComponent;
import unnamed.IncludedLayoutInfo;
import unnamed.RebindHolder;
import unnamed.ViewClickCallback;
import unnamed.TextBindings;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemArtDetailBindingImpl extends ItemArtDetailBinding implements ViewClickCallback {

    private static final IncludedLayoutInfo sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 16 and 17 are keyed by id here, but the private constructor also reads slots
        // 0 to 15, so the array needs 18 slots for indices 0 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_buttons, 16);
        sViewsWithIds.put(R.id.btn_follow, 17);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 15 is a LinearLayout with no public field; its click goes to source 11, which calls
     * onRemix.
     */
    private final android.widget.LinearLayout mboundView15;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener name ends in its source id plus ten. For example, mCallback15 carries source
     * 5, is set on btnShare and leads to onShare.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    public ItemArtDetailBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemArtDetailBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. Slot 9 is btnBookmark, 5 is
        // btnComment, 3 is btnLike, 10 is btnOverflow, 11 is btnReplay, 7 is btnShare, 1 is
        // ivArtPreview, 12 is ivCreatorAvatar, 2 is ivWbAnim, 14 is the description, 6 is the
        // comment count, 13 is the creator name, 4 is the like count and 8 is the share count.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.btnBookmark.setTag(null);
        this.btnComment.setTag(null);
        this.btnLike.setTag(null);
        this.btnOverflow.setTag(null);
        this.btnReplay.setTag(null);
        this.btnShare.setTag(null);
        this.ivArtPreview.setTag(null);
        this.ivCreatorAvatar.setTag(null);
        this.ivWbAnim.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.tvArtDescription.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvCreatorName.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvShareCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new unnamed.ViewClickListener(this, 5);
        mCallback11 = new unnamed.ViewClickListener(this, 1);
        mCallback19 = new unnamed.ViewClickListener(this, 9);
        mCallback16 = new unnamed.ViewClickListener(this, 6);
        mCallback12 = new unnamed.ViewClickListener(this, 2);
        mCallback17 = new unnamed.ViewClickListener(this, 7);
        mCallback13 = new unnamed.ViewClickListener(this, 3);
        mCallback21 = new unnamed.ViewClickListener(this, 11);
        mCallback20 = new unnamed.ViewClickListener(this, 10);
        mCallback14 = new unnamed.ViewClickListener(this, 4);
        mCallback18 = new unnamed.ViewClickListener(this, 8);
        // Runs after every callback field is assigned, because the 0x4 bit it sets is what makes
        // executeBindings attach those listeners, so they must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x4. executeBindings treats 0x4 like 0x2 through the
                // 0x6 mask, so all the art-derived views are reapplied too.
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

    /**
     * Id 10 goes to setListener and id 1 to setArt; any other id returns false. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setListener((unnamed.ArtFeedListener) variable);
        }
        else if (1 == variableId) {
            setArt((com.zenrovia.whiteboard.model.Drawing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArt(com.zenrovia.whiteboard.model.Drawing Art) {
        this.mArt = Art;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(unnamed.ArtFeedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: setListener alone leaves the mask at 0x1, which matches none of the 0x6,
            // 0x40 or 0x4 checks in executeBindings, so no view changes. Clicks still reach the
            // new listener, because every click case reads mListener when the tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 and 2 both call onOpen, and sources 9 and 10 both call onProfileClick.
        // With no listener set, a click is dropped. Art is passed even when null.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onShare(art);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onOpen(art);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onProfileClick(art);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onBookmark(art);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onOpen(art);
                }
                break;
            }
            // The overflow click, source 7, is the only case that also passes the clicked view to
            // the listener.
            case 7: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onMoreClick(art , callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onLike(art);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onRemix(art);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onProfileClick(art);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onReplay(art);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ArtFeedListener listener = mListener;
                Drawing art = mArt;
                if (listener != null) {
                    listener.onComment(art);
                }
                break;
            }
        }
    }
    /**
     * Snapshots and clears the mask under the lock and reads mArt once, so every view is filled
     * from one Drawing. A setArt that runs after the snapshot sets a new bit for a later bind.
     */
    @Override
    public void executeBindings()
    { long dirtyFlags = 0; synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L;   }   Drawing art = mArt;

        User artArtist = null;
        java.lang.String artResolvedThumbUrl = null;
        long artLikeCount = 0;
        java.lang.String artArtistAvatarUrl = null;
        java.lang.String artCreatedByName = null;
        java.lang.String artDescription = null;
        long artShareCount = 0;
        long artCommentCount = 0;
        boolean artDescriptionJavaLangObjectNotNull = false;
        boolean artDescriptionVisible = false;
        int artDescriptionViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null art every string stays null, every count stays 0 and the artist stays
            // null, so null URLs, null texts and zero counts are passed on.
            if(art!=null) {
                // read art.description
                artDescription = art.getDescription();
                // read art.shareCount
                artShareCount = art.getShareCount();
                // read art.commentCount
                artCommentCount = art.getCommentCount();
                // read art.likeCount
                artLikeCount = art.getLikeCount();
                // read art.artist
                artArtist = art.getArtist();
                // read art.resolvedThumbUrl
                artResolvedThumbUrl = art.getResolvedThumbUrl();
                // read art.createdByName
                artCreatedByName = art.getCreatedByName();
            }

            // read art.description != null
            artDescriptionJavaLangObjectNotNull = (artDescription) != (null);
            // These description bits go only into the local copy of the mask, where the 0x40 check
            // below reads them; they are not saved back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(artDescriptionJavaLangObjectNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // A null artist leaves the avatar URL null while the other fields are still read.
            if (artArtist != null) {
                // read art.artist.avatarUrl
                artArtistAvatarUrl = artArtist.getAvatarUrl();
            }
        }
        // Examples: "Hi" sets 0x40 and isEmpty is false, so it is shown. "" sets 0x40 but isEmpty
        // is true, so it is hidden. null sets 0x20, skips this block and is forced hidden below.
        if ((dirtyFlags & 0x40L) != 0) {
            // the description is shown only when it is neither null nor empty
            artDescriptionVisible = !(artDescription != null ? artDescription.isEmpty() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (!artDescriptionJavaLangObjectNotNull) {
                artDescriptionVisible = false;
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= artDescriptionVisible?0x10L:0x8L;
            }
            // Hidden uses GONE, so the description takes no layout space.
            artDescriptionViewGONEViewVISIBLE = artDescriptionVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The fallback drawables are looked up from each view's own context on every bind;
            // ic_arts goes to the preview and ic_profile to the avatar.
            BindingAdapters.loadImage(this.ivArtPreview, artResolvedThumbUrl, AppCompatResources.getDrawable(this.ivArtPreview.getContext(), R.drawable.ic_arts));
            BindingAdapters.loadImage(this.ivCreatorAvatar, artArtistAvatarUrl, AppCompatResources.getDrawable(this.ivCreatorAvatar.getContext(), R.drawable.ic_profile));
            TextBindings.setText(this.tvArtDescription, artDescription);
            this.tvArtDescription.setVisibility(artDescriptionViewGONEViewVISIBLE);
            // Counts are passed as raw long values from the Drawing, and setCountText decides how
            // they are shown.
            BindingAdapters.setCountText(this.tvCommentCount, artCommentCount);
            TextBindings.setText(this.tvCreatorName, artCreatedByName);
            BindingAdapters.setCountText(this.tvLikeCount, artLikeCount);
            BindingAdapters.setCountText(this.tvShareCount, artShareCount);
        }
        // Click listeners are attached only when 0x4 is set, which happens on the first bind and
        // after invalidateAll; later setArt or setListener calls do not reattach them. btnFollow
        // and actionButtons get no listener here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBookmark.setOnClickListener(mCallback16);
            this.btnComment.setOnClickListener(mCallback14);
            this.btnLike.setOnClickListener(mCallback13);
            this.btnOverflow.setOnClickListener(mCallback17);
            this.btnReplay.setOnClickListener(mCallback18);
            this.btnShare.setOnClickListener(mCallback15);
            this.ivArtPreview.setOnClickListener(mCallback11);
            this.ivCreatorAvatar.setOnClickListener(mCallback19);
            this.ivWbAnim.setOnClickListener(mCallback12);
            this.mboundView15.setOnClickListener(mCallback21);
            this.tvCreatorName.setOnClickListener(mCallback20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): art
        flag 2 (0x4L): null
        flag 3 (0x8L): description hidden
        flag 4 (0x10L): description shown
        flag 5 (0x20L): art.description == null
        flag 6 (0x40L): art.description != null
    flag mapping end*/
}
