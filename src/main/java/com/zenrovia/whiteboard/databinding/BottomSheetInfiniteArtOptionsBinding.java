/*
 * Binds the infinite-art options bottom sheet by plain view lookup. bind resolves twenty-two
 * required ids under the given root in a fixed order. If every view is present, it returns an
 * immutable holder with one public final field per view; otherwise it throws an exception naming
 * the first absent id. The views are three chip groups, sixteen chips, a slider with a text view,
 * and a done button. inflate builds the layout detached, then attaches it and calls bind, so the
 * holder always wraps the layout's own root.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetInfiniteArtOptionsBinding {

    /**
     * The same view bind was called with, cast to LinearLayout, and reachable only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final Chip chipCyberpunk;

    /**
     * The three ChipGroup fields hold the containers only. This class keeps no selection state, so
     * any checked chip must be read from the views themselves.
     */
    @NonNull
    public final ChipGroup chipGroupPalette;

    @NonNull
    public final ChipGroup chipGroupPattern;

    @NonNull
    public final ChipGroup chipGroupZoom;

    @NonNull
    public final Chip chipLissajous;

    @NonNull
    public final Chip chipNatureZen;

    @NonNull
    public final Chip chipNeonGlow;

    @NonNull
    public final Chip chipPastelCalm;

    @NonNull
    public final Chip chipRipple;

    @NonNull
    public final Chip chipRose;

    @NonNull
    public final Chip chipSierpinski;

    @NonNull
    public final Chip chipSnowflake;

    @NonNull
    public final Chip chipSpiral;

    @NonNull
    public final Chip chipTree;

    @NonNull
    public final Chip chipTunnel;

    @NonNull
    public final Chip chipWaveGrid;

    /**
     * Each chip field is a direct reference resolved by its own id, independent of the ChipGroup
     * that contains it.
     */
    @NonNull
    public final Chip chipZoomIn;

    @NonNull
    public final Chip chipZoomOscillate;

    @NonNull
    public final Chip chipZoomOut;

    /**
     * sliderSpeed and textSpeedValue are separate references, and nothing here links the slider's
     * value to the text, so any syncing between them is up to the caller.
     */
    @NonNull
    public final Slider sliderSpeed;

    @NonNull
    public final TextView textSpeedValue;

    /**
     * Takes twenty-three parameters: the root first, then the views in field order. bind passes
     * them in the same order, so adding a view means updating the field list, this parameter list
     * and the call in bind together.
     */
    private BottomSheetInfiniteArtOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnDone, @NonNull Chip chipCyberpunk,
            @NonNull ChipGroup chipGroupPalette, @NonNull ChipGroup chipGroupPattern,
            @NonNull ChipGroup chipGroupZoom, @NonNull Chip chipLissajous,
            @NonNull Chip chipNatureZen, @NonNull Chip chipNeonGlow, @NonNull Chip chipPastelCalm,
            @NonNull Chip chipRipple, @NonNull Chip chipRose, @NonNull Chip chipSierpinski,
            @NonNull Chip chipSnowflake, @NonNull Chip chipSpiral, @NonNull Chip chipTree,
            @NonNull Chip chipTunnel, @NonNull Chip chipWaveGrid, @NonNull Chip chipZoomIn,
            @NonNull Chip chipZoomOscillate, @NonNull Chip chipZoomOut, @NonNull Slider sliderSpeed,
            @NonNull TextView textSpeedValue) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.chipCyberpunk = chipCyberpunk;
        this.chipGroupPalette = chipGroupPalette;
        this.chipGroupPattern = chipGroupPattern;
        this.chipGroupZoom = chipGroupZoom;
        this.chipLissajous = chipLissajous;
        this.chipNatureZen = chipNatureZen;
        this.chipNeonGlow = chipNeonGlow;
        this.chipPastelCalm = chipPastelCalm;
        this.chipRipple = chipRipple;
        this.chipRose = chipRose;
        this.chipSierpinski = chipSierpinski;
        this.chipSnowflake = chipSnowflake;
        this.chipSpiral = chipSpiral;
        this.chipTree = chipTree;
        this.chipTunnel = chipTunnel;
        this.chipWaveGrid = chipWaveGrid;
        this.chipZoomIn = chipZoomIn;
        this.chipZoomOscillate = chipZoomOscillate;
        this.chipZoomOut = chipZoomOut;
        this.sliderSpeed = sliderSpeed;
        this.textSpeedValue = textSpeedValue;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetInfiniteArtOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent set to false, so the returned root is
        // unattached and has no layout params generated by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetInfiniteArtOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false here, the parent, when given, only supplies layout params.
        // Attaching happens in the next step so that bind sees the inflated root rather than the
        // parent. Passing attachToParent as true with a null parent fails in addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_infinite_art_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetInfiniteArtOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the resource id before the lookup, so after a break the id variable
        // identifies the view that failed. The ids are snake_case resources mapped to camelCase
        // fields; for example, R.id.btn_done maps to btnDone.
        missingId: {
            id = R.id.btn_done;
            // ViewBindings.findChildViewById looks only among the descendants of rootView. A
            // matching id on a view of the wrong class throws a ClassCastException at this cast
            // instead of reaching the null check.
            MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.chip_cyberpunk;
            Chip chipCyberpunk = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipCyberpunk == null) {
                break missingId;
            }

            id = R.id.chip_group_palette;
            ChipGroup chipGroupPalette = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroupPalette == null) {
                break missingId;
            }

            id = R.id.chip_group_pattern;
            ChipGroup chipGroupPattern = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroupPattern == null) {
                break missingId;
            }

            id = R.id.chip_group_zoom;
            ChipGroup chipGroupZoom = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroupZoom == null) {
                break missingId;
            }

            // Lookups run in the order written, so when several views are absent the exception
            // reports whichever comes first. For example, chip_lissajous is reported before
            // chip_rose.
            id = R.id.chip_lissajous;
            Chip chipLissajous = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipLissajous == null) {
                break missingId;
            }

            id = R.id.chip_nature_zen;
            Chip chipNatureZen = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipNatureZen == null) {
                break missingId;
            }

            id = R.id.chip_neon_glow;
            Chip chipNeonGlow = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipNeonGlow == null) {
                break missingId;
            }

            id = R.id.chip_pastel_calm;
            Chip chipPastelCalm = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipPastelCalm == null) {
                break missingId;
            }

            id = R.id.chip_ripple;
            Chip chipRipple = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipRipple == null) {
                break missingId;
            }

            id = R.id.chip_rose;
            Chip chipRose = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipRose == null) {
                break missingId;
            }

            id = R.id.chip_sierpinski;
            Chip chipSierpinski = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipSierpinski == null) {
                break missingId;
            }

            id = R.id.chip_snowflake;
            Chip chipSnowflake = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipSnowflake == null) {
                break missingId;
            }

            id = R.id.chip_spiral;
            Chip chipSpiral = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipSpiral == null) {
                break missingId;
            }

            id = R.id.chip_tree;
            Chip chipTree = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipTree == null) {
                break missingId;
            }

            id = R.id.chip_tunnel;
            Chip chipTunnel = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipTunnel == null) {
                break missingId;
            }

            id = R.id.chip_wave_grid;
            Chip chipWaveGrid = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipWaveGrid == null) {
                break missingId;
            }

            id = R.id.chip_zoom_in;
            Chip chipZoomIn = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipZoomIn == null) {
                break missingId;
            }

            id = R.id.chip_zoom_oscillate;
            Chip chipZoomOscillate = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipZoomOscillate == null) {
                break missingId;
            }

            id = R.id.chip_zoom_out;
            Chip chipZoomOut = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipZoomOut == null) {
                break missingId;
            }

            // The slider and the text view are checked last, so a missing slider is reported only
            // after all the chips and groups have been found.
            id = R.id.slider_speed;
            Slider sliderSpeed = (Slider) ViewBindings.findChildViewById(rootView, id);
            if (sliderSpeed == null) {
                break missingId;
            }

            id = R.id.text_speed_value;
            TextView textSpeedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSpeedValue == null) {
                break missingId;
            }

            // Reached only after all twenty-two null checks pass. The cast requires rootView
            // itself to be a LinearLayout; otherwise it throws a ClassCastException.
            return new BottomSheetInfiniteArtOptionsBinding((LinearLayout) rootView, btnDone,
                    chipCyberpunk, chipGroupPalette, chipGroupPattern, chipGroupZoom, chipLissajous,
                    chipNatureZen, chipNeonGlow, chipPastelCalm, chipRipple, chipRose,
                    chipSierpinski, chipSnowflake, chipSpiral, chipTree, chipTunnel, chipWaveGrid,
                    chipZoomIn, chipZoomOscillate, chipZoomOut, sliderSpeed, textSpeedValue);
        }
        // getResourceName returns the package-qualified package:type/entry form. For example, a
        // missing chip_tunnel produces a message ending in ":id/chip_tunnel".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a holder with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
