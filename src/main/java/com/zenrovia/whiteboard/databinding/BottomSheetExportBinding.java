/*
 * Binds the export bottom sheet's views by plain view lookup. bind walks a fixed list of twelve
 * ids under the given root and either builds an immutable holder whose public fields point at
 * those views, or throws an exception naming the first id it could not find. inflate creates the
 * layout and hands its root to bind, attaching it to the parent only afterwards. Callers read the
 * format radios, resolution chips, JPEG quality slider and section, transparency switch and the
 * two action buttons straight from the fields.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetExportBinding {

    /**
     * Kept private and exposed through getRoot; it is the same view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnExportGallery;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final ChipGroup cgResolution;

    @NonNull
    public final Chip chip1x;

    @NonNull
    public final Chip chip2x;

    @NonNull
    public final Chip chip4x;

    @NonNull
    public final LinearLayout jpegQualitySection;

    @NonNull
    public final RadioButton rbJpeg;

    @NonNull
    public final RadioButton rbPng;

    @NonNull
    public final RadioGroup rgFormat;

    @NonNull
    public final Slider sliderJpegQuality;

    @NonNull
    public final SwitchMaterial switchTransparent;

    /**
     * Private, so instances come only from bind, which has already null-checked every view before
     * calling here.
     */
    private BottomSheetExportBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnExportGallery, @NonNull MaterialButton btnShare,
            @NonNull ChipGroup cgResolution, @NonNull Chip chip1x, @NonNull Chip chip2x,
            @NonNull Chip chip4x, @NonNull LinearLayout jpegQualitySection,
            @NonNull RadioButton rbJpeg, @NonNull RadioButton rbPng, @NonNull RadioGroup rgFormat,
            @NonNull Slider sliderJpegQuality, @NonNull SwitchMaterial switchTransparent) {
        this.rootView = rootView;
        this.btnExportGallery = btnExportGallery;
        this.btnShare = btnShare;
        this.cgResolution = cgResolution;
        this.chip1x = chip1x;
        this.chip2x = chip2x;
        this.chip4x = chip4x;
        this.jpegQualitySection = jpegQualitySection;
        this.rbJpeg = rbJpeg;
        this.rbPng = rbPng;
        this.rgFormat = rgFormat;
        this.sliderJpegQuality = sliderJpegQuality;
        this.switchTransparent = switchTransparent;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only generates layout
        // params, and attaching is done separately so that bind always receives the layout root
        // rather than the parent. If attachToParent is true and the parent is null, addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetExportBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block. Each lookup stores its id first, so a break leaves id naming exactly the
        // view that was not found. Reaching the return means all twelve views were found.
        missingId: {
            id = R.id.btnExportGallery;
            // findChildViewById searches the descendants of rootView, not rootView itself. A view
            // found with the wrong class fails at this cast with a ClassCastException instead of
            // reaching the null check.
            MaterialButton btnExportGallery = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnExportGallery == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cgResolution;
            ChipGroup cgResolution = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (cgResolution == null) {
                break missingId;
            }

            id = R.id.chip1x;
            Chip chip1x = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chip1x == null) {
                break missingId;
            }

            id = R.id.chip2x;
            Chip chip2x = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chip2x == null) {
                break missingId;
            }

            id = R.id.chip4x;
            Chip chip4x = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chip4x == null) {
                break missingId;
            }

            id = R.id.jpegQualitySection;
            LinearLayout jpegQualitySection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (jpegQualitySection == null) {
                break missingId;
            }

            id = R.id.rbJpeg;
            RadioButton rbJpeg = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbJpeg == null) {
                break missingId;
            }

            id = R.id.rbPng;
            RadioButton rbPng = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbPng == null) {
                break missingId;
            }

            id = R.id.rgFormat;
            RadioGroup rgFormat = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgFormat == null) {
                break missingId;
            }

            id = R.id.sliderJpegQuality;
            Slider sliderJpegQuality = (Slider) ViewBindings.findChildViewById(rootView, id);
            if (sliderJpegQuality == null) {
                break missingId;
            }

            id = R.id.switchTransparent;
            SwitchMaterial switchTransparent = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchTransparent == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; binding any other kind of view throws a
            // ClassCastException here.
            return new BottomSheetExportBinding((LinearLayout) rootView, btnExportGallery, btnShare,
                    cgResolution, chip1x, chip2x, chip4x, jpegQualitySection, rbJpeg, rbPng,
                    rgFormat, sliderJpegQuality, switchTransparent);
        }
        // getResourceName gives the package-qualified package:type/entry form. For example, a
        // missing rbPng produces a message ending in ":id/rbPng".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at the first missing id, so views after it in the sequence are never checked and
        // no partial holder is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
