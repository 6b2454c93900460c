/*
 * Makes the keyboard's action button add the typed tag by calling the sheet's addTag, whatever the
 * action id.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The tag field of the publish-brush sheet: the keyboard's action adds the typed tag.
 */
public final class TagEditorListener implements TextView.OnEditorActionListener {
	public final PublishBrushSheet sheet;

	public TagEditorListener(PublishBrushSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		sheet.addTag();
		// Returning true marks the action as handled, so the keyboard's default for it does not
		// follow.
		return true;
	}
}
