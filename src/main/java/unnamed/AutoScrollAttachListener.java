/*
 * Ties the banner carousel's auto-scroll to window attachment: each attach restarts it with the
 * config's interval and the banner list, and each detach cancels it.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.model.CarouselConfig;

import java.util.List;

/** Runs the carousel's auto-scroll only while its list is attached to the window. */
public final class AutoScrollAttachListener implements View.OnAttachStateChangeListener {
    public final BannerCarouselViewHolder holder;
    public final List banners;
    public final CarouselConfig config;

    public AutoScrollAttachListener(BannerCarouselViewHolder holder, List banners, CarouselConfig config) {
        this.holder = holder;
        this.banners = banners;
        this.config = config;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Reattaching after a detach starts scrolling anew with the same banners captured at
        // construction.
        holder.startAutoScroll(config.getAutoScrollMs(), banners);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        holder.cancelAutoScroll();
    }
}
