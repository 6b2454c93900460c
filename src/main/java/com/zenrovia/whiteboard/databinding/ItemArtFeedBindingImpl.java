/*
 * Concrete binding for the art feed item. At construction it maps the inflated hierarchy into an
 * 18-slot array, passes the view slots to the abstract parent, clears their tags and creates ten
 * click listeners. Pending work is tracked in mDirtyFlags with three bits: 0x1 for a new art, 0x2
 * for a new listener and 0x4 for full invalidation. The setters and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the bits under the object lock, then writes
 * Drawing data into the views and, on full invalidation only, attaches the listeners. Clicks
 * return through _internalCallbackOnClick, which forwards the current art to the matching
 * ArtFeedListener method.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;

import unnamed.ArtFeedListener;
import unnamed.BindingAdapters;
import unnamed.BindingComponent;
import unnamed.ViewClickListener;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.ViewClickCallback;
import unnamed.TextBindings;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ViewClickCallback so that the ten ViewClickListener instances can route each click back
 * here by its source id.
 */
public class ItemArtFeedBindingImpl extends ItemArtFeedBinding implements ViewClickCallback {
    private static final IncludedLayouts sIncludes;

    /**
     * Assigns id-located views to slots 11 to 17. Slots 0 to 10 hold the views this class binds;
     * the views in slots 11 to 17 are only handed to the parent and never written here.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root card in slot 0, kept only so its tag can be cleared.
     */
    private final MaterialCardView mboundView0;

    /**
     * The ten listeners are built once in the constructor and attached only when bit 0x4 is set.
     * The number in each field name is the source id it reports.
     */
    private final View.OnClickListener mCallback8;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback10;

    private final View.OnClickListener mCallback9;

    private final View.OnClickListener mCallback7;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback1;

