/*
 * Keeps the row's view binding so the adapter can reach its views directly; the binding's root
 * becomes the item view.
 */
package unnamed;

import com.zenrovia.whiteboard.databinding.ItemCommentBinding;

/** A comment row. */
public final class CommentHolder extends BannerViewHolder {
    public final ItemCommentBinding binding;

    public CommentHolder(ItemCommentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
