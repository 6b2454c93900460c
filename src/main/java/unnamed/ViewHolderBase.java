/*
 * A non-final holder that only passes the row view up to BannerViewHolder, so other holders can
 * extend it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the holders whose views are looked up by id: a plain RecyclerView.ViewHolder.
 */
public class ViewHolderBase extends BannerViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
