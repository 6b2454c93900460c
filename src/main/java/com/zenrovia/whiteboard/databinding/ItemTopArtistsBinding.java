/*
 * Declares the binding for a top-artist list item. It has public final fields for the avatar
 * image, the artist name label and the ring view, plus a protected TopArtist that the subclass
 * stores in setUser and later reads to fill those views. Static inflate and bind factories tie the
 * class to the item_top_artists layout. The non-deprecated factories read BindingUtil.mapper and
 * then forward with a null component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.TopArtist;

import unnamed.RebindHolder;
import unnamed.BindingUtil;

public abstract class ItemTopArtistsBinding extends RebindHolder {

    @NonNull
    public final ShapeableImageView ivDesignerImage;
    @NonNull
    public final TextView tvArtistName;
    @NonNull
    public final View viewRing;

    /**
     * Set by the subclass in setUser. getUser returns the last value set, or null before any call.
     */
    protected TopArtist mUser;

    public ItemTopArtistsBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ShapeableImageView ivDesignerImage
         , TextView tvArtistName
         , View viewRing
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDesignerImage = ivDesignerImage;
        this.tvArtistName = tvArtistName;
        this.viewRing = viewRing;
    }

    @NonNull
    @Deprecated
    public static ItemTopArtistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return RebindHolder.<ItemTopArtistsBinding>inflateInternal(inflater, R.layout.item_top_artists, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemTopArtistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns a detached root view, so the
        // caller has to add it to a hierarchy.
        return RebindHolder.<ItemTopArtistsBinding>inflateInternal(inflater, R.layout.item_top_artists, null, false, component);
    }

    @NonNull
    public static ItemTopArtistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches BindingUtil so its static state is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemTopArtistsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemTopArtistsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_top_artists.
        return (ItemTopArtistsBinding)RebindHolder.bind(component, view, R.layout.item_top_artists);
    }

    public static ItemTopArtistsBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    /**
     * The shown implementation stores the value, sets dirty bit 0x1 and requests a rebind, so the
     * views change on the next binding pass rather than at once.
     */
    public abstract void setUser(@Nullable TopArtist user);

    @Nullable
    public TopArtist getUser() {
        return mUser;
    }
}
