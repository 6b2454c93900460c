/*
 * Binds one comment to a data-bound row layout.
 */
package com.zenrovia.whiteboard.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.databinding.ItemCommentBinding;
import com.zenrovia.whiteboard.model.Comment;

/** A row of the comments list. */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    public final ItemCommentBinding binding;

    public CommentViewHolder(ItemCommentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Comment comment) {
        binding.setComment(comment);
        // Applies the binding at once, so a recycled row does not keep the previous comment until
        // the next frame.
        binding.executePendingBindings();
    }
}
