/*
 * View-binding base for the activity_art_detail layout, exposing its back button and its
 * RecyclerView as public final fields. Callers get an instance through the static inflate or bind
 * methods, which hand the layout id to ViewDataBinding and cast the object it returns to this
 * type; the overloads without a component argument first read BindingUtil.mapper and then delegate
 * to the deprecated overloads with a null component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.ViewDataBinding;

public abstract class ActivityArtDetailBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final RecyclerView rvArtDetail;

    /**
     * Only stores the two view handles after the base constructor runs; localFieldCount is
     * forwarded unchanged.
     */
    public ActivityArtDetailBinding(@Nullable Object component, @NonNull View root, int localFieldCount, @NonNull MaterialButton btnBack, @NonNull RecyclerView rvArtDetail) {
        super(component, root, localFieldCount);
        this.btnBack = btnBack;
        this.rvArtDetail = rvArtDetail;
    }

    @NonNull
    @Deprecated
    public static ActivityArtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a view hierarchy itself.
        return (ActivityArtDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_art_detail, null, false, component);
    }

    @NonNull
    public static ActivityArtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityArtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityArtDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_art_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to inflate(inflater, Object) with a null component, so the result has no parent
        // and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityArtDetailBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static ActivityArtDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // May return null, as the annotation says; the cast throws ClassCastException if the
        // object returned is not this binding type.
        return (ActivityArtDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_art_detail);
    }
}
