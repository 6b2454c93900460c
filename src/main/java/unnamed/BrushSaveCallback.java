/*
 * Runnable shared by the brush editor's two delayed actions, chosen by kind.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

/**
 * The brush editor's runs: kind 1 redraws the preview strip from the current settings (posted
 * 120 ms after the last change); kind 0 closes the editor once a saved brush's preview file is
 * written.
 */
public final class BrushSaveCallback implements Runnable {
	public final UgcBrushEditorActivity activity;
	public final int kind;

	public BrushSaveCallback(UgcBrushEditorActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void run() {
		// Kind 0 does nothing but finish the editor.
		if (kind == 0) {
			activity.finish();
			return;
		}
		// Kind 1, and any other kind, redraws the preview.
		TextureViewModel model = activity.viewModel;
		// No redraw when the editor has no view model yet.
		if (model != null) {
			// createSpec fixes the brush id; the preview leaves it as it was, so the save of a new
			// brush still stamps its creation time.
			String id = model.styleId;
			activity.binding.ivBrushPreview.setImageBitmap(TextureViewModel.renderTexture(model.createSpec()));
			model.styleId = id;
		}
	}
}
