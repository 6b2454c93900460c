/*
 * Runs once the sign-in token is obtained, although the token itself is not read. onSuccess
 * composes the picture on the main thread from the view's current bitmaps. A new thread then
 * uploads it and writes the record, blocking on each Firebase task in turn with Tasks.await.
 * Status and outcome go back through runOnUiThread. A failure on either path ends in fail, which
 * hides the publish overlay, clears the activity's finishing flag and shows a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyView;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Publishes a finished colouring once the user's token is at hand: the picture (white, fills,
 * outline) goes to storage under drawings/, and a drawing record with the template and the fills
 * goes to the drawings list, which the feeds read. The status line follows each step.
 */
public final class TherapyPublishListener implements OnSuccessListener<GetTokenResult> {
	public final ColorTherapyActivity activity;
	public final TherapyTemplate template;
	/**
	 * A raw list of ColorFill objects, cast one by one when the record is built. A later fill of
	 * the same region overwrites the earlier one in the stored map.
	 */
	public final ArrayList fills;
	public final String title;
	public final Map<String, Integer> fillColors;

	public TherapyPublishListener(ColorTherapyActivity activity, TherapyTemplate template, ArrayList fills, String title, Map<String, Integer> fillColors) {
		this.activity = activity;
		this.template = template;
		this.fills = fills;
		this.title = title;
		this.fillColors = fillColors;
	}

	@Override
	public void onSuccess(GetTokenResult result) {
		BitmapHelper helper = new BitmapHelper(activity);
		ColorTherapyView view = activity.binding.colorTherapyView;
		// A view not laid out yet has zero size, and Bitmap.createBitmap throws on zero width or
		// height, so publishing stops here.
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			fail();
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// White goes down first and the outline last, so unfilled areas come out white rather than
		// transparent and the outline stays on top of the fills.
		canvas.drawColor(Color.WHITE);
		if (view.fillBitmap != null) canvas.drawBitmap(view.fillBitmap, 0, 0, null);
		if (view.outlineBitmap != null) canvas.drawBitmap(view.outlineBitmap, 0, 0, null);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The bitmap is recycled once compressed; the upload thread gets only the PNG bytes.
		bitmap.recycle();
		new Thread(() -> upload(helper, png.toByteArray())).start();
	}

	private void upload(BitmapHelper helper, byte[] png) {
		try {
			activity.runOnUiThread(new ActionRunnable(21, helper, "Uploading…"));
			// push() creates a new unique key locally. The same key names both the stored PNG and
			// the record.
			String id = AppServices.drawingsRef().push().getKey();
			StorageReference ref = FirebaseStorage.getInstance().getReference().child("drawings/" + id + ".png");
			// Tasks.await blocks, which is why this runs on its own thread. A failed task makes it
			// throw into the catch below.
			Tasks.await(ref.putBytes(png));
			String url = Tasks.await(ref.getDownloadUrl()).toString();
			FirebaseUser user = FirebaseAuth.getInstance().f;
			Map<String, Object> record = new HashMap<>();
			record.put("id", id);
			// The template's name is used only when the title is empty and a template exists. An
			// empty title with no template is stored as it is.
			record.put("name", title.isEmpty() && template != null ? template.getName() : title);
			record.put("url", url);
			// The full PNG's URL also serves as the thumbnail.
			record.put("thumbUrl", url);
			record.put("createdBy", user != null ? ((FirebaseUserImpl) user).userInfo.uid : null);
			record.put("createdByName", user != null ? ((FirebaseUserImpl) user).userInfo.displayName : null);
			// Negated like the other drawing records, so an ascending sort puts the newest first.
			record.put("createdAt", -System.currentTimeMillis());
			record.put("generationMode", "color_therapy");
			record.put("templateId", template != null ? template.getTemplateId() : null);
			Map<String, Object> regions = new HashMap<>();
			for (Object o : fills) {
				ColorFill fill = (ColorFill) o;
				regions.put(fill.regionId, fill.color);
			}
			record.put("fills", regions);
			Tasks.await(AppServices.drawingsRef().child(id).setValue(record));
			activity.runOnUiThread(new ActionRunnable2(helper, 11));
		} catch (Exception e) {
			activity.runOnUiThread(this::fail);
		}
	}

	private void fail() {
		// Nothing is touched once the activity is finishing or its binding is gone.
		if (activity.isFinishing() || activity.binding == null) return;
		activity.binding.publishOverlay.setVisibility(View.GONE);
		activity.finishing = false;
		Toast.makeText(activity, R.string.publish_failed, Toast.LENGTH_LONG).show();
	}
}
