/*
 * Each listener is tied to one EditorFragment and a fixed action code. Adding a layer reads the
 * layer count from the activity's actionManager and records a LayerAddAction2 for the new layer.
 * It then makes that layer active, marks the draft as unsaved and tells the canvas view that its
 * layers changed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.HelpGuideActivity;

import java.util.UUID;

/**
 * Click listener for the layer buttons of {@link EditorFragment}.
 *
 * Action 0 opens HelpGuideActivity; any other action adds a new layer to the
 * hosting CreateArtActivity and then closes the editor.
 */
public final class LayerActionListener implements View.OnClickListener {

    public final int          action;
    public final EditorFragment host;

    public LayerActionListener(EditorFragment host, int action) {
        this.action = action;
        this.host   = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Analytics.logNavigation("layers");
                host.startActivity(new Intent(host.getHostContext(), HelpGuideActivity.class));
                break;
            default:
                ActivityHolder holder = host.activityHolder;
                // Without an activityHolder no layer is added, but the editor still closes below.
                if (holder != null) {
                    Analytics.logEvent("layer_created");
                    CreateArtActivity activity = holder.activity;
                    // The count before adding is passed as the first argument of LayerAddAction2
                    // and, plus one, names the layer: with 2 existing layers these are 2 and
                    // "Layer 3".
                    int size = activity.actionManager.layers.size();
                    String layerId = "layer_".concat(UUID.randomUUID().toString().substring(0, 8));
                    String layerName = "Layer " + (size + 1);
                    long timestamp = activity.getDrawingElapsedMillis();
                    activity.actionManager.addAction(new LayerAddAction2(size, timestamp, layerId, layerName));
                    // The new id is made active only after its add action is recorded.
                    activity.actionManager.activeLayerId = layerId;
                    activity.hasUnsavedDraft = true;
                    activity.binding.canvasView.markLayersDirty();
                }
                host.closeEditor();
                break;
        }
    }
}
