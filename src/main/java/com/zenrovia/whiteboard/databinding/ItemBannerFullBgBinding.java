/*
 * Holds typed references to the eight views of the full-background banner layout and provides
 * static ways to obtain them. Every inflate and bind overload ends in one of two RebindHolder
 * calls keyed by R.layout.item_banner_full_bg. The overloads without a component pass null down to
 * the deprecated forms that take one. The constructor only stores the views it is given; finding
 * them in the inflated tree is left to a subclass such as ItemBannerFullBgBindingImpl, which
 * passes them in.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemBannerFullBgBinding extends RebindHolder {
    public final MaterialButton btnCta;
    public final ImageButton btnDismiss;
    public final MaterialButton btnPublish;
    public final FrameLayout flBackgroundContainer;
    public final ImageView ivBackground;
    public final TextView tvDraftBadge;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Passes the component and this layout's id to RebindHolder.bind and casts the result, so a
     * holder of any other type fails with ClassCastException.
     */
    @Deprecated
    public static ItemBannerFullBgBinding bind(View view, Object obj) {
        return (ItemBannerFullBgBinding) RebindHolder.bind(obj, view, R.layout.item_banner_full_bg);
    }

    /**
     * Forwards a null parent and attach flag false to inflateInternal, with the caller's
     * component.
     */
    @Deprecated
    public static ItemBannerFullBgBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemBannerFullBgBinding) RebindHolder.inflateInternal(layoutInflater, R.layout.item_banner_full_bg, null, false, obj);
    }

    /**
     * Reading BindingUtil.mapper makes sure that class is initialized before the bind, which then
     * runs with a null component.
     */
    public static ItemBannerFullBgBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return bind(view, null);
    }

    /**
     * The views arrive in a fixed order that differs from the field order: cta, dismiss, publish,
     * container, image, draft badge, subtitle, title. Several share a type, so a swapped argument
     * still compiles and puts the wrong view in a field.
     */
    public ItemBannerFullBgBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton cta, ImageButton dismiss, MaterialButton publish, FrameLayout flBackgroundContainer, ImageView ivBackground, TextView draftBadge, TextView subtitle, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.btnCta = cta;
        this.btnDismiss = dismiss;
        this.btnPublish = publish;
        this.flBackgroundContainer = flBackgroundContainer;
        this.ivBackground = ivBackground;
        this.tvDraftBadge = draftBadge;
        this.tvSubtitle = subtitle;
        this.tvTitle = title;
    }

    /**
     * Full form: parent, attach flag and component go unchanged to inflateInternal.
     */
    @Deprecated
    public static ItemBannerFullBgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemBannerFullBgBinding) RebindHolder.inflateInternal(layoutInflater, R.layout.item_banner_full_bg, viewGroup, z, obj);
    }

    /**
     * Null component, and through the two-argument form also no parent and no attach.
     */
    public static ItemBannerFullBgBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return inflate(layoutInflater, null);
    }

    /**
     * Same as the four-argument form with a null component.
     */
    public static ItemBannerFullBgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
