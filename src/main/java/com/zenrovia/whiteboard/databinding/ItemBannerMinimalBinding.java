/*
 * Holds typed references to the seven views of the minimal banner layout; unlike the other banners
 * it has no image view. The static overloads reach RebindHolder.bind or
 * RebindHolder.inflateInternal with R.layout.item_banner_minimal. The forms without a component
 * pass a null one down to the deprecated forms. The constructor only stores the views it is
 * handed, and a subclass such as ItemBannerMinimalBindingImpl supplies them from the inflated
 * tree.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemBannerMinimalBinding extends RebindHolder {
    public final MaterialButton btnCta;
    public final ImageButton btnDismiss;
    public final MaterialButton btnPublish;
    public final ConstraintLayout clBackground;
    public final TextView tvDraftBadge;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Hands the component and this layout's id to RebindHolder.bind and casts the result, so a
     * holder of another type throws ClassCastException.
     */
    @Deprecated
    public static ItemBannerMinimalBinding bind(View view, Object obj) {
        return (ItemBannerMinimalBinding) RebindHolder.bind(obj, view, R.layout.item_banner_minimal);
    }

    /**
     * Calls inflateInternal with no parent and attach flag false, keeping the caller's component.
     */
    @Deprecated
    public static ItemBannerMinimalBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemBannerMinimalBinding) RebindHolder.inflateInternal(layoutInflater, R.layout.item_banner_minimal, null, false, obj);
    }

    /**
     * Reading BindingUtil.mapper makes sure that class is initialized before binding with a null
     * component.
     */
    public static ItemBannerMinimalBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return bind(view, null);
    }

    /**
     * The views arrive in this order: cta, dismiss, publish, background layout, draft badge,
     * subtitle, title. Swapping same-typed arguments still compiles but binds the wrong view.
     */
    public ItemBannerMinimalBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton cta, ImageButton dismiss, MaterialButton publish, ConstraintLayout clBackground, TextView draftBadge, TextView subtitle, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.btnCta = cta;
        this.btnDismiss = dismiss;
        this.btnPublish = publish;
        this.clBackground = clBackground;
        this.tvDraftBadge = draftBadge;
        this.tvSubtitle = subtitle;
        this.tvTitle = title;
    }

    /**
     * Full form: parent, attach flag and component go straight to inflateInternal.
     */
    @Deprecated
    public static ItemBannerMinimalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemBannerMinimalBinding) RebindHolder.inflateInternal(layoutInflater, R.layout.item_banner_minimal, viewGroup, z, obj);
    }

    /**
     * Null component, and through the two-argument form no parent and no attach.
     */
    public static ItemBannerMinimalBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return inflate(layoutInflater, null);
    }

    /**
     * Same as the four-argument form with a null component.
     */
    public static ItemBannerMinimalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
