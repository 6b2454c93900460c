package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.model.CarouselConfig;

import java.util.List;

/** Holds the carousel's auto-scroll while a finger is on it, and restarts it when let go. */
public final class IndicatorScrollListener implements RecyclerView.OnItemTouchListener {
    public final BannerCarouselViewHolder holder;
    public final List banners;
    public final CarouselConfig config;

    public IndicatorScrollListener(BannerCarouselViewHolder holder, List banners, CarouselConfig config) {
        this.holder = holder;
        this.banners = banners;
        this.config = config;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            holder.cancelAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            holder.startAutoScroll(config.getAutoScrollMs(), banners);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
