package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.databinding.ItemFollowUserBinding;

/** A row of the follow lists; keeps its follow-state listener so a rebind or recycle detaches it. */
public final class FollowUserViewHolder extends BannerViewHolder {
    public final ItemFollowUserBinding binding;
    public ValueEventListener listener;
    public String boundUserId;

    public FollowUserViewHolder(ItemFollowUserBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Removes the listener from following/<me>/<boundUserId>, the path it was added on. */
    public void detachListener() {
        if (listener != null && boundUserId != null) {
            FirebaseUser me = FirebaseAuth.getInstance().getCurrentUser();
            if (me != null) {
                AppServices.followsReference().child(me.getUid()).child(boundUserId).removeEventListener(listener);
            }
            listener = null;
        }
    }
}
