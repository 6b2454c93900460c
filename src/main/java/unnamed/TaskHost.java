/*
 * Carries state between the asynchronous steps of publishing. Built with three arguments, it only
 * holds a request's extras: its kind is -1, so onSuccess and onFailure do nothing. Built with a
 * kind, it is a thumbnail upload's ConnectionManager callback. Kind 6 finishes an infinite-art
 * publish by writing the drawing record, while kinds 21 and 22 go on to the replay-data upload. On
 * failure it reports back to the view model or starts a retry. Every kind deletes its temporary
 * file on both outcomes.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The publish request's extras: first the screen, second the remixed parent drawing's id (or
 * null), third the ids of the brushes used. With a kind (four arguments) it is an upload's
 * callback instead, holding the step that uploaded, the temp file and a URL.
 */
public final class TaskHost implements ConnectionManager {
	public Object first;
	public Object second;
	public Object third;
	/** The generative publish's view model (DeferredTask kind 5), told of the outcome. */
	public Object viewModel;
	public final int kind;

	public TaskHost(Object first, Object second, Object third) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.kind = -1;
	}

	public TaskHost(Object first, Object second, Object third, int kind) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.kind = kind;
	}

	@Override
	public void onSuccess() {
		switch (kind) {
			case 6: {
				// The infinite art's thumbnail is stored (third is the full image's URL): the drawing
				// record goes to the drawings list, which the feeds read.
				Registry step = (Registry) first;
				// The publish request is reached through the step's fifth field. Its third value
				// is the ImageEncoder that gets busy and status, and its first is the Context used
				// to look up the success string.
				TaskHost publish = (TaskHost) step.fifth;
				ImageEncoder model = (ImageEncoder) publish.third;
				String id = (String) step.third;
				((File) second).delete();
				FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
				Map<String, Object> record = new HashMap<>();
				record.put("id", id);
				record.put("url", third);
				// The thumbnail URL is built from the id, not returned by the upload: the base
				// comes from the whiteboard.r2.url system property or its default, followed by
				// /download/thumbnail/, the id and .webp.
				record.put("thumbUrl", System.getProperty("whiteboard.r2.url", "https://whiteboard-files.example") + "/download/thumbnail/" + id + ".webp");
				// With no signed-in user, createdBy and createdByName are stored as null.
				record.put("createdBy", user != null ? user.getUid() : null);
				record.put("createdByName", user != null ? user.getDisplayName() : null);
				// createdAt is stored negated, so an ascending sort lists the newest first. For
				// example, times 1000 and 2000 become -1000 and -2000, and -2000 sorts first.
				record.put("createdAt", -System.currentTimeMillis());
				record.put("generationMode", "infinite");
				AppServices.drawingsRef().child(id).setValue(record);
				// postValue hands the values over to the main thread, so this works on whatever
				// thread the upload callback runs.
				model.busy.postValue(Boolean.FALSE);
				model.status.postValue(((Context) publish.first).getString(R.string.toast_published_successfully));
				return;
			}
			case 21: {
				// A publish's thumbnail is stored (third is the image's URL): on to the .wb upload and
				// the record.
				ImageUploadCallback upload = (ImageUploadCallback) first;
				((File) second).delete();
				String thumbUrl = System.getProperty("whiteboard.r2.url", "https://downloads.example") + "/download/thumbnail/" + upload.imageId + ".webp";
				// The stored image's URL (third) and the built thumbUrl are passed on with the
				// upload's own id, path, key, bytes and helpers, unchanged.
				upload.session.uploadReplayData(upload.imageId, upload.uploadPath, upload.uploadKey, (String) third,
						thumbUrl, upload.imageBytes, upload.callbackFactory, upload.uploadClient, upload.progressReporter);
				return;
			}
			case 22: {
				// A rendered drawing's thumbnail is stored (third is the image's URL): on to the .wb
				// upload (thumbBytes hold the replay data) and the record.
				ImageUploadTask upload = (ImageUploadTask) first;
				((File) second).delete();
				String thumbUrl = System.getProperty("whiteboard.r2.url", "https://whiteboard-worker.example") + "/download/thumbnail/" + upload.fileName + ".webp";
				upload.context.drawingHelper.uploadReplayData(upload.fileName, upload.url, upload.token, (String) third,
						thumbUrl, upload.thumbBytes, null, upload.uploader, upload.callback);
				return;
			}
		}
	}

	@Override
	public void onFailure(String message) {
		switch (kind) {
			case 6: {
				ImageEncoder model = (ImageEncoder) ((TaskHost) ((Registry) first).fifth).third;
				((File) second).delete();
				model.busy.postValue(Boolean.FALSE);
				// status gets "error:" followed by the message, for example "error:timeout", in
				// place of the success string used by onSuccess.
				model.status.postValue("error:" + message);
				return;
			}
			case 21: {
				// The thumbnail upload failed: the publish starts again, up to three times.
				ImageUploadCallback upload = (ImageUploadCallback) first;
				((File) second).delete();
				CommonUtils.reportNetworkFailure(0, "r2_upload_thumbnail");
				// The failure is reported under r2_upload_thumbnail. The retry object is then
				// built from the same upload state, with 2 as its last argument.
				DrawingHelper.retryPublish(upload.session, "Thumbnail upload failed: " + message, upload.requestCode,
						upload.progressReporter, new PublishRetry(upload.session, upload.canvasView, upload.actionManager,
								upload.draftManager, upload.idCounter, upload.uploadPath, upload.uploadKey,
								upload.callbackFactory, upload.uploadClient, upload.progressReporter, 2));
				return;
			}
			case 22: {
				// The thumbnail upload failed: the upload starts again, up to three times.
				ImageUploadTask upload = (ImageUploadTask) first;
				((File) second).delete();
				CommonUtils.reportNetworkFailure(0, "r2_upload_thumbnail");
				// Kind 22 passes maxSize where kind 21 passes requestCode, and its callback where
				// kind 21 passes the progress reporter.
				DrawingHelper.retryPublish(upload.context.drawingHelper, "Thumbnail upload failed: " + message,
						upload.maxSize, upload.callback, new UploadStepTask(upload, upload.originalBytes, upload.imageBytes,
								upload.thumbBytes, upload.url, upload.token, upload.originalName, upload.uploader,
								upload.callback, 2));
				return;
			}
		}
	}
}
