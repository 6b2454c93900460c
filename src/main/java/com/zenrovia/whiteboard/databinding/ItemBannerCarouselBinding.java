/*
 * Abstract holder for the banner carousel item layout: it exposes a RecyclerView for banners and a
 * LinearLayout for indicators, and it declares no data variables. The non-deprecated inflate and
 * bind overloads read BindingUtil.mapper, then delegate with a null component. The deprecated
 * overloads resolve R.layout.item_banner_carousel through RebindHolder and cast the result to this
 * type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemBannerCarouselBinding extends RebindHolder {
    public final LinearLayout llIndicators;

    public final RecyclerView rvBanners;

    /**
     * The parameter order is indicators first, then banners. ItemBannerCarouselBindingImpl passes
     * bindings[2] and bindings[1] in that order to match.
     */
    public ItemBannerCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llIndicators, RecyclerView rvBanners) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIndicators = llIndicators;
        this.rvBanners = rvBanners;
    }

    public static ItemBannerCarouselBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemBannerCarouselBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // With no parent given, inflateInternal is called with attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemBannerCarouselBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout resolves to a binding of another type.
        return (ItemBannerCarouselBinding) RebindHolder.inflateInternal(inflater, R.layout.item_banner_carousel, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemBannerCarouselBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ItemBannerCarouselBinding) RebindHolder.inflateInternal(inflater, R.layout.item_banner_carousel, null, false, component);
    }

    public static ItemBannerCarouselBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ItemBannerCarouselBinding bind(View view, Object component) {
        // Argument order is component, view, then layout id.
        return (ItemBannerCarouselBinding) RebindHolder.bind(component, view, R.layout.item_banner_carousel);
    }
}
