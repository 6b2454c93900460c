/*
 * Declares the data-binding base for the dot-to-dot templates bottom sheet, which holds its one
 * RecyclerView and offers static factories that either inflate the layout or attach to a view that
 * is already inflated. The non-deprecated overloads pass a null component to the deprecated ones,
 * and those hand the bottom_sheet_dot_to_dot_templates layout id to RebindHolder to do the
 * inflation or lookup. The concrete subclass supplies the view reference through the constructor.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class BottomSheetDotToDotTemplatesBinding extends RebindHolder {

    /**
     * Set once by the subclass constructor from its mapped view array, so it stays fixed for the
     * life of the binding.
     */
    @NonNull
    public final RecyclerView rvDotTemplates;

    /**
     * The local field count is passed to RebindHolder unchanged; the RecyclerView must already be
     * resolved by the caller.
     */
    public BottomSheetDotToDotTemplatesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvDotTemplates) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDotTemplates = rvDotTemplates;
    }

    @NonNull
    public static BottomSheetDotToDotTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static BottomSheetDotToDotTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type, so callers get this binding type
        // without a cast here.
        return unnamed.RebindHolder.<BottomSheetDotToDotTemplatesBinding>inflateInternal(inflater, R.layout.bottom_sheet_dot_to_dot_templates, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetDotToDotTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static BottomSheetDotToDotTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates detached, with a null parent and attach set to false, so the caller must
        // add the root to a hierarchy.
        return unnamed.RebindHolder.<BottomSheetDotToDotTemplatesBinding>inflateInternal(inflater, R.layout.bottom_sheet_dot_to_dot_templates, null, false, component);
    }

    public static BottomSheetDotToDotTemplatesBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static BottomSheetDotToDotTemplatesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells RebindHolder which binding to build for the view, and the result is
        // narrowed to this type.
        return (BottomSheetDotToDotTemplatesBinding)unnamed.RebindHolder.bind(component, view, R.layout.bottom_sheet_dot_to_dot_templates);
    }
}
