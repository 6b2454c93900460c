/*
 * Switches between the two filter tabs of the dot-to-dot template sheet. Each tab has its own
 * listener with a fixed index, so one click recolours both tabs and asks the sheet to show that
 * tab's list. Clicking the cloud tab also starts a one-time database read, but only while the
 * sheet's loaded flag is still false.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A filter tab of the dot-to-dot template sheet: colours the chosen tab, shows its list, and on
 * the first visit of the cloud tab (index 1) loads the templates from dot_to_dot_templates.
 */
public final class TabClickListener implements View.OnClickListener {
	public final DotToDotTemplatesSheet sheet;
	public final TextView tabBasic;
	public final TextView tabCloud;
	public final int index;

	public TabClickListener(DotToDotTemplatesSheet sheet, TextView tabBasic, TextView tabCloud, int index) {
		this.sheet = sheet;
		this.tabBasic = tabBasic;
		this.tabCloud = tabCloud;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The same colours createFilterTab gives a selected and an unselected tab.
		tabBasic.setTextColor(index == 0 ? 0xFF1565C0 : 0xFF757575);
		tabCloud.setTextColor(index == 1 ? 0xFF1565C0 : 0xFF757575);
		sheet.selectTab(index);
		// Index 0 never reads. Index 1 reads only while loaded is false, and the sheet may have no
		// progress view, hence the null check before showing it.
		if (index == 1 && !sheet.loaded) {
			if (sheet.loadingProgress != null) {
				sheet.loadingProgress.setVisibility(View.VISIBLE);
			}
			CloudStore.getInstance().getReference("dot_to_dot_templates")
					.addListenerForSingleValueEvent(new DataListener(sheet, 2));
		}
	}
}
