package unnamed;

import com.zenrovia.whiteboard.databinding.ItemBannerGradientHeroBinding;

/** The gradient hero banner card of the carousel. */
public final class GradientHeroViewHolder extends BannerViewHolder {
    public final ItemBannerGradientHeroBinding binding;

    public GradientHeroViewHolder(ItemBannerGradientHeroBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
