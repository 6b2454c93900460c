/*
 * Looks up the row's title, difficulty and thumbnail views once, when the holder is created, so
 * binding a row does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

/** Row of a dot-to-dot template: its title, its difficulty and the preview rendered for it. */
public final class DotRenderCallback extends BannerViewHolder {
	public final TextView titleText;
	public final TextView difficultyText;
	public final ImageView imageView;

	public DotRenderCallback(View root) {
		super(root);
		// Each field is null if the inflated layout has no view with the matching id.
		titleText = root.findViewById(R.id.dotTemplateName);
		difficultyText = root.findViewById(R.id.dotTemplateDifficulty);
		imageView = root.findViewById(R.id.dotTemplateThumbnail);
	}
}
