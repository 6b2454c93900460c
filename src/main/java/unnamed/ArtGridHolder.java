/*
 * One art grid cell; binding stays null until assigned after construction, so binding code must
 * run afterwards.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.databinding.ItemArtGridBinding;

/** A cell of an art grid (profile screens); the binding is set after construction. */
public final class ArtGridHolder extends BannerViewHolder {
    public ItemArtGridBinding binding;

    public ArtGridHolder(View itemView) {
        super(itemView);
    }
}
