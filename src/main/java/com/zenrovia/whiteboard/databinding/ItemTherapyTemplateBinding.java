/*
 * Declares the binding for the therapy template list item, exposing its difficulty label, name
 * label and thumbnail image as public final fields that a subclass fills in through the
 * constructor. Static inflate and bind factories create the binding from a LayoutInflater or
 * attach it to an existing view, and all of them are tied to the item_therapy_template layout. The
 * deprecated overloads take an explicit component. The others read BindingUtil.mapper first and
 * then delegate with a null component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.zenrovia.whiteboard.R;

import unnamed.RebindHolder;
import unnamed.BindingUtil;

public abstract class ItemTherapyTemplateBinding extends RebindHolder {

    @NonNull
    public final TextView templateDifficulty;
    @NonNull
    public final TextView templateName;
    @NonNull
    public final ImageView templateThumbnail;

    /**
     * _localFieldCount goes straight to RebindHolder. ItemTherapyTemplateBindingImpl passes 0
     * because this layout observes no fields.
     */
    public ItemTherapyTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView templateDifficulty
         , TextView templateName
         , ImageView templateThumbnail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.templateDifficulty = templateDifficulty;
        this.templateName = templateName;
        this.templateThumbnail = templateThumbnail;
    }

    @NonNull
    @Deprecated
    public static ItemTherapyTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return RebindHolder.<ItemTherapyTemplateBinding>inflateInternal(inflater, R.layout.item_therapy_template, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemTherapyTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns a root view that is not
        // attached to any hierarchy, so the caller has to add it.
        return RebindHolder.<ItemTherapyTemplateBinding>inflateInternal(inflater, R.layout.item_therapy_template, null, false, component);
    }

    @NonNull
    public static ItemTherapyTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches BindingUtil so its static state is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemTherapyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemTherapyTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_therapy_template.
        return (ItemTherapyTemplateBinding)RebindHolder.bind(component, view, R.layout.item_therapy_template);
    }

    public static ItemTherapyTemplateBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }
}