    /**
     * Every read and write happens inside synchronized(this). The initial -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_post_time, 11);
        sViewsWithIds.put(R.id.btn_follow, 12);
        sViewsWithIds.put(R.id.chipRemixBadge, 13);
        sViewsWithIds.put(R.id.chipCollabBadge, 14);
        sViewsWithIds.put(R.id.chipUgcBrushBadge, 15);
        sViewsWithIds.put(R.id.btn_remix, 16);
        sViewsWithIds.put(R.id.tv_art_caption, 17);
    }

    public ItemArtFeedBindingImpl(BindingComponent bindingComponent, View root) {
        // 18 is the bindings array size, covering slots 0 through 17.
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ItemArtFeedBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter mapping must follow the parent constructor order: for example,
        // bindings[9] becomes btnBookmark, bindings[1] becomes ivCreatorAvatar and bindings[11]
        // becomes tvPostTime.
        super(bindingComponent, root, 0,
            (android.widget.ImageButton) bindings[9],
            (com.google.android.material.button.MaterialButton) bindings[7],
            (com.google.android.material.button.MaterialButton) bindings[12],
            (com.google.android.material.button.MaterialButton) bindings[6],
            (android.widget.ImageButton) bindings[3],
            (android.widget.ImageButton) bindings[16],
            (com.google.android.material.button.MaterialButton) bindings[8],
            (android.widget.ImageButton) bindings[10],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[15],
            (android.widget.ImageView) bindings[4],
            (com.google.android.material.imageview.ShapeableImageView) bindings[1],
            (android.widget.ImageView) bindings[5],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[11]
        );
        // Tags are cleared only on the views bound here (slots 0 to 10). The id-located views keep
        // theirs.
        this.btnBookmark.setTag(null);
        this.btnComment.setTag(null);
        this.btnLike.setTag(null);
        this.btnOverflow.setTag(null);
        this.btnReplayAction.setTag(null);
        this.btnShare.setTag(null);
        this.ivArtPreview.setTag(null);
        this.ivCreatorAvatar.setTag(null);
        this.ivWbAnim.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreatorName.setTag(null);
        setRootTag(root);
        // Each ViewClickListener carries the source id that _internalCallbackOnClick switches on. These
        // ids must stay in step with the cases there.
        this.mCallback8 = new ViewClickListener(this, 8);
        this.mCallback6 = new ViewClickListener(this, 6);
        this.mCallback4 = new ViewClickListener(this, 4);
        this.mCallback2 = new ViewClickListener(this, 2);
        this.mCallback10 = new ViewClickListener(this, 10);
        this.mCallback9 = new ViewClickListener(this, 9);
        this.mCallback7 = new ViewClickListener(this, 7);
        this.mCallback5 = new ViewClickListener(this, 5);
        this.mCallback3 = new ViewClickListener(this, 3);
        this.mCallback1 = new ViewClickListener(this, 1);
        // Runs last, after all callbacks exist, so the pending full rebind has every listener
        // available to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any earlier bits, but 0x4 alone still drives both blocks in
            // executeBindings: 0x4 & 0x5 = 0x4, which is non-zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 10 match the ids passed to notifyPropertyChanged in setArt and setListener.
        // Any other id returns false to signal it was not handled.
        if (1 == variableId) {
            setArt((Drawing) variable);
        } else if (10 == variableId) {
            setListener((ArtFeedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArt(Drawing Art) {
        this.mArt = Art;
        synchronized (this) {
            // The OR keeps bits already pending, so a setArt that follows invalidateAll still
            // leaves 0x4 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(ArtFeedListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No block in executeBindings tests 0x2. A new listener changes no view, because
            // clicks read mListener when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step. A setter that runs during the binding
        // pass then sets its bit afresh and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String artCreatedByName = null;
        String artResolvedThumbUrl = null;
        // Despite its name, this holds the User returned by getArtist. The avatar string goes into
        // artArtistAvatarUrl1.
        User artArtistAvatarUrl = null;
        String artArtistAvatarUrl1 = null;
        Drawing art = this.mArt;

        // When art is null, the counts stay 0 and the strings stay null, and these defaults are
        // still written to the views below.
        long artCommentCount = 0;
        long artPlayCount = 0;
        long artLikeCount = 0;
        // Mask 0x5 matches a new art (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (art != null) {
                artCreatedByName = art.getCreatedByName();
                artResolvedThumbUrl = art.getResolvedThumbUrl();
                artCommentCount = art.getCommentCount();
                artPlayCount = art.getPlayCount();
                artLikeCount = art.getLikeCount();
                artArtistAvatarUrl = art.getArtist();
            }


            // A null artist leaves the avatar URL null while the creator name can still be set.
            if (artArtistAvatarUrl != null) {
                // read art.artist.avatarUrl
                artArtistAvatarUrl1 = artArtistAvatarUrl.getAvatarUrl();
            }
        }
        // Only a full invalidation attaches listeners, so a setArt alone (bits 0x1) skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBookmark.setOnClickListener(mCallback9);
            this.btnComment.setOnClickListener(mCallback7);
            this.btnLike.setOnClickListener(mCallback6);
            this.btnOverflow.setOnClickListener(mCallback3);
            this.btnReplayAction.setOnClickListener(mCallback8);
            this.btnShare.setOnClickListener(mCallback10);
            this.ivArtPreview.setOnClickListener(mCallback4);
            this.ivCreatorAvatar.setOnClickListener(mCallback1);
            this.ivWbAnim.setOnClickListener(mCallback5);
            this.tvCreatorName.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setCountText(this.btnComment, artCommentCount);
            BindingAdapters.setCountText(this.btnLike, artLikeCount);
            BindingAdapters.setCountText(this.btnReplayAction, artPlayCount);
            // The fallback drawable is resolved from the preview view's context on every pass
            // through this block.
            BindingAdapters.loadImage(this.ivArtPreview, artResolvedThumbUrl, AppCompatResources.getDrawable(this.ivArtPreview.getContext(), R.drawable.ic_arts));
            // The avatar loader receives both the URL and the creator name, and either may be
            // null.
            BindingAdapters.loadAvatar(this.ivCreatorAvatar, artArtistAvatarUrl1, artCreatedByName);
            TextBindings.setText(this.tvCreatorName, artCreatedByName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Drawing art;
        ArtFeedListener listener;
        switch (sourceId) {
            case 8: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onReplay(art);
                }
                break;
            }
            case 6: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onLike(art);
                }
                break;
            }
            case 4: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onOpen(art);
                }
                break;
            }
            case 2: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onProfileClick(art);
                }
                break;
            }
            case 10: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onShare(art);
                }
                break;
            }
            case 9: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onBookmark(art);
                }
                break;
            }
            case 7: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onComment(art);
                }
                break;
            }
            case 5: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onOpen(art);
                }
                break;
            }
            case 3: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    // This is the only callback that also receives the clicked view, here
                    // btnOverflow.
                    listener.onMoreClick(art, callbackArg_0);
                }
                break;
            }
            case 1: {
                art = this.mArt;
                listener = this.mListener;
                if (listener != null) {
                    listener.onProfileClick(art);
                }
                break;
            }
        }
    }
}
