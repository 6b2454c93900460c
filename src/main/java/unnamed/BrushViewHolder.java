/*
 * Holds the views of one brush row, looked up once when the row is created so binding does not
 * search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

/** One brush row of the brush library: preview, name and the owner's overflow button. */
public final class BrushViewHolder extends BannerViewHolder {
	public final ImageView previewView;
	public final TextView nameView;
	/**
	 * This field is bound to the overflow button view, so anything shown, hidden or tapped through
	 * it acts on that button.
	 */
	public final View selectedMark;

	public BrushViewHolder(View itemView) {
		super(itemView);
		previewView = itemView.findViewById(R.id.ivBrushPreview);
		nameView = itemView.findViewById(R.id.tvBrushName);
		selectedMark = itemView.findViewById(R.id.btnBrushOverflow);
	}
}
