/*
 * Keeps the inflated minimal banner layout; its root goes to the base holder and the binding stays
 * here for filling in the views.
 */
package unnamed;

import com.zenrovia.whiteboard.databinding.ItemBannerMinimalBinding;

/** The minimal banner card of the carousel. */
public final class MinimalViewHolder extends BannerViewHolder {
    public final ItemBannerMinimalBinding binding;

    public MinimalViewHolder(ItemBannerMinimalBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
