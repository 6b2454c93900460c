package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.util.ArrayList;

/**
 * With the user's token at hand, publishes the editor's drawing under a new drawing id: the
 * canvas snapshot, the .wb replay and the record, with the remix parent and the brushes used.
 */
public final class ArtPublishListener implements OnSuccessListener<Object> {
	public final CreateArtActivity activity;
	public final String title;
	public final int kind;

	public ArtPublishListener(CreateArtActivity activity, String title, int kind) {
		this.activity = activity;
		this.title = title;
		this.kind = kind;
	}

	@Override
	public final void onSuccess(Object token) {
		ActivityHolder holder = new ActivityHolder(activity);
		String drawingId = AppServices.drawings().push().getKey();
		ArrayList<String> brushes = new ArrayList<>();
		for (StrokeState stroke : activity.actionManager.strokes.values()) {
			if (stroke.brush != null && !brushes.contains(stroke.brush.type)) {
				brushes.add(stroke.brush.type);
			}
		}
		TaskHost params = new TaskHost(holder, activity.parentDrawingId, brushes);
		new DrawingHelper().uploadCanvasSnapshot(activity.binding.canvasView, activity.actionManager,
				activity.draftManager, activity.draftSnapshot, drawingId, title, params, new FileUploader(),
				new PublishManager(holder), 0);
	}
}
