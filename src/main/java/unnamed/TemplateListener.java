/*
 * Turns the template screen's category chips into a loadTemplates call. The first checked chip's
 * resource entry name picks the category, and an empty selection passes null.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;
import com.zenrovia.whiteboard.ui.TemplateSelectionActivity;

import java.util.List;

/**
 * Template screen listener: a category chip reloads the list for that category (the chip's id
 * name after "chip_"; "chip_all" or none shows every template), and a template's card opens the
 * editor from this screen (ClickActionListener kind 16).
 */
public final class TemplateListener implements ChipGroup.OnCheckedStateChangeListener {
    public final TemplateSelectionActivity context;

    public TemplateListener(TemplateSelectionActivity context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        String category = null;
        if (!checkedIds.isEmpty()) {
            // Only the first checked id counts. For example, a chip with the id name chip_animals
            // gives "animals", because the five characters of "chip_" are cut off.
            String name = group.getResources().getResourceEntryName(checkedIds.get(0));
            if (!name.equals("chip_all")) category = name.substring("chip_".length());
        }
        context.loadTemplates(category);
    }
}
