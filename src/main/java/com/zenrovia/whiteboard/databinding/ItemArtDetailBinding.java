/*
 * Declares the view holder for one art item. It exposes sixteen views of R.layout.item_art_detail
 * and holds the Drawing shown and the ArtFeedListener for clicks. Its static factories inflate the
 * layout or bind an existing view through RebindHolder and cast the result. The setters are
 * abstract, so storing a value and scheduling a rebind happen in the subclass, while the getters
 * here return the stored fields directly.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.ArtFeedListener;
import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemArtDetailBinding extends RebindHolder {

    public final android.widget.LinearLayout actionButtons;

    public final android.widget.ImageButton btnBookmark;

    public final android.widget.ImageButton btnComment;

    public final com.google.android.material.button.MaterialButton btnFollow;

    public final android.widget.ImageButton btnLike;

    public final android.widget.ImageButton btnOverflow;

    /**
     * btnReplay is a ShapeableImageView, not an ImageButton like the other action buttons, so code
     * that casts it to ImageButton fails.
     */
    public final com.google.android.material.imageview.ShapeableImageView btnReplay;

    public final android.widget.ImageButton btnShare;

    public final android.widget.ImageView ivArtPreview;

    public final com.google.android.material.imageview.ShapeableImageView ivCreatorAvatar;

    public final android.widget.ImageView ivWbAnim;

    public final android.widget.TextView tvArtDescription;

    public final android.widget.TextView tvCommentCount;

    public final android.widget.TextView tvCreatorName;

    public final android.widget.TextView tvLikeCount;

    public final android.widget.TextView tvShareCount;
    /**
     * Written by the subclass setArt and read by getArt; it stays null until a Drawing is set.
     */
    protected Drawing mArt;
    /**
     * Written by setListener and read at click time by the subclass; it stays null until set, and
     * clicks are ignored while it is null.
     */
    protected ArtFeedListener mListener;
    /**
     * The view arguments arrive in field order and are stored one to one; the local field count is
     * passed on to RebindHolder.
     */
    public ItemArtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionButtons
        , android.widget.ImageButton btnBookmark
        , android.widget.ImageButton btnComment
        , com.google.android.material.button.MaterialButton btnFollow
        , android.widget.ImageButton btnLike
        , android.widget.ImageButton btnOverflow
        , com.google.android.material.imageview.ShapeableImageView btnReplay
        , android.widget.ImageButton btnShare
        , android.widget.ImageView ivArtPreview
        , com.google.android.material.imageview.ShapeableImageView ivCreatorAvatar
        , android.widget.ImageView ivWbAnim
        , android.widget.TextView tvArtDescription
        , android.widget.TextView tvCommentCount
        , android.widget.TextView tvCreatorName
        , android.widget.TextView tvLikeCount
        , android.widget.TextView tvShareCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.btnBookmark = btnBookmark;
        this.btnComment = btnComment;
        this.btnFollow = btnFollow;
        this.btnLike = btnLike;
        this.btnOverflow = btnOverflow;
        this.btnReplay = btnReplay;
        this.btnShare = btnShare;
        this.ivArtPreview = ivArtPreview;
        this.ivCreatorAvatar = ivCreatorAvatar;
        this.ivWbAnim = ivWbAnim;
        this.tvArtDescription = tvArtDescription;
        this.tvCommentCount = tvCommentCount;
        this.tvCreatorName = tvCreatorName;
        this.tvLikeCount = tvLikeCount;
        this.tvShareCount = tvShareCount;
    }
    /**
     * Implementations store the value and mark it dirty. The getters below return that same
     * reference.
     */
    public abstract void setArt(Drawing Art);
    public abstract void setListener(ArtFeedListener Listener);
    public Drawing getArt() { return mArt; }
    public ArtFeedListener getListener() { return mListener; }

    /**
     * Delegates with a null component, which the four-argument overload passes to
     * RebindHolder.inflateInternal.
     */
    public static ItemArtDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
            DataBinderMapperImpl mapper = BindingUtil.mapper;
            return ItemArtDetailBinding.inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ItemArtDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires that inflating R.layout.item_art_detail yields an
        // ItemArtDetailBinding; otherwise a ClassCastException is thrown.
        return (ItemArtDetailBinding)RebindHolder.inflateInternal(inflater, R.layout.item_art_detail, root, attachToRoot, component);
    }

    /**
     * Uses no parent, so attachToRoot is false.
     */
    public static ItemArtDetailBinding inflate(android.view.LayoutInflater inflater) {
            DataBinderMapperImpl mapper = BindingUtil.mapper;
            return ItemArtDetailBinding.inflate(inflater, null);
    }
    @Deprecated
    public static ItemArtDetailBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ItemArtDetailBinding)RebindHolder.inflateInternal(inflater, R.layout.item_art_detail, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static ItemArtDetailBinding bind(android.view.View view) {
            DataBinderMapperImpl mapper = BindingUtil.mapper;
            return ItemArtDetailBinding.bind(view, null);
    }
    @Deprecated
    public static ItemArtDetailBinding bind(android.view.View view, Object component) {
        // The same cast rule as for inflation applies to the object returned for the given view.
        return (ItemArtDetailBinding)RebindHolder.bind(component, view, R.layout.item_art_detail);
    }
}
