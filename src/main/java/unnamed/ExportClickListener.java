/*
 * Gathers the export sheet's control values into ExportOptions and hands them to the drawing
 * activity's exportImage. The clicked view's id sets the third argument, which is true for any
 * button other than btnExportGallery.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * Export and Share of the export sheet. Both read the same controls and are told apart by view
 * id; the sheet closes after either.
 */
public final class ExportClickListener implements View.OnClickListener {
	public final ExportBottomSheet sheet;
	public final RadioGroup rgFormat;
	public final Slider sliderQuality;
	public final ChipGroup cgResolution;
	public final SwitchMaterial switchTransparent;

	public ExportClickListener(ExportBottomSheet sheet, RadioGroup rgFormat, Slider sliderQuality, ChipGroup cgResolution, SwitchMaterial switchTransparent) {
		this.sheet = sheet;
		this.rgFormat = rgFormat;
		this.sliderQuality = sliderQuality;
		this.cgResolution = cgResolution;
		this.switchTransparent = switchTransparent;
	}

	@Override
	public final void onClick(View v) {
		// Any selection other than the JPEG button, including no selection, counts as PNG.
		boolean png = rgFormat.getCheckedRadioButtonId() != R.id.rbJpeg;
		// The slider value is truncated to a whole number.
		int quality = (int) sliderQuality.getValue();
		int checked = cgResolution.getCheckedChipId();
		// An unknown chip, or no chip, gives scale 2; for example, chip4x gives 4.
		int scale = checked == R.id.chip1x ? 1 : checked == R.id.chip4x ? 4 : 2;
		// A JPEG never asks for transparency, whatever the switch state.
		boolean transparent = png && switchTransparent.isChecked();
		// Format code 1 stands for PNG and 2 for JPEG.
		ExportOptions options = new ExportOptions(png ? 1 : 2, quality, scale, transparent);
		// When host is null, nothing is exported, but the sheet still closes.
		if (sheet.host != null) {
			CreateArtActivity.exportImage(sheet.host.activity, options, v.getId() != R.id.btnExportGallery);
		}
		sheet.dismiss();
	}
}
