/*
 * View holder for a draft row. The constructor looks up the thumbnail frame, the thumbnail and
 * placeholder images, the name and date texts and the overflow button once, and keeps the owning
 * adapter for later binding and callbacks.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

public final class DraftViewHolder extends BannerViewHolder {
    public final MixedContentAdapter adapter;
    public final FrameLayout thumbnailFrame;
    public final ImageView thumbnail;
    public final ImageView placeholder;
    public final TextView nameText;
    public final TextView dateText;
    public final ImageButton overflowButton;

    /**
     * Each findViewById returns null if the view lacks that id, so the layout used must contain
     * all six.
     */
    public DraftViewHolder(MixedContentAdapter sheet, View v) {
        super(v);
        adapter = sheet;
        thumbnailFrame = v.findViewById(R.id.frameThumbnail);
        thumbnail = v.findViewById(R.id.ivDraftThumb);
        placeholder = v.findViewById(R.id.ivPlaceholder);
        nameText = v.findViewById(R.id.tvDraftName);
        dateText = v.findViewById(R.id.tvDraftDate);
        overflowButton = v.findViewById(R.id.btnDraftOverflow);
    }
}
