/*
 * One click handler serves both the add-tag and the publish buttons of the publish-brush sheet,
 * chosen by mode. Publishing checks the name and copies the form into the sheet's BrushInfo. It
 * then marks the sheet busy and hands the brush to SketchCodec.saveUgcBrush, with TaskRunner and
 * ActivityHolder2 callbacks bound to the same sheet.
 */
package unnamed;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;

import java.util.ArrayList;

/**
 * The publish-brush sheet's buttons: mode 0 adds the typed tag, mode 1 submits the brush to the
 * store with the name, description and tags; a blank name is refused.
 */
public final class SheetClickListener implements View.OnClickListener {
	public final PublishBrushSheet sheet;
	public final int mode;

	public SheetClickListener(PublishBrushSheet sheet, int mode) {
		this.sheet = sheet;
		this.mode = mode;
	}

	@Override
	public void onClick(View view) {
		if (mode == 0) {
			sheet.addTag();
			return;
		}
		CharSequence typed = sheet.binding.etPublishName.getText();
		// The name is trimmed, so one made only of spaces counts as blank; the check returns
		// before the brush is touched.
		String name = typed != null ? typed.toString().trim() : "";
		if (name.isEmpty()) {
			sheet.binding.etPublishName.setError(sheet.getString(R.string.ugc_brush_name_hint));
			return;
		}
		CharSequence description = sheet.binding.etPublishDescription.getText();
		BrushInfo brush = sheet.brush;
		brush.name = name;
		brush.description = description != null ? description.toString().trim() : "";
		// This is a copy, so tags edited on the sheet after submitting do not change the brush
		// being saved.
		brush.tags = new ArrayList<>(sheet.tags);
		FirebaseUser user = FirebaseAuth.getInstance().f;
		// When no user is signed in, ownerDisplayName keeps whatever value it already had.
		if (user != null) {
			brush.ownerDisplayName = ((FirebaseUserImpl) user).userInfo.displayName;
		}
		// Loading is set before the asynchronous save starts, so the sheet shows busy for the
		// whole round trip.
		sheet.setLoading(true);
		SketchCodec.instance().saveUgcBrush(sheet.requireContext(), brush, null,
				new TaskRunner(sheet, 3), new ActivityHolder2(sheet, 2));
	}
}
