package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The generative publish's upload callback (DeferredTask kind 5). Once the full image is stored the
 * thumbnail is uploaded; once that is stored the drawing record goes to the drawings list, which
 * the feeds read. The view model of host hears the end: "published", or "error:" plus the reason.
 */
public final class GenerativeUploadCallback implements ConnectionManager {
	public TaskHost host;
	/** The full image's temp file. */
	public File file;
	/** The signed-in user's id, the folder the full image was uploaded into. */
	public String drawingId;
	/** The new drawing's key. */
	public String id;
	public byte[] thumbnail;
	public FileUploader uploader;
	/** The thumbnail's temp file, set once the full image is stored. */
	public File thumbFile;

	@Override
	public void onSuccess() {
		GenerativeArtViewModel viewModel = (GenerativeArtViewModel) host.viewModel;
		if (thumbFile == null) {
			file.delete();
			try {
				thumbFile = File.createTempFile("gen_thumb_", ".webp");
				try (FileOutputStream out = new FileOutputStream(thumbFile)) {
					out.write(thumbnail);
				}
			} catch (IOException e) {
				onFailure(e.getMessage());
				return;
			}
			uploader.upload(thumbFile, id + ".webp", "thumbnail", this);
			return;
		}
		thumbFile.delete();
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		Map<String, Object> record = new HashMap<>();
		record.put("id", id);
		record.put("url", System.getProperty("whiteboard.r2.url", "https://whiteboard-files.example") + "/download/" + drawingId + "/" + id + ".webp");
		record.put("thumbUrl", System.getProperty("whiteboard.r2.url", "https://whiteboard-files.example") + "/download/thumbnail/" + id + ".webp");
		record.put("createdBy", user != null ? user.getUid() : null);
		record.put("createdByName", user != null ? user.getDisplayName() : null);
		record.put("createdAt", -System.currentTimeMillis());
		record.put("generationMode", "generative");
		AppServices.drawingsRef().child(id).setValue(record);
		viewModel.loadingState.postValue(Boolean.FALSE);
		viewModel.publishResult.postValue("published");
	}

	@Override
	public void onFailure(String message) {
		GenerativeArtViewModel viewModel = (GenerativeArtViewModel) host.viewModel;
		file.delete();
		if (thumbFile != null) thumbFile.delete();
		viewModel.loadingState.postValue(Boolean.FALSE);
		viewModel.errorState.postValue("error:" + message);
	}
}
