/*
 * List item holder that looks up the thumbnail, name and difficulty views once, at construction,
 * so the code that fills in each item can reuse them without repeating the findViewById lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

public final class TemplateViewHolder extends ViewHolderBase {

    public final TextView nameView;
    public final TextView difficultyView;

    public final ImageView thumbnail;

    public TemplateViewHolder(View view) {
        super(view);
        thumbnail = (ImageView) view.findViewById(R.id.templateThumbnail);
        nameView = (TextView) view.findViewById(R.id.templateName);
        difficultyView = (TextView) view.findViewById(R.id.templateDifficulty);
    }
}
