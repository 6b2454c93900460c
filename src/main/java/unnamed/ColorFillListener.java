/*
 * Links the colour therapy view to the activity. Each fill goes onto the undo stack and the recent
 * fills, clears the redo history, refreshes the buttons, bursts particles at the touch point and
 * updates progress shortly after. Loaded fills replace the colours the view shows, and a picked
 * template goes to the activity and is logged.
 */
package unnamed;

import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.model.FillAction;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.util.Map;

/**
 * The colour therapy screen's listener: records each fill for undo, takes the fills loaded for a
 * template, and starts the template picked in the template sheet.
 */
public final class ColorFillListener implements TherapyFillCallback {
    public final ColorTherapyActivity activity;

    public ColorFillListener(ColorTherapyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFill(String regionId, int previousColor, int newColor, float x, float y) {
        activity.undoStack.push(new FillAction(regionId, previousColor, newColor));
        // Publishing keeps each region's first fill time.
        activity.recentFills.add(new ColorFill(newColor, regionId, System.currentTimeMillis()));
        // A new fill ends the redo history.
        activity.redoStack.clear();
        activity.updateUndoRedoButtons();
        // startBurst drops the particles of an earlier burst, so it goes first.
        activity.binding.particleView.startBurst(700);
        // Emits twelve particles, all in the new fill colour, from the touch point x, y.
        activity.binding.particleView.emitParticles(x, y, 12, new int[]{newColor}, false);
        // The view records the fill after this call (at the end of a tap's fill animation).
        activity.binding.colorTherapyView.postDelayed(activity::updateProgress, 300);
    }

    /** Fills stored for the template; none leaves the fills shown so far. */
    public void onFillsLoaded(Map<String, Integer> fills) {
        // Returns early when nothing was stored, and also when binding is null, so a load that
        // arrives without views does nothing.
        if (fills.isEmpty() || activity.binding == null) return;
        activity.binding.colorTherapyView.setFillColors(fills);
        activity.updateProgress();
    }

    public void onTemplatePicked(TherapyTemplate template) {
        activity.selectTemplate(template);
        Analytics.logEvent("template_id", template.getTemplateId(), "therapy_template_selected");
    }

    /**
     * Behaves exactly like onTemplatePicked, including the analytics event.
     */
    public void onTemplateChosen(TherapyTemplate template) {
        onTemplatePicked(template);
    }
}
