/*
 * Declares the streak-detail binding: public final references to the flame icon, streak count and
 * label, status chip, statistics texts, weekly row, milestone container, heatmap, freeze count and
 * restore and share buttons. Being abstract, it is built only through a subclass that passes every
 * view to the constructor. It declares no binding variable, so it carries only view references.
 * The static inflate and bind helpers all reach RebindHolder with R.layout.activity_streak_detail,
 * the shorter forms passing a null component to the deprecated overloads.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.views.StreakHeatmapView;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ActivityStreakDetailBinding extends RebindHolder {

    public final MaterialButton btnRestoreStreak;

    public final MaterialButton btnShareStreak;

    public final Chip chipStatus;

    /**
     * Typed as the app's own StreakHeatmapView rather than a framework view, so callers can use
     * that class's members directly.
     */
    public final StreakHeatmapView heatmapView;

    public final ImageView ivFlame;

    public final LinearLayout milestonesContainer;

    public final MaterialToolbar toolbar;

    public final TextView tvFreezeCount;

    public final TextView tvMotivational;

    public final TextView tvNextMilestone;

    public final TextView tvStatCurrentStreak;

    public final TextView tvStatLongestStreak;

    public final TextView tvStatPerfectMonths;

    public final TextView tvStatTotalDays;

    public final TextView tvStreakCount;

    public final TextView tvStreakLabel;

    public final LinearLayout weeklyRow;

    public ActivityStreakDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnRestoreStreak
        , MaterialButton btnShareStreak
        , Chip chipStatus
        , StreakHeatmapView heatmapView
        , ImageView ivFlame
        , LinearLayout milestonesContainer
        , MaterialToolbar toolbar
        , TextView tvFreezeCount
        , TextView tvMotivational
        , TextView tvNextMilestone
        , TextView tvStatCurrentStreak
        , TextView tvStatLongestStreak
        , TextView tvStatPerfectMonths
        , TextView tvStatTotalDays
        , TextView tvStreakCount
        , TextView tvStreakLabel
        , LinearLayout weeklyRow
    ) {
        // The local field count goes to RebindHolder. Each view is then stored exactly as passed,
        // with no null checks, so a null reference fails only when it is first used.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRestoreStreak = btnRestoreStreak;
        this.btnShareStreak = btnShareStreak;
        this.chipStatus = chipStatus;
        this.heatmapView = heatmapView;
        this.ivFlame = ivFlame;
        this.milestonesContainer = milestonesContainer;
        this.toolbar = toolbar;
        this.tvFreezeCount = tvFreezeCount;
        this.tvMotivational = tvMotivational;
        this.tvNextMilestone = tvNextMilestone;
        this.tvStatCurrentStreak = tvStatCurrentStreak;
        this.tvStatLongestStreak = tvStatLongestStreak;
        this.tvStatPerfectMonths = tvStatPerfectMonths;
        this.tvStatTotalDays = tvStatTotalDays;
        this.tvStreakCount = tvStreakCount;
        this.tvStreakLabel = tvStreakLabel;
        this.weeklyRow = weeklyRow;
    }

    @NonNull
    public static ActivityStreakDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches the shared mapper; no component is passed on
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards root and attachToRoot unchanged to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityStreakDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // A bare null resolves to the (LayoutInflater, Object) overload. That overload inflates
        // with no parent, without attaching, and with a null component.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityStreakDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate forms end in inflateInternal with this screen's layout id. The
        // explicit type argument fixes the type the caller gets back.
        return RebindHolder.<ActivityStreakDetailBinding>inflateInternal(inflater, R.layout.activity_streak_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityStreakDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return RebindHolder.<ActivityStreakDetailBinding>inflateInternal(inflater, R.layout.activity_streak_detail, null, false, component);
    }

    public static ActivityStreakDetailBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Delegates to the overload below with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityStreakDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires RebindHolder.bind to return this binding type for the given layout id.
        // Anything else throws ClassCastException, while null passes through.
        return (ActivityStreakDetailBinding)RebindHolder.bind(component, view, R.layout.activity_streak_detail);
    }
}
