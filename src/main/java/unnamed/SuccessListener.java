/*
 * Task success listener with two jobs picked by kind. The first constructor always sets kind 0,
 * which only runs onOk. The second takes the kind from the caller, and only kind 1 does work; any
 * other kind falls into the default branch, where onOk is null and nothing happens. Kind 1 reads
 * the parent's wbUrl, fetches the file from storage or over the network, and hands the bytes to
 * SuccessDispatcher kind 2, with every failure going to FailureDispatcher kind 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Kind 0: a UGC brush was written to the store; the publish sheet's success step (onOk) runs.
 * The context, deep link and brush travel with it for that step.
 * Kind 1: the remix parent's record was read; its .wb file is downloaded and loaded like a
 * template (a link that cannot be read ends in the remix failure), and the banner names the
 * artist (owner is the drawing screen, deepLink the artist).
 */
public final class SuccessListener implements OnSuccessListener<Object> {
	public final int kind;
	public final Object owner;
	public final Context context;
	public final String deepLink;
	public final BrushInfo brush;
	public final Runnable onOk;

	public SuccessListener(SketchCodec owner, Context context, String deepLink, BrushInfo brush, TaskRunner onOk) {
		this.kind = 0;
		this.owner = owner;
		this.context = context;
		this.deepLink = deepLink;
		this.brush = brush;
		this.onOk = onOk;
	}

	public SuccessListener(CreateArtActivity activity, String artist, int kind) {
		this.kind = kind;
		this.owner = activity;
		this.context = activity;
		this.deepLink = artist;
		this.brush = null;
		this.onOk = null;
	}

	@Override
	public final void onSuccess(Object result) {
		switch (kind) {
			case 1: {
				CreateArtActivity activity = (CreateArtActivity) owner;
				DocumentSnapshot parent = (DocumentSnapshot) result;
				// A missing record and a missing or empty wbUrl are treated alike, and both fail
				// the remix before any UI changes.
				String wbUrl = parent.exists() ? parent.getString("wbUrl") : null;
				if (wbUrl == null || wbUrl.isEmpty()) {
					new FailureDispatcher(activity, 1).onFailure(new IllegalStateException("no .wb file"));
					return;
				}
				activity.binding.tvRemixBanner.setText("Remixing " + deepLink + "'s art");
				// The overlay is shown before the download starts.
				activity.binding.publishOverlay.setVisibility(View.VISIBLE);
				// As the replay screen loads it: a gs:// link from storage, any other link downloaded.
				if (wbUrl.startsWith("gs://")) {
					// getBytes caps the download at 52428800 bytes (50 × 1024 × 1024); a larger
					// file fails through the failure listener.
					StorageInstance.getInstance().getReferenceFromUrl(wbUrl).getBytes(52428800L)
							.addOnSuccessListener(new SuccessDispatcher(activity, 2))
							.addOnFailureListener(new FailureDispatcher(activity, 1));
					return;
				}
				// A plain URL is read on a new thread, since network reads are not allowed on the
				// main thread.
				new Thread(() -> {
					try (InputStream in = new URL(wbUrl).openStream()) {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buf = new byte[8192];
						// The loop copies in 8 KiB chunks until read returns -1 at the end of the
						// stream.
						for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
						new SuccessDispatcher(activity, 2).onSuccess(out.toByteArray());
					} catch (Exception e) {
						// Any exception, including one from a malformed URL, is posted back to the
						// UI thread before the failure dispatcher runs.
						activity.runOnUiThread(() -> new FailureDispatcher(activity, 1).onFailure(e));
					}
				}).start();
				return;
			}
			default:
				if (onOk != null) {
					onOk.run();
				}
		}
	}
}
