/*
 * Reacts to checked changes in a TherapyTemplateSheet, where type decides which setting the
 * checked id selects. ids and values are parallel arrays: the value at the index of the matching
 * id is stored on the panel, and then a preview is scheduled. Unchecked events do nothing.
 */
package unnamed;

import android.view.View;

public final class ToggleListener implements CheckedChangeListener {
    public final int type;
    public final TherapyTemplateSheet panel;
    public final int[] ids;
    public final int[] values;

    public ToggleListener(TherapyTemplateSheet panel, int[] ids, int[] values, int type) {
        this.type = type;
        this.panel = panel;
        this.ids = ids;
        this.values = values;
    }

    @Override
    public final void onCheckedChanged(int groupId, boolean checked) {
        // Type 0 scans three entries to set symmetryStep; any other type scans four to set
        // minSymmetry, so the arrays must be at least that long.
        int type = this.type;
        int[] ids = this.ids;
        TherapyTemplateSheet panel = this.panel;
        int[] values = this.values;
        int i2 = 0;
        switch (type) {
            case 0: {
                if (checked) {
                    while (i2 < 3) {
                        // If no id matches, the field keeps its old value, but the preview is
                        // still scheduled.
                        if (ids[i2] == groupId) {
                            panel.symmetryStep = values[i2];
                            break;
                        }
                        i2++;
                    }
                    panel.schedulePreview();
                    return;
                }
                return;
            }
            default: {
                if (checked) {
                    for (int i3 = 0; i3 < 4; i3++) {
                        if (ids[i3] == groupId) {
                            panel.minSymmetry = values[i3];
                            break;
                        }
                    }
                    int minSymmetry = panel.minSymmetry;
                    // minSymmetry 1 or 2 shows the symmetry layout, 4 shows the presets, and any
                    // other value hides both; 0 is View.VISIBLE and 8 is View.GONE.
                    boolean showSymmetry = minSymmetry == 1 || minSymmetry == 2;
                    boolean showPresets = minSymmetry == 4;
                    View view = panel.symmetryLayout;
                    if (view != null) {
                        view.setVisibility(showSymmetry ? 0 : 8);
                    }
                    View view2 = panel.presetLayout;
                    if (view2 != null) {
                        view2.setVisibility(showPresets ? 0 : 8);
                    }
                    panel.schedulePreview();
                    // After the views are updated, the selected value is logged as text, for
                    // example "4".
                    Analytics.logEvent("formula_type", String.valueOf(panel.minSymmetry), "formula_type_selected");
                    return;
                }
                return;
            }
        }
    }
}
