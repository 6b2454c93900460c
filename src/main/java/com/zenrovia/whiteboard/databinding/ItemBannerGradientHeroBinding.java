/*
 * Holds typed references to the eight views of the gradient hero banner layout and provides static
 * ways to obtain them. Every inflate and bind overload ends in RebindHolder.bind or
 * RebindHolder.inflateInternal, keyed by R.layout.item_banner_gradient_hero. The component-free
 * overloads pass a null component to the deprecated forms. The constructor only stores the views
 * it receives; finding them is left to a subclass such as ItemBannerGradientHeroBindingImpl, which
 * calls it with views read from the inflated tree.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemBannerGradientHeroBinding extends RebindHolder {
    public final MaterialButton btnCta;
    public final ImageButton btnDismiss;
    public final MaterialButton btnPublish;
    public final ConstraintLayout clBackground;
    public final ImageView ivHero;
    public final TextView tvDraftBadge;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Passes the component and this layout's id to RebindHolder.bind and casts the result, so a
     * holder of another type fails with ClassCastException.
     */
    @Deprecated
    public static ItemBannerGradientHeroBinding bind(View view, Object obj) {
        return (ItemBannerGradientHeroBinding) RebindHolder.bind(obj, view, R.layout.item_banner_gradient_hero);
    }

    /**
     * Forwards a null parent and attach flag false to inflateInternal, with the caller's
     * component.
     */
    @Deprecated
    public static ItemBannerGradientHeroBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemBannerGradientHeroBinding) RebindHolder.inflateInternal(layoutInflater, R.layout.item_banner_gradient_hero, null, false, obj);
    }

    /**
     * Reading BindingUtil.mapper makes sure that class is initialized before binding with a null
     * component.
     */
    public static ItemBannerGradientHeroBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return bind(view, null);
    }

    /**
     * The views arrive in this order: cta, dismiss, publish, background layout, hero image, draft
     * badge, subtitle, title. The three TextViews and the two MaterialButtons share types, so
     * swapped arguments compile silently and bind the wrong view.
     */
    public ItemBannerGradientHeroBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton cta, ImageButton dismiss, MaterialButton publish, ConstraintLayout clBackground, ImageView ivHero, TextView draftBadge, TextView subtitle, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.btnCta = cta;
        this.btnDismiss = dismiss;
        this.btnPublish = publish;
        this.clBackground = clBackground;
        this.ivHero = ivHero;
        this.tvDraftBadge = draftBadge;
        this.tvSubtitle = subtitle;
        this.tvTitle = title;
    }

    /**
     * Full form: parent, attach flag and component are handed to inflateInternal unchanged.
     */
    @Deprecated
    public static ItemBannerGradientHeroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemBannerGradientHeroBinding) RebindHolder.inflateInternal(layoutInflater, R.layout.item_banner_gradient_hero, viewGroup, z, obj);
    }

    /**
     * Null component, and through the two-argument form no parent and no attach.
     */
    public static ItemBannerGradientHeroBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return inflate(layoutInflater, null);
    }

    /**
     * Same as the four-argument form with a null component.
     */
    public static ItemBannerGradientHeroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = BindingUtil.mapper;
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
