/*
 * Abstract holder for the art grid item layout: it exposes one thumbnail ImageView and keeps the
 * Drawing that the concrete subclass binds into it. The non-deprecated inflate and bind overloads
 * read BindingUtil.mapper, then delegate with a null component. The deprecated overloads resolve
 * R.layout.item_art_grid through RebindHolder and cast the result to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemArtGridBinding extends RebindHolder {
    public final ImageView ivArtThumb;

    /**
     * Drawing last given to setArt. It may be null, in which case the subclass loads a null URL.
     */
    protected Drawing mArt;

    /**
     * ItemArtGridBindingImpl passes bindings[1] as ivArtThumb.
     */
    public ItemArtGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArtThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArtThumb = ivArtThumb;
    }

    /**
     * ItemArtGridBindingImpl stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setArt(Drawing art);

    public Drawing getArt() {
        return mArt;
    }

    public static ItemArtGridBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemArtGridBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Reaches inflateInternal with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemArtGridBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout resolves to a binding of another type.
        return (ItemArtGridBinding) RebindHolder.inflateInternal(inflater, R.layout.item_art_grid, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemArtGridBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemArtGridBinding) RebindHolder.inflateInternal(inflater, R.layout.item_art_grid, null, false, component);
    }

    public static ItemArtGridBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static ItemArtGridBinding bind(View view, Object component) {
        // Argument order is component, view, then layout id.
        return (ItemArtGridBinding) RebindHolder.bind(component, view, R.layout.item_art_grid);
    }
}
