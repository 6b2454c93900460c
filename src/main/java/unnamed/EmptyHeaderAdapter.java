/*
 * Supplies one fixed header row to the home feed list. A change to empty takes effect only when
 * the row is bound again, because onBindViewHolder reads the field at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovia.whiteboard.R;

/**
 * The home feed's empty state: one row at position 0 whose message shows while empty is set and
 * collapses otherwise.
 */
public final class EmptyHeaderAdapter extends AdapterPart {
    public boolean empty;

    @Override
    public int getItemCount() {
        // The count is one even when not empty, so the header keeps position 0 and only collapses
        // its message.
        return 1;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        View view = holder.itemView.findViewById(R.id.tvFeedEmpty);
        view.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
