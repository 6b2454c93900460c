/*
 * Keeps the item's color circle view, found once by id when the holder is built.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.R;

public final class ColorCircleViewHolder extends ViewHolderBase {
    public final View colorCircle;

    public ColorCircleViewHolder(View view) {
        super(view);
        colorCircle = view.findViewById(R.id.colorCircle);
    }
}
