/*
 * Binds one collaborator per row from items. Each row paints initials on the collaborator's parsed
 * colour and loads the photo when there is a url. The owner badge shows only on the row matching
 * currentUserId.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.CollabCollaborator;

import java.util.List;

/**
 * The collab session's avatars: each collaborator's photo, or initials on their colour, with a
 * badge on this user's own avatar.
 */
public final class AvatarAdapter extends RecyclerView.Adapter<CollabViewHolder> {
	public final int kind;
	public List items;
	public String currentUserId;
	public CreateArtListener onAvatarClick;

	public AvatarAdapter(int kind) {
		this.kind = kind;
	}

	@Override
	public int getItemCount() {
		// An unset list counts as empty, so the adapter can be attached before data arrives.
		return items == null ? 0 : items.size();
	}

	@Override
	public CollabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CollabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collab_avatar, parent, false));
	}

	@Override
	public void onBindViewHolder(CollabViewHolder holder, int position) {
		CollabCollaborator c = (CollabCollaborator) items.get(position);
		// Grey also covers a null colour string.
		int color = Color.GRAY;
		try {
			if (c.getColor() != null) color = Color.parseColor(c.getColor());
		} catch (IllegalArgumentException e) {
			// An unreadable colour keeps the grey.
		}
		// Each view is null-checked, so a layout without one still binds.
		if (holder.initials != null) {
			holder.initials.setText(c.getInitials());
			holder.initials.setBackgroundTintList(ColorStateList.valueOf(color));
		}
		if (holder.avatar != null) {
			if (c.getAvatarUrl() != null && !c.getAvatarUrl().isEmpty()) {
				holder.avatar.setVisibility(View.VISIBLE);
				Glide.with(holder.avatar).load(c.getAvatarUrl()).circleCrop().into(holder.avatar);
			} else {
				// Without a url the photo view is hidden; the initials were set above either way.
				holder.avatar.setVisibility(View.GONE);
			}
		}
		if (holder.overflow != null) holder.overflow.setVisibility(View.GONE);
		if (holder.ownerBadge != null) {
			// A null currentUserId never matches, so then no badge shows.
			holder.ownerBadge.setVisibility(c.getUserId() != null && c.getUserId().equals(currentUserId) ? View.VISIBLE : View.GONE);
		}
		// Faded when not active within the last minute.
		holder.itemView.setAlpha(c.isConnected() ? 1f : 0.5f);
	}
}
