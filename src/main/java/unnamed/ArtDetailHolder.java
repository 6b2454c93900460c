/*
 * Holds one art detail page's binding and the drawing it shows. It also holds the comment and
 * follow listeners, each paired with the id it was added for, and a follow flag that the button
 * text reflects.
 */
package unnamed;

import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemArtDetailBinding;

/**
 * A full-height page of the art detail list, with the live listeners of its drawing (comment
 * state, following the artist) and the replay preview.
 */
public final class ArtDetailHolder extends BannerViewHolder {
    public final ItemArtDetailBinding binding;
    public String drawingId;
    public WbAnimator strokeRenderer;
    public String commentCountDrawingId;
    public ValueEventListener commentCountRef;
    public String followerStatusUserId;
    public ValueEventListener followerStatusListener;
    public boolean following;

    public ArtDetailHolder(ItemArtDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Reads following without changing it, so set the flag first and then call this.
     */
    public final void updateFollowButton() {
        binding.btnFollow.setText(following ? R.string.following : R.string.follow);
    }

    public final void showCommented(boolean commented) {
        binding.btnComment.setSelected(commented);
    }
}
