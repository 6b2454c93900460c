/*
 * Toggles a layer's visibility (index 0) or lock state (any other index) when a button in its list
 * row is clicked. The flag on the Layer object is flipped first. If the editor fragment has an
 * activity holder, the new value is also added to the activity's action manager with the drawing's
 * elapsed time, the draft is marked unsaved and a save is scheduled. The row is refreshed in the
 * adapter in either case.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

public final class ArtItemClickListener implements View.OnClickListener {
    public final int initialField;
    public final Layer item;
    public final LayerViewHolder owner;

    public ArtItemClickListener(LayerViewHolder owner, Layer layer, int data) {
        this.initialField = data;
        this.owner = owner;
        this.item = layer;
    }

    @Override
    public void onClick(View view) {
        switch (this.initialField) {
            case 0: {
                // The ^= true flips the flag and yields the new value, which is what gets
                // recorded; for example, visible false becomes true and an action carrying true is
                // added.
                boolean visible = this.item.visible ^= true;
                MixedContentAdapter adapter = this.owner.adapter;
                // The adapter's owner must be an EditorFragment, or this cast throws
                // ClassCastException.
                ActivityHolder handler = ((EditorFragment) adapter.owner).activityHolder;
                // Without a holder the flag still flips and the row redraws, but no action is
                // recorded and no draft save is scheduled.
                if (handler != null) {
                    String layerId = this.item.layerId;
                    CreateArtActivity activity = handler.activity;
                    long time = activity.getDrawingElapsedMillis();
                    activity.actionManager.addAction(new LayerVisibilityAction2(time, layerId, visible));
                    // Only the visibility branch marks the canvas layers dirty; the lock branch
                    // has no matching call.
                    activity.binding.canvasView.markLayersDirty();
                    activity.hasUnsavedDraft = true;
                    activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
                }
                // The position is read at click time, so the row refreshed is wherever the holder
                // currently sits.
                adapter.notifyItemChanged(this.owner.getAdapterPosition());
                return;
            }
            default: {
                boolean locked = this.item.locked ^= true;
                MixedContentAdapter adapter = this.owner.adapter;
                ActivityHolder handler = ((EditorFragment) adapter.owner).activityHolder;
                if (handler != null) {
                    String layerId = this.item.layerId;
                    CreateArtActivity activity = handler.activity;
                    long time = activity.getDrawingElapsedMillis();
                    activity.actionManager.addAction(new LayerLockAction2(time, layerId, locked));
                    activity.hasUnsavedDraft = true;
                    activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
                }
                adapter.notifyItemChanged(this.owner.getAdapterPosition());
                return;
            }
        }
    }
}
