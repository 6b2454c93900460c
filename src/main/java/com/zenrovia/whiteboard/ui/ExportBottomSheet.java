/*
 * Collects export options and hands an ExportConfig to the listener, either to save to the gallery
 * or to share, then closes the sheet. The options are PNG or JPEG, JPEG quality, a 1x, 2x or 4x
 * resolution multiplier, and a transparent background. The format radio group shows the quality
 * slider only for JPEG and the transparency switch only for PNG. buildConfig reads all the
 * controls only when a button is clicked, so the config always reflects their final state.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrovia.whiteboard.R;

public class ExportBottomSheet extends BottomSheetDialogFragment {

    /**
     * Immutable value passed to the listener; the fields are set once in the constructor.
     */
    public static class ExportConfig {
        public final Format format;
        /**
         * Filled from the slider whatever the format, so it holds a value for PNG too.
         */
        public final int quality;
        public final int multiplier;
        public final boolean transparentBg;

        public ExportConfig(Format format, int quality, int multiplier, boolean transparentBg) {
            this.format = format;
            this.quality = quality;
            this.multiplier = multiplier;
            this.transparentBg = transparentBg;
        }

        public enum Format {PNG, JPEG}
    }

    public interface OnExportListener {
        void onExportToGallery(ExportConfig config);
        void onShare(ExportConfig config);
    }

    private OnExportListener listener;

    public void setOnExportListener(OnExportListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_export, container, false);

        RadioGroup rgFormat = view.findViewById(R.id.rgFormat);
        LinearLayout jpegQualitySection = view.findViewById(R.id.jpegQualitySection);
        Slider sliderJpegQuality = view.findViewById(R.id.sliderJpegQuality);
        ChipGroup cgResolution = view.findViewById(R.id.cgResolution);
        SwitchMaterial switchTransparent = view.findViewById(R.id.switchTransparent);

        // Toggle JPEG quality visibility and transparent background visibility
        rgFormat.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching to JPEG also unchecks transparency, so a hidden switch is not left on;
            // buildConfig also requires PNG for transparency.
            boolean isJpeg = checkedId == R.id.rbJpeg;
            jpegQualitySection.setVisibility(isJpeg ? View.VISIBLE : View.GONE);
            switchTransparent.setVisibility(isJpeg ? View.GONE : View.VISIBLE);
            if (isJpeg) {
                switchTransparent.setChecked(false);
            }
        });

        android.view.View.OnClickListener exportClick = v -> {
            ExportConfig config = buildConfig(rgFormat, sliderJpegQuality, cgResolution, switchTransparent);
            if (listener != null) {
                // Both buttons share this handler; any id other than btnExportGallery is treated
                // as share.
                if (v.getId() == R.id.btnExportGallery) {
                    listener.onExportToGallery(config);
                } else {
                    listener.onShare(config);
                }
            }
            // Closes the sheet even when no listener is set.
            dismiss();
        };

        view.findViewById(R.id.btnExportGallery).setOnClickListener(exportClick);
        view.findViewById(R.id.btnShare).setOnClickListener(exportClick);

        return view;
    }

    private ExportConfig buildConfig(RadioGroup rgFormat, Slider sliderJpegQuality,
            ChipGroup cgResolution, SwitchMaterial switchTransparent) {
        ExportConfig.Format format = rgFormat.getCheckedRadioButtonId() == R.id.rbJpeg
                ? ExportConfig.Format.JPEG : ExportConfig.Format.PNG;
        // The slider's float value is truncated, e.g. 85.7 becomes 85.
        int quality = (int) sliderJpegQuality.getValue();

        int multiplier;
        int checkedChipId = cgResolution.getCheckedChipId();
        // If no chip is checked, or the checked chip is neither 1x nor 4x, the multiplier falls
        // back to 2.
        if (checkedChipId == R.id.chip1x) multiplier = 1;
        else if (checkedChipId == R.id.chip4x) multiplier = 4;
        else multiplier = 2; // default

        // Transparency is kept only for PNG, even if the switch was left on.
        boolean transparentBg = switchTransparent.isChecked() && format == ExportConfig.Format.PNG;

        return new ExportConfig(format, quality, multiplier, transparentBg);
    }
}
