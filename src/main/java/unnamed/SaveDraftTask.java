/*
 * Renders a 400x400 thumbnail of the coloring canvas and writes it as a PNG into a therapy_drafts
 * folder under the app's files directory. It then loads the stored drafts, drops entries matched
 * by a predicate built from the template id, puts a new entry at the front, and saves the whole
 * list as JSON in shared preferences. When runOnUi is set, it posts a follow-up task to the
 * activity's UI thread whether or not a thumbnail was produced.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the coloring canvas as a draft thumbnail and records it in the stored drafts list.
 */
public final class SaveDraftTask implements Runnable {

    public final ColorTherapyActivity activity;
    public final String templateId;
    public final String templateName;
    public final int filledCount;
    public final int totalRegions;

    public final boolean runOnUi;

    public SaveDraftTask(ColorTherapyActivity activity, String templateId, String templateName, int filledCount, int totalRegions, boolean runOnUi) {
        this.activity = activity;
        this.templateId = templateId;
        this.templateName = templateName;
        this.filledCount = filledCount;
        this.totalRegions = totalRegions;
        this.runOnUi = runOnUi;
    }

    @Override
    public final void run() {
        ColorTherapyActivity activity = this.activity;
        Bitmap bitmap = activity.binding.colorTherapyView.renderThumbnail(400, 400);
        // A null thumbnail skips all file and list work, but the UI follow-up below still runs.
        if (bitmap != null) {
            File draftsDir = new File(activity.getFilesDir(), "therapy_drafts");
            draftsDir.mkdirs();
            // Every character other than a letter, digit, underscore or hyphen becomes an
            // underscore, so the id maps to a single flat file name; for example, "a/b c" gives
            // draft_a_b_c.png.
            String filename = "draft_" + templateId.replaceAll("[^a-zA-Z0-9_\\-]", "_") + ".png";

            File draftFile = new File(draftsDir, filename);
            // Write failures are swallowed, so the entry below is still recorded with this path
            // even if the PNG was not written.
            try (FileOutputStream fos = new FileOutputStream(draftFile)) {

                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            } catch (Exception ignored) {
            }

            ArrayList<ImageSource> achievements = DraftStore.loadDrafts(activity);

            achievements.removeIf(new RemoveLayerPredicate(templateId, 5));

            ImageSource achievement = new ImageSource(
                    templateId, templateName, draftFile.getAbsolutePath(),
                    System.currentTimeMillis(), filledCount, totalRegions
            );
            // Inserting at index 0 keeps the newest draft first in the saved list.
            achievements.add(0, achievement);

            SharedPreferences.Editor editor = activity.getSharedPreferences("therapy_drafts_meta", 0).edit();
            // Keeps the value "[]" if building the JSON fails, so the stored key is then an empty
            // array.
            String json = "[]";
            try {
                JSONArray arr = new JSONArray();
                int i = 0;
                int size = achievements.size();
                while (i < size) {
                    int next = i + 1;
                    ImageSource item = achievements.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("templateId", item.templateId);
                    obj.put("templateName", item.templateName);
                    String thumbnailPath = item.thumbnailPath;
                    // A null path is stored as an empty string, so every entry carries the key.
                    if (thumbnailPath == null) thumbnailPath = "";
                    obj.put("thumbnailPath", thumbnailPath);
                    obj.put("savedAt", item.savedAt);
                    obj.put("filledCount", item.filledCount);
                    obj.put("totalRegions", item.totalRegions);
                    arr.put(obj);
                    i = next;
                }
                json = arr.toString();
            } catch (JSONException ignored) {
            }
            editor.putString("drafts_json", json).apply();
            // Recycled only after compress has finished with the bitmap.
            bitmap.recycle();
        }
        if (runOnUi) {
            activity.runOnUiThread(new ActionRunnable2(activity, 10));
        }
    }
}
