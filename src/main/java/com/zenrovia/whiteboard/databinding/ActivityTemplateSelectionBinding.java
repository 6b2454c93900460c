/*
 * Declares typed view fields for the template selection layout, plus static factories that inflate
 * or wrap a view and return a binding for R.layout.activity_template_selection. The constructor
 * only stores the views it is given, so a subclass must find and cast them first; the fields are
 * final afterwards. Each factory ends in RebindHolder.inflateInternal or the inherited bind, and
 * then casts the result to this type. The deprecated overloads take a component, and the others
 * call them with null in its place.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ActivityTemplateSelectionBinding extends RebindHolder {

    @NonNull
    public final Chip chipAll;

    @NonNull
    public final Chip chipAnimals;

    @NonNull
    public final Chip chipArchitecture;

    @NonNull
    public final Chip chipBirds;

    @NonNull
    public final Chip chipCharacters;

    @NonNull
    public final Chip chipFlowers;

    @NonNull
    public final Chip chipGlow;

    @NonNull
    public final ChipGroup chipGroupCategories;

    @NonNull
    public final Chip chipNature;

    @NonNull
    public final Chip chipObjects;

    @NonNull
    public final Chip chipPatterns;

    @NonNull
    public final Chip chipSeasonal;

    @NonNull
    public final ProgressBar progressTemplates;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvEmpty;

    /**
     * After _localFieldCount, the parameters follow alphabetical field order, not layout order. A
     * subclass must pass them in exactly this order. Eleven of them are Chip, so swapping two
     * chips still compiles but stores the wrong chip in each field.
     */
    public ActivityTemplateSelectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Chip chipAll, Chip chipAnimals, Chip chipArchitecture, Chip chipBirds,
        Chip chipCharacters, Chip chipFlowers, Chip chipGlow, ChipGroup chipGroupCategories,
        Chip chipNature, Chip chipObjects, Chip chipPatterns, Chip chipSeasonal,
        ProgressBar progressTemplates, RecyclerView rvTemplates, MaterialToolbar toolbar,
        TextView tvEmpty) {
        // _localFieldCount goes to the base unchanged; the Impl subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.chipAll = chipAll;
        this.chipAnimals = chipAnimals;
        this.chipArchitecture = chipArchitecture;
        this.chipBirds = chipBirds;
        this.chipCharacters = chipCharacters;
        this.chipFlowers = chipFlowers;
        this.chipGlow = chipGlow;
        this.chipGroupCategories = chipGroupCategories;
        this.chipNature = chipNature;
        this.chipObjects = chipObjects;
        this.chipPatterns = chipPatterns;
        this.chipSeasonal = chipSeasonal;
        this.progressTemplates = progressTemplates;
        this.rvTemplates = rvTemplates;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }

    @Deprecated
    @NonNull
    public static ActivityTemplateSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout id is fixed here. The cast throws ClassCastException if inflateInternal
        // returns a binding of some other type.
        return ((ActivityTemplateSelectionBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_template_selection, parent, attachToParent, component));
    }

    @Deprecated
    @NonNull
    public static ActivityTemplateSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false for attachToParent, and forwards the caller's component.
        return ((ActivityTemplateSelectionBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_template_selection, null, false, component));
    }

    @Deprecated
    public static ActivityTemplateSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view the caller already has instead of inflating a new one. It uses the same
        // layout id and the same cast as the inflate overloads.
        return (ActivityTemplateSelectionBinding) bind(component, view, R.layout.activity_template_selection);
    }

    @NonNull
    public static ActivityTemplateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // With two arguments and a null literal, this resolves to inflate(LayoutInflater, Object),
        // the only two-argument overload. The component is therefore null.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityTemplateSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards to the four-argument overload; parent and attachToParent pass through unchanged
        // and the component becomes null.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ActivityTemplateSelectionBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to bind(View, Object) with a null component. The inherited bind(Object, View,
        // int) needs three arguments, so it is not chosen here.
        return bind(view, null);
    }
}
