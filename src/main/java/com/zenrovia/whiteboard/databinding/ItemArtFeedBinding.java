/*
 * Abstract holder for the art feed item layout: it exposes the layout's buttons, badges, images
 * and text views as public final fields, and it keeps the Drawing and ArtFeedListener that a
 * concrete subclass binds into them. Callers obtain an instance through the static inflate and
 * bind overloads. The non-deprecated overloads read BindingUtil.mapper first, then delegate with a
 * null component to the deprecated ones. Those resolve R.layout.item_art_feed through RebindHolder
 * and cast the result. The setters are abstract so the subclass can record what changed and
 * schedule a rebind, while the getters only return the stored fields.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.ArtFeedListener;
import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemArtFeedBinding extends RebindHolder {
    public final ImageButton btnBookmark;

    public final com.google.android.material.button.MaterialButton btnComment;

    public final com.google.android.material.button.MaterialButton btnFollow;

    public final com.google.android.material.button.MaterialButton btnLike;

    public final ImageButton btnOverflow;

    public final ImageButton btnRemix;

    public final com.google.android.material.button.MaterialButton btnReplayAction;

    public final ImageButton btnShare;

    public final TextView chipCollabBadge;

    public final TextView chipRemixBadge;

    public final TextView chipUgcBrushBadge;

    public final ImageView ivArtPreview;

    public final ShapeableImageView ivCreatorAvatar;

    public final ImageView ivWbAnim;

    public final TextView tvArtCaption;

    public final TextView tvCreatorName;

    public final TextView tvPostTime;

    /**
     * Drawing last given to setArt. ItemArtFeedBindingImpl reads it while binding and again at
     * click time, and null is allowed.
     */
    protected Drawing mArt;

    /**
     * Listener last given to setListener. It is read only when a click arrives, so it may be set
     * before or after the art.
     */
    protected ArtFeedListener mListener;

    /**
     * Each view argument is stored unchanged in its field. ItemArtFeedBindingImpl fills them from
     * fixed slots of its bindings array in exactly this parameter order, so reordering parameters
     * here must be mirrored there.
     */
    public ItemArtFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnBookmark, com.google.android.material.button.MaterialButton btnComment,
            com.google.android.material.button.MaterialButton btnFollow,
            com.google.android.material.button.MaterialButton btnLike, ImageButton btnOverflow,
            ImageButton btnRemix, com.google.android.material.button.MaterialButton btnReplayAction,
            ImageButton btnShare, TextView chipCollabBadge, TextView chipRemixBadge,
            TextView chipUgcBrushBadge, ImageView ivArtPreview, ShapeableImageView ivCreatorAvatar,
            ImageView ivWbAnim, TextView tvArtCaption, TextView tvCreatorName, TextView tvPostTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBookmark = btnBookmark;
        this.btnComment = btnComment;
        this.btnFollow = btnFollow;
        this.btnLike = btnLike;
        this.btnOverflow = btnOverflow;
        this.btnRemix = btnRemix;
        this.btnReplayAction = btnReplayAction;
        this.btnShare = btnShare;
        this.chipCollabBadge = chipCollabBadge;
        this.chipRemixBadge = chipRemixBadge;
        this.chipUgcBrushBadge = chipUgcBrushBadge;
        this.ivArtPreview = ivArtPreview;
        this.ivCreatorAvatar = ivCreatorAvatar;
        this.ivWbAnim = ivWbAnim;
        this.tvArtCaption = tvArtCaption;
        this.tvCreatorName = tvCreatorName;
        this.tvPostTime = tvPostTime;
    }

    public abstract void setArt(Drawing art);

    public Drawing getArt() {
        return mArt;
    }

    public abstract void setListener(ArtFeedListener listener);

    public ArtFeedListener getListener() {
        return mListener;
    }

    public static ItemArtFeedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards with a null component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemArtFeedBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Ends up inflating with no parent and attachToRoot false, so the returned root is not
        // added to any ViewGroup.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemArtFeedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast assumes the layout resolves to an ItemArtFeedBinding subclass; any other result
        // throws ClassCastException here.
        return (ItemArtFeedBinding) RebindHolder.inflateInternal(inflater, R.layout.item_art_feed, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemArtFeedBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemArtFeedBinding) RebindHolder.inflateInternal(inflater, R.layout.item_art_feed, null, false, component);
    }

    public static ItemArtFeedBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards with a null component to the two-argument bind.
        return bind(view, null);
    }

    @Deprecated
    public static ItemArtFeedBinding bind(View view, Object component) {
        // RebindHolder.bind takes the component first, then the view, then the layout id.
        return (ItemArtFeedBinding) RebindHolder.bind(component, view, R.layout.item_art_feed);
    }
}
