/*
 * Common row holder type shared by the app's adapters; it adds nothing to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's list row holders: a plain RecyclerView.ViewHolder for the given row view.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
