/*
 * Has no constructor, so the caller fills every field before the upload starts. Both outcomes then
 * delete the local file and create the drawing record with the same metadata.
 */
package unnamed;

import java.io.File;

/**
 * The .wb upload of a publish (DrawingHelper.uploadReplayData): once it ends, the temp file goes
 * and the drawing record is created, with the replay's URL, or without one when the upload failed.
 */
public final class ReplayUploadRequest implements ConnectionManager {
	public File file;
	public String drawingId;
	public String name;
	public String description;
	public String videoUrl;
	public String thumbUrl;
	public TaskHost params;
	public PublishManager callbacks;

	@Override
	public void onSuccess() {
		// The temp file is deleted before the record is written, whatever happens next.
		file.delete();
		// The base comes from a system property with a built-in default, and the path is
		// /download/replayable/ plus the drawing id plus ".wb".
		String wbUrl = System.getProperty("whiteboard.r2.url", "https://downloads.example") + "/download/replayable/" + drawingId + ".wb";
		DrawingHelper.createDrawingRecord(drawingId, name, description, videoUrl, thumbUrl, wbUrl, params, callbacks);
	}

	@Override
	public void onFailure(String message) {
		file.delete();
		// The failure is reported under its own tag, then publishing goes on without a replay
		// link.
		CommonUtils.reportNetworkFailure(0, "r2_upload_wb");
		DrawingHelper.createDrawingRecord(drawingId, name, description, videoUrl, thumbUrl, null, params, callbacks);
	}
}
