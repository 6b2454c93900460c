/*
 * Reacts to value changes on two Material sliders, chosen by kind. Kind 0 treats host as a
 * ZoomController and item as its label TextView. Any other kind treats host as a layer row holder
 * and item as the Layer whose opacity is edited. State changes beyond the label run only when the
 * third argument, fromUser, is true.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public SliderChangeListener(int kind, Object host, Object item) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        switch (kind) {
            case 0:
                ZoomController zoomController = (ZoomController) this.host;
                TextView textView = (TextView) this.item;
                // The clamped value is pushed back into the slider so the thumb and the label
                // agree; the renderer speed is then floored at 0.1.
                float clampZoom = ZoomController.clampZoom(f);
                if (clampZoom != f) {
                    slider.setValue(clampZoom);
                }
                textView.setText(ZoomController.formatZoom(clampZoom));
                if (z) {
                    InfiniteArtActivity activity = zoomController.activity;
                    if (activity != null) {
                        RippleRenderer rippleRenderer = activity.viewModel.engine;
                        rippleRenderer.getClass();
                        rippleRenderer.speed = Math.max(0.1f, clampZoom);
                        activity.syncChips();
                    }
                }
                return;
            default:
                LayerViewHolder layerViewHolder = (LayerViewHolder) this.host;
                Layer layer = (Layer) this.item;
                if (z) {
                    // The slider works in percent, so 45 becomes 0.45, and the stored opacity is
                    // kept within 0 to 1.
                    float opacity = f / 100.0f;
                    layer.opacity = Math.max(0.0f, Math.min(1.0f, opacity));
                    ActivityHolder listener = ((EditorFragment) layerViewHolder.adapter.owner).activityHolder;
                    // Nothing beyond the layer update happens when no activity holder is attached.
                    // Otherwise the change is recorded with the elapsed drawing time, the layers
                    // are marked dirty, the draft is flagged unsaved and a save is scheduled, so
                    // replay, redraw and autosave follow the edit.
                    if (listener != null) {
                        String layerId = layer.layerId;
                        CreateArtActivity artActivity = listener.activity;
                        long actionId = artActivity.getDrawingElapsedMillis();
                        artActivity.actionManager.addAction(new LayerOpacityElement(actionId, layerId, opacity));
                        artActivity.binding.canvasView.markLayersDirty();
                        artActivity.hasUnsavedDraft = true;
                        artActivity.draftManager.scheduleSave(artActivity.actionManager, artActivity.draftSnapshot);
                    }
                }
                return;
        }
    }
}
