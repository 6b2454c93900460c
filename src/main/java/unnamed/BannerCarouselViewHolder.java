/*
 * Holds the views of one banner carousel row and drives its timed auto-scroll and dot indicators.
 * startAutoScroll first cancels any pending task, then posts a new DispatchRunnable on a
 * main-looper Handler after the given interval, and cancelAutoScroll removes it again.
 * updateIndicators restyles every dot in the indicator container so the one at the given position
 * stands out. The snap helper, layout manager, scroll listener and current position are public
 * fields that other code sets and reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.zenrovia.whiteboard.databinding.ItemBannerCarouselBinding;

import java.util.List;

/**
 * ViewHolder for a banner carousel with timed auto-scroll and dot indicators.
 */
public final class BannerCarouselViewHolder extends BannerViewHolder {

    public final ItemBannerCarouselBinding binding;

    public BannerCarouselViewHolder(ItemBannerCarouselBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    public PagerSnapHelper adapter;

    // Auto-scroll handler
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DispatchRunnable autoScrollTask;

    public int currentPosition = 0;

    public LinearLayoutManager layoutManager;



    public AutoScrollAttachListener scrollListener;

    public final void cancelAutoScroll() {
        if (autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
            autoScrollTask = null;
        }
    }

    public final void startAutoScroll(int interval, List banners) {
        cancelAutoScroll();

        // Nothing is scheduled for a non-positive interval or for zero or one banners, so a lone
        // banner never auto-scrolls; the cancel above still clears any older task.
        if (interval <= 0 || banners.size() <= 1) return;

        autoScrollTask = new DispatchRunnable(this, banners, interval);

        handler.postDelayed(autoScrollTask, interval);
    }

    public final void updateIndicators(int pos) {
        int count = binding.llIndicators.getChildCount();

        for (int i = 0; i < count; i++) {
            View dot = binding.llIndicators.getChildAt(i);

            GradientDrawable drawable = (GradientDrawable) dot.getBackground();

            // The selected dot becomes near-opaque white at 8 dp and every other dot translucent
            // white at 6 dp; each dot's background must be a GradientDrawable or the cast throws.
            if (i == pos) {
                drawable.setColor(0xDDFFFFFF);

                ViewGroup.LayoutParams params = dot.getLayoutParams();
                params.width = (int) dpToPx(binding.getRoot().getContext(), 8.0F);
                params.height = (int) dpToPx(binding.getRoot().getContext(), 8.0F);
                dot.setLayoutParams(params);

            } else {
                drawable.setColor(0x66FFFFFF);

                ViewGroup.LayoutParams params = dot.getLayoutParams();
                params.width = (int) dpToPx(binding.getRoot().getContext(), 6.0F);
                params.height = (int) dpToPx(binding.getRoot().getContext(), 6.0F);
                dot.setLayoutParams(params);
            }
        }
    }
    /**
     * Scales by display density; for example 8 dp at density 2.0 gives 16.0, which callers
     * truncate to an int.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
