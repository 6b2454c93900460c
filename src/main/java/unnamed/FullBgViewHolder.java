package unnamed;

import com.zenrovia.whiteboard.databinding.ItemBannerFullBgBinding;

/** The full background banner card of the carousel. */
public final class FullBgViewHolder extends BannerViewHolder {
    public final ItemBannerFullBgBinding binding;

    public FullBgViewHolder(ItemBannerFullBgBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
