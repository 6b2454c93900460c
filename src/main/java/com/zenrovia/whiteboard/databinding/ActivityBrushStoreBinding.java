/*
 * View-binding base for the activity_brush_store layout, holding fourteen view handles: a toolbar,
 * a search field and its wrapper, six filter chips and a chip group, a tab bar, the list, an
 * empty-state text and a progress bar. Callers obtain instances through the static inflate and
 * bind methods, which pass R.layout.activity_brush_store to ViewDataBinding and cast the result;
 * the component-free overloads read BindingUtil.mapper before delegating with a null component.
 * Fields are final and assigned once in the constructor, so a binding keeps pointing at the views
 * it was built with.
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.ViewDataBinding;

public abstract class ActivityBrushStoreBinding extends ViewDataBinding {

    @NonNull
    public final Chip chipFilterCharcoal;

    @NonNull
    public final Chip chipFilterNew;

    @NonNull
    public final Chip chipFilterSpecial;

    @NonNull
    public final Chip chipFilterSplatter;

    @NonNull
    public final Chip chipFilterTrending;

    @NonNull
    public final Chip chipFilterWatercolor;

    @NonNull
    public final ChipGroup chipGroupFilter;

    @NonNull
    public final TextInputEditText etSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvBrushStore;

    @NonNull
    public final TextInputLayout searchBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvEmptyState;

    /**
     * Parameters come in alphabetical field order, not in the order of the id table used to map
     * them, so a subclass must line each view up with its position; the base constructor runs
     * first with localFieldCount.
     */
    public ActivityBrushStoreBinding(@Nullable Object component, @NonNull View root, int localFieldCount, @NonNull Chip chipFilterCharcoal, @NonNull Chip chipFilterNew, @NonNull Chip chipFilterSpecial, @NonNull Chip chipFilterSplatter, @NonNull Chip chipFilterTrending, @NonNull Chip chipFilterWatercolor, @NonNull ChipGroup chipGroupFilter, @NonNull TextInputEditText etSearch, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBrushStore, @NonNull TextInputLayout searchBar, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmptyState) {
        super(component, root, localFieldCount);
        this.chipFilterCharcoal = chipFilterCharcoal;
        this.chipFilterNew = chipFilterNew;
        this.chipFilterSpecial = chipFilterSpecial;
        this.chipFilterSplatter = chipFilterSplatter;
        this.chipFilterTrending = chipFilterTrending;
        this.chipFilterWatercolor = chipFilterWatercolor;
        this.chipGroupFilter = chipGroupFilter;
        this.etSearch = etSearch;
        this.progressBar = progressBar;
        this.rvBrushStore = rvBrushStore;
        this.searchBar = searchBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvEmptyState = tvEmptyState;
    }

    @NonNull
    @Deprecated
    public static ActivityBrushStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the returned binding's root is detached and the caller
        // adds it to a hierarchy.
        return (ActivityBrushStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brush_store,
                null, false, component);
    }

    @NonNull
    public static ActivityBrushStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityBrushStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in inflateInternal with the same layout id, differing only in
        // parent and attach flag.
        return (ActivityBrushStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brush_store,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBrushStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Chains to inflate(inflater, Object) with null, which in turn inflates with a null parent
        // and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityBrushStoreBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static ActivityBrushStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the annotation allows a null result, and the cast fails
        // with ClassCastException if the object returned is of another binding type.
        return (ActivityBrushStoreBinding) ViewDataBinding.bind(component, view, R.layout.activity_brush_store);
    }
}
