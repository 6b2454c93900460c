/*
 * Declares the typed handle for the follow-list layout: six public final views set once by the
 * constructor, plus static factories that inflate or bind R.layout.activity_follow_list. The
 * layout binds no variables, so there is no getter or abstract setter. The public factories read
 * BindingUtil.mapper and forward to the deprecated overloads with a null component, which call
 * RebindHolder.inflateInternal or bind and cast the result to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zenrovia.whiteboard.R;

import unnamed.RebindHolder;
import unnamed.BindingUtil;

public abstract class ActivityFollowListBinding extends RebindHolder {

    public final ProgressBar progressBar;
    public final RecyclerView rvUsers;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final TextView tvEmpty;
    public final TextView tvTitle;

    /**
     * Parameters are matched by position, in alphabetical order. tvEmpty and tvTitle are both
     * TextView, so swapping them compiles but wires the wrong views.
     */
    public ActivityFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , RecyclerView rvUsers
        , TabLayout tabLayout
        , MaterialToolbar toolbar
        , TextView tvEmpty
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rvUsers = rvUsers;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }


    @CheckResult
    @NonNull
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // reading the mapper makes sure it is initialised
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @CheckResult
    @NonNull
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Inflates detached: no parent, and attachToRoot is false.
        return inflate(inflater, null);
    }
    @CheckResult
    @NonNull
    public static ActivityFollowListBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Binds an already inflated view hierarchy instead of creating one.
        return bind(view, null);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding returned for this layout id is not an
        // ActivityFollowListBinding.
        return (ActivityFollowListBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_follow_list,
                root, attachToRoot, component);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false; the caller places
        // the returned root.
        return (ActivityFollowListBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_follow_list,
                null, false, component);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityFollowListBinding bind(@NonNull View view, @Nullable Object component) {
        // In this call the component comes first, then the view and the layout id.
        return (ActivityFollowListBinding)bind(component, view, R.layout.activity_follow_list);
    }
}
