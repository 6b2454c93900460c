/*
 * Keeps the inflated view binding of the daily challenge card, so binding code can reach its views
 * without lookups.
 */
package unnamed;

import com.zenrovia.whiteboard.databinding.ItemHomeChallengeBinding;

/** The home feed's daily challenge card. */
public final class ChallengeViewHolder extends BannerViewHolder {
    public final ItemHomeChallengeBinding binding;

    public ChallengeViewHolder(ItemHomeChallengeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
