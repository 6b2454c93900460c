/*
 * Holds the views of a collaborator item, each looked up once by id in the constructor: an avatar
 * image, initials text, overflow text, and an owner badge frame with its icon.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

public final class CollabViewHolder extends ViewHolderBase {

    public final ImageView avatar;
    public final TextView initials;
    public final TextView overflow;
    public final FrameLayout ownerBadge;
    public final ImageView ownerIcon;

    public CollabViewHolder(View view) {
        super(view);
        avatar = view.findViewById(R.id.ivCollabAvatar);

        initials = view.findViewById(R.id.tvCollabInitials);

        overflow = view.findViewById(R.id.tvCollabOverflow);

        ownerBadge = view.findViewById(R.id.flOwnerBadge);

        ownerIcon = view.findViewById(R.id.ivOwnerIcon);
    }
}
