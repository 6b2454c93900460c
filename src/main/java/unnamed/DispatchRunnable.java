/*
 * Runs either a replay timer tick (kind 27) or one step of a banner carousel's auto-scroll (every
 * other kind). The holder-and-list constructor sets up a carousel step. Each carousel step hands
 * its own list and arg back to startAutoScroll, so the steps go on one after another.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.databinding.ItemBannerCarouselBinding;

import java.util.List;

/**
 * One runnable for jobs chosen by kind; target and payload are cast per kind, so each must
 * match its kind.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    /**
     * Fixes kind at 2, which run treats as a carousel step.
     */
    public DispatchRunnable(BannerCarouselViewHolder holder, List banners, int arg) {
        this.kind = 2;
        this.target = holder;
        this.payload = banners;
        this.arg = arg;
    }

    public DispatchRunnable(Object target, int arg, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /** Kind 27: the replay timer's tick. */
    public DispatchRunnable(Object target, int kind) {
        this(target, 0, kind, null);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int arg = this.arg;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 27:
                ((PlaybackTimer) target).tick();
                return;
            default:
                BannerCarouselViewHolder bannerCarouselViewHolder = (BannerCarouselViewHolder) target;
                List banners = (List) payload;
                // Wraps around: with 3 banners and current position 2, (2 + 1) % 3 gives 0. An
                // empty list makes the modulo throw ArithmeticException.
                int nextPosition = (bannerCarouselViewHolder.currentPosition + 1) % banners.size();
                ItemBannerCarouselBinding binding = bannerCarouselViewHolder.binding;
                // Back at the first banner the list jumps there; otherwise it slides one
                // RecyclerView width, advancing one page when each banner spans that width.
                if (nextPosition == 0) {
                    binding.rvBanners.scrollToPosition(0);
                } else {
                    RecyclerView recyclerView = binding.rvBanners;
                    recyclerView.smoothScrollBy(recyclerView.getWidth(), 0);
                }
                // The position is stored before rescheduling, so the next step counts from it; arg
                // is passed back unchanged.
                bannerCarouselViewHolder.currentPosition = nextPosition;
                bannerCarouselViewHolder.startAutoScroll(arg, banners);
                return;
        }
    }
}
