/*
 * Watches the banner carousel's scrolling. Once a scroll comes to rest on a different, fully
 * visible banner, it updates the holder's current position and dots, records an impression through
 * BannerRepository2 and logs an analytics event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.model.BannerModel;

import java.util.List;

/**
 * When the carousel settles on another banner: moves the dots to it and records and logs its
 * impression.
 */
public final class CarouselPageChangeListener extends RecyclerView.OnScrollListener {
    public final BannerCarouselViewHolder holder;
    public final List banners;
    public final Context context;

    public CarouselPageChangeListener(BannerCarouselViewHolder holder, List banners, Context context) {
        this.holder = holder;
        this.banners = banners;
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the settle to idle counts, so one swipe records at most one impression; without a
        // layout manager nothing happens.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || holder.layoutManager == null) return;
        int pos = holder.layoutManager.findFirstCompletelyVisibleItemPosition();
        // The same-position check keeps a re-settle on the current banner from counting twice. The
        // size check skips positions past the end of the banners list.
        if (pos == RecyclerView.NO_POSITION || pos == holder.currentPosition || pos >= banners.size()) return;
        holder.currentPosition = pos;
        holder.updateIndicators(pos);
        // Example: a swipe from banner 0 to banner 1 gives pos 1. currentPosition becomes 1, dot 1
        // is marked, and the event carries index 1 with banner 1's id.
        String id = ((BannerModel) banners.get(pos)).getId();
        BannerRepository2.recordImpression(context, id);
        Bundle bundle = new Bundle();
        // A null id is left out of the bundle, but the index is still logged.
        if (id != null) {
            bundle.putString("banner_id", id);
        }
        bundle.putInt("index", pos);
        Analytics.logEvent(bundle, "banner_impression");
    }
}
