/*
 * Carries one ColorTherapyActivity reference, stored three times under different field names so
 * each caller reads the name it expects. The fields are final and set only in the constructor.
 */
package unnamed;

import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;

/**
 * Hands the colour therapy screen to the steps of its publish: the status line (ActionRunnable
 * kind 21), the end of the publish (ActionRunnable2 kind 11) and the save-draft choice
 * (DialogClickListener kind 3). Those callers read the screen as owner, value and activity;
 * all three hold the same screen.
 */
public final class BitmapHelper {
	public final ColorTherapyActivity owner;
	public final ColorTherapyActivity value;
	public final ColorTherapyActivity activity;

	public BitmapHelper(ColorTherapyActivity activity) {
		this.owner = activity;
		this.value = activity;
		this.activity = activity;
	}
}
