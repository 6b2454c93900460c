package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.zenrovia.whiteboard.ui.DraftListFragment;

import java.io.File;

/**
 * Kind 23, run on a worker thread: draws the thumbnail of a draft that has none from its file,
 * saves it, and shows it on the card if the card still belongs to that draft (its tag is the key).
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final DraftViewHolder holder;
    public final String key;

    public IndexedTask(int kind, DraftViewHolder holder, String key) {
        this.kind = kind;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void run() {
        DraftListFragment fragment = (DraftListFragment) holder.adapter.owner;
        DraftManager store = fragment.draftStore;
        File file = store.draftFile(key);
        if (!file.exists()) return;
        Bitmap bitmap;
        try {
            bitmap = DraftManager.renderThumbnail(CommonUtils.parseStrokes(store.loadProtoDraft(file)));
        } catch (Exception e) {
            return;
        }
        store.saveThumbnail(key, bitmap);
        holder.thumbnail.post(() -> {
            if (key.equals(holder.thumbnail.getTag())) {
                holder.thumbnail.setImageBitmap(bitmap);
                holder.thumbnail.setVisibility(View.VISIBLE);
                holder.placeholder.setVisibility(View.GONE);
            }
        });
    }
}
