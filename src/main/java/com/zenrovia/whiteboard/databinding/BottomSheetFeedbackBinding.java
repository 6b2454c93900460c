/*
 * Base data-binding class for the feedback bottom sheet. It holds final references to the category
 * chip group and five chips, the message input and its layout, a device-info switch and the submit
 * button. It also exposes static factories that inflate the layout or bind an existing view. The
 * plain factories forward to the deprecated ones with a null component, and those delegate to
 * RebindHolder with the bottom_sheet_feedback layout id. The subclass feeds the view references
 * into the constructor.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class BottomSheetFeedbackBinding extends RebindHolder {

    @NonNull
    public final MaterialButton btnSubmitFeedback;

    @NonNull
    public final Chip chipBug;

    @NonNull
    public final ChipGroup chipGroupCategory;

    @NonNull
    public final Chip chipIdea;

    @NonNull
    public final Chip chipLoveIt;

    @NonNull
    public final Chip chipOther;

    @NonNull
    public final Chip chipPerformance;

    @NonNull
    public final TextInputEditText etMessage;

    @NonNull
    public final SwitchMaterial switchDeviceInfo;

    @NonNull
    public final TextInputLayout tilMessage;

    /**
     * The parameter order, not the layout order, decides which mapped view each field receives, so
     * the subclass must pass views in exactly this sequence. _localFieldCount is forwarded to
     * RebindHolder unchanged.
     */
    public BottomSheetFeedbackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btnSubmitFeedback, Chip chipBug,
            ChipGroup chipGroupCategory, Chip chipIdea, Chip chipLoveIt, Chip chipOther,
            Chip chipPerformance, TextInputEditText etMessage, SwitchMaterial switchDeviceInfo,
            TextInputLayout tilMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitFeedback = btnSubmitFeedback;
        this.chipBug = chipBug;
        this.chipGroupCategory = chipGroupCategory;
        this.chipIdea = chipIdea;
        this.chipLoveIt = chipLoveIt;
        this.chipOther = chipOther;
        this.chipPerformance = chipPerformance;
        this.etMessage = etMessage;
        this.switchDeviceInfo = switchDeviceInfo;
        this.tilMessage = tilMessage;
    }

    @NonNull
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // root may be null when attachToRoot is false; whether to attach is left to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return unnamed.RebindHolder.<BottomSheetFeedbackBinding>inflateInternal(inflater, R.layout.bottom_sheet_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to the overload taking a component, which inflates with no parent and does not
        // attach.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The same layout id as the other factories, so every overload builds the binding for
        // bottom_sheet_feedback.
        return unnamed.RebindHolder.<BottomSheetFeedbackBinding>inflateInternal(inflater, R.layout.bottom_sheet_feedback, null, false, component);
    }

    public static BottomSheetFeedbackBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static BottomSheetFeedbackBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the RebindHolder result to this type, so the cast holds only if the binding
        // built for the view is a BottomSheetFeedbackBinding.
        return (BottomSheetFeedbackBinding)unnamed.RebindHolder.bind(component, view, R.layout.bottom_sheet_feedback);
    }
}
