/*
 * View-binding base for the activity_color_therapy screen, exposing seventeen views as public
 * final fields: the app bar and toolbar, a completion progress indicator, the ColorTherapyView and
 * TherapyParticleView custom views, undo, redo, glow, music and publish buttons, a
 * MaterialButtonToggleGroup plus tap and brush mode buttons, the palette tabs, the color list, a
 * publish overlay frame and a status text. Callers build it with the static inflate or bind
 * methods, which pass R.layout.activity_color_therapy to ViewDataBinding and cast what comes back;
 * overloads without a component read BindingUtil.mapper and then delegate with a null component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyView;
import com.zenrovia.whiteboard.colortherapy.TherapyParticleView;

import unnamed.BindingUtil;
import unnamed.ViewDataBinding;

public abstract class ActivityColorTherapyBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton btnGlow;

    @NonNull
    public final MaterialButton btnModeBrush;

    @NonNull
    public final MaterialButton btnModeTap;

    @NonNull
    public final MaterialButton btnMusic;

    @NonNull
    public final MaterialButton btnPublish;

    @NonNull
    public final MaterialButton btnRedo;

    @NonNull
    public final MaterialButton btnUndo;

    /**
     * Typed as the app's own ColorTherapyView, so the layout must use that class for this id or
     * the subclass cast fails.
     */
    @NonNull
    public final ColorTherapyView colorTherapyView;

    @NonNull
    public final MaterialButtonToggleGroup fillModeGroup;

    @NonNull
    public final LinearLayout paletteTabs;

    @NonNull
    public final TherapyParticleView particleView;

    @NonNull
    public final LinearProgressIndicator progressCompletion;

    @NonNull
    public final FrameLayout publishOverlay;

    @NonNull
    public final RecyclerView rvColors;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvPublishStatus;

    /**
     * Seventeen views follow in alphabetical field order; a subclass must pass each in its
     * matching position, since two MaterialButtons swapped would still compile but bind the wrong
     * button.
     */
    public ActivityColorTherapyBinding(@Nullable Object component, @NonNull View root, int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnGlow, @NonNull MaterialButton btnModeBrush, @NonNull MaterialButton btnModeTap, @NonNull MaterialButton btnMusic, @NonNull MaterialButton btnPublish, @NonNull MaterialButton btnRedo, @NonNull MaterialButton btnUndo, @NonNull ColorTherapyView colorTherapyView, @NonNull MaterialButtonToggleGroup fillModeGroup, @NonNull LinearLayout paletteTabs, @NonNull TherapyParticleView particleView, @NonNull LinearProgressIndicator progressCompletion, @NonNull FrameLayout publishOverlay, @NonNull RecyclerView rvColors, @NonNull MaterialToolbar toolbar, @NonNull TextView tvPublishStatus) {
        super(component, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnGlow = btnGlow;
        this.btnModeBrush = btnModeBrush;
        this.btnModeTap = btnModeTap;
        this.btnMusic = btnMusic;
        this.btnPublish = btnPublish;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        this.colorTherapyView = colorTherapyView;
        this.fillModeGroup = fillModeGroup;
        this.paletteTabs = paletteTabs;
        this.particleView = particleView;
        this.progressCompletion = progressCompletion;
        this.publishOverlay = publishOverlay;
        this.rvColors = rvColors;
        this.toolbar = toolbar;
        this.tvPublishStatus = tvPublishStatus;
    }

    @NonNull
    @Deprecated
    public static ActivityColorTherapyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: null parent, attachToRoot false.
        return (ActivityColorTherapyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_color_therapy,
                null, false, component);
    }

    @NonNull
    public static ActivityColorTherapyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Reaches inflateInternal through the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityColorTherapyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityColorTherapyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_color_therapy,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityColorTherapyBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to the deprecated inflate(inflater, Object) with null, so the root comes back
        // unattached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityColorTherapyBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding utility is initialized
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Delegates to the @Nullable overload below with no component.
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static ActivityColorTherapyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the result may be null per the annotation, and
        // the cast throws if the returned binding is another type.
        return (ActivityColorTherapyBinding) ViewDataBinding.bind(component, view, R.layout.activity_color_therapy);
    }
}
