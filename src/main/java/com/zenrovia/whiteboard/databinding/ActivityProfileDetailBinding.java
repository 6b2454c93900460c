/*
 * Declares the profile-detail binding: public final references to the app bar, backdrop, profile
 * picture, follow, message and overflow buttons, stat rows, tab strip and art list, plus a
 * protected user slot. Being abstract, it is built only through a subclass, which passes every
 * view to the constructor and implements setUser. The static inflate and bind helpers all reach
 * RebindHolder with R.layout.activity_profile_detail. The shorter forms pass a null component down
 * to the deprecated overloads, which do the work.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ActivityProfileDetailBinding extends RebindHolder {

    public final AppBarLayout appBar;

    public final MaterialButton btnFollow;

    public final MaterialButton btnMessage;

    public final ImageButton btnOverflow;

    public final ImageView ivBackdrop;

    public final ShapeableImageView ivProfilePic;

    public final LinearLayout layoutActions;

    public final LinearLayout layoutStats;

    public final RecyclerView rvUserArts;

    /**
     * The subclass's setUser writes this field, and getUser returns it unchanged.
     */
    protected User mUser;

    /**
     * The three stat rows are nested ItemStatBinding objects rather than plain views, so their
     * inner views are reached through them. Each may be null when the subclass found no view for
     * its slot.
     */
    public final ItemStatBinding statFollowers;

    public final ItemStatBinding statFollowing;

    public final ItemStatBinding statPosts;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public final TextView tvBio;

    public final TextView tvFullName;

    public ActivityProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , MaterialButton btnFollow
        , MaterialButton btnMessage
        , ImageButton btnOverflow
        , ImageView ivBackdrop
        , ShapeableImageView ivProfilePic
        , LinearLayout layoutActions
        , LinearLayout layoutStats
        , RecyclerView rvUserArts
        , ItemStatBinding statFollowers
        , ItemStatBinding statFollowing
        , ItemStatBinding statPosts
        , TabLayout tabLayout
        , MaterialToolbar toolbar
        , TextView tvBio
        , TextView tvFullName
    ) {
        // The local field count goes to RebindHolder. The remaining arguments are stored exactly
        // as given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnFollow = btnFollow;
        this.btnMessage = btnMessage;
        this.btnOverflow = btnOverflow;
        this.ivBackdrop = ivBackdrop;
        this.ivProfilePic = ivProfilePic;
        this.layoutActions = layoutActions;
        this.layoutStats = layoutStats;
        this.rvUserArts = rvUserArts;
        this.statFollowers = statFollowers;
        this.statFollowing = statFollowing;
        this.statPosts = statPosts;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvBio = tvBio;
        this.tvFullName = tvFullName;
    }

    /**
     * getUser reads mUser, so an implementation must store the argument there for the getter to
     * reflect it.
     */
    public abstract void setUser(@Nullable User user);

    public User getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches the shared mapper; no component is passed on
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // A bare null resolves to the (LayoutInflater, Object) overload. That overload inflates
        // with no parent, without attaching, and with a null component.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate forms end in inflateInternal with this screen's layout id. The
        // explicit type argument fixes the type the caller receives.
        return RebindHolder.<ActivityProfileDetailBinding>inflateInternal(inflater, R.layout.activity_profile_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return RebindHolder.<ActivityProfileDetailBinding>inflateInternal(inflater, R.layout.activity_profile_detail, null, false, component);
    }

    public static ActivityProfileDetailBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to the component overload below with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires RebindHolder.bind to return this binding type for the given layout id.
        // Any other object throws ClassCastException here, while null passes through.
        return (ActivityProfileDetailBinding)RebindHolder.bind(component, view, R.layout.activity_profile_detail);
    }
}
