/*
 * Inflates the export sheet and wires its controls. The format radio group gets a
 * RadioVisibilityListener that holds the JPEG quality section and the transparency switch. A
 * single ExportClickListener, built from this fragment and the format, quality, resolution and
 * transparency controls, serves both the gallery export button and the share button. The host
 * field is neither read nor assigned here.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Bottom sheet with the export options (format, JPEG quality, resolution,
 * transparency) and the export and share buttons.
 */
public class ExportBottomSheet extends BottomSheetDialogFragment {

    public ActivityHolder host;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment, which attaches it to
        // the container.
        View v = inflater.inflate(com.zenrovia.whiteboard.R.layout.bottom_sheet_export, container, false);

        RadioGroup     rgFormat      = v.findViewById(com.zenrovia.whiteboard.R.id.rgFormat);
        LinearLayout   jpegSection   = v.findViewById(com.zenrovia.whiteboard.R.id.jpegQualitySection);
        Slider         sliderQuality = v.findViewById(com.zenrovia.whiteboard.R.id.sliderJpegQuality);
        ChipGroup      cgResolution  = v.findViewById(com.zenrovia.whiteboard.R.id.cgResolution);
        SwitchMaterial switchTrans   = v.findViewById(com.zenrovia.whiteboard.R.id.switchTransparent);

        rgFormat.setOnCheckedChangeListener(new RadioVisibilityListener(jpegSection, switchTrans));

        ExportClickListener exportClick = new ExportClickListener(
                this, rgFormat, sliderQuality, cgResolution, switchTrans);

        v.findViewById(com.zenrovia.whiteboard.R.id.btnExportGallery).setOnClickListener(exportClick);
        // This is the same listener instance as the export button's, so the clicked View is the
        // only thing that differs between the two calls.
        v.findViewById(com.zenrovia.whiteboard.R.id.btnShare).setOnClickListener(exportClick);
        return v;
    }
}
