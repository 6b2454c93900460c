package unnamed;

import com.zenrovia.whiteboard.databinding.ItemHomeHeaderBinding;

/** The home feed's header row, which holds the top artists list. */
public final class HeaderViewHolder extends BannerViewHolder {
    public final ItemHomeHeaderBinding binding;

    public HeaderViewHolder(ItemHomeHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
