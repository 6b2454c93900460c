/*
 * Caches one feed card's binding and root view, together with each live listener and the id it
 * watches. The show methods turn the latest follow, like and comment states into button looks;
 * only the follow state is also kept in a field.
 */
package unnamed;

import android.view.View;

import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemArtFeedBinding;

/**
 * A feed card. Keeps the live listeners of its current drawing (follow, like and comment state)
 * with the ids they were added under, so the next bind can remove them, and the replay preview.
 */
public final class ArtFeedHolder extends BannerViewHolder {
    public final ItemArtFeedBinding binding;
    /**
     * The same view as itemView, kept for direct access.
     */
    public final View rootView;
    public String drawingId;
    public WbAnimator strokeRenderer;
    public String followerStatusUserId;
    public String followerStatusCurrentUserId;
    public ValueEventListener followerStatusListener;
    public String likeCountDrawingId;
    public ValueEventListener likeCountRef;
    public String commentCountDrawingId;
    public ValueEventListener commentCountRef;
    public boolean isFollowing;

    public ArtFeedHolder(ItemArtFeedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.rootView = binding.getRoot();
    }

    public final void showFollowing(boolean following) {
        // Stored together with the text, so isFollowing always matches the button.
        isFollowing = following;
        binding.btnFollow.setText(following ? R.string.following : R.string.follow);
    }

    public final void showLiked(boolean liked) {
        // Only the icon records the like; no field keeps it.
        binding.btnLike.setIconResource(liked ? R.drawable.heart : R.drawable.heart_outline);
    }

    public final void showCommented(boolean commented) {
        binding.btnComment.setSelected(commented);
    }
}
