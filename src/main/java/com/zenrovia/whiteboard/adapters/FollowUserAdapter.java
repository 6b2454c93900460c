/*
 * Shows a list of users, each with a follow toggle, and each row is tied to one user id. setUsers
 * fills two parallel lists that onBindViewHolder reads by position. Each bound ViewHolder attaches
 * a live database listener to the current user's followings entry for that id, and uses it to
 * restyle the button. The listener is removed when the row is recycled or bound again. A tap on
 * the button reads that entry once, then either writes or removes both the followers entry and the
 * followings entry. A tap on the row opens ProfileDetailActivity.
 */
package com.zenrovia.whiteboard.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemFollowUserBinding;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying followers or followings list.
 */
public class FollowUserAdapter extends RecyclerView.Adapter<FollowUserAdapter.ViewHolder> {

    /**
     * users and userIds are parallel lists: index i of each describes the same row.
     */
    private final List<User> users = new ArrayList<>();
    private final List<String> userIds = new ArrayList<>();

    /**
     * Both lists must have the same length and the same order. users.size() sets getItemCount, so
     * a shorter id list throws IndexOutOfBoundsException in onBindViewHolder.
     */
    public void setUsers(@NonNull List<User> newUsers, @NonNull List<String> newUserIds) {
        users.clear();
        users.addAll(newUsers);
        userIds.clear();
        userIds.addAll(newUserIds);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFollowUserBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_follow_user, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(users.get(position), userIds.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Removing the listener here stops a recycled row's old listener from restyling a button
        // that now belongs to a different user.
        holder.removeFollowListener();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFollowUserBinding binding;
        /**
         * The live listener for the bound user's follow state; null while none is attached.
         */
        private ValueEventListener followListener;
        /**
         * Kept so that removeFollowListener can rebuild the database path the listener was added
         * on.
         */
        private String boundUserId;

        ViewHolder(@NonNull ItemFollowUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(User user, String uid) {
            // Clean up any previous listener
            removeFollowListener();

            // The removal call just above runs first, while boundUserId still holds the previous
            // id, so the old listener is removed from its own path.
            binding.setUser(user);
            binding.setUserId(uid);
            binding.executePendingBindings();

            boundUserId = uid;

            // Get current user ID safely
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            // With no signed-in user this is null, which leads to the last branch: the button is
            // hidden and no listener is attached.
            String myUid = firebaseUser != null ? firebaseUser.getUid() : null;

            // Hide follow button for self
            if (myUid != null && myUid.equals(uid)) {
                binding.btnFollow.setVisibility(View.GONE);
            } else if (myUid != null) {
                binding.btnFollow.setVisibility(View.VISIBLE);

                // Initialize follow state listener
                followListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Only whether the entry exists is checked; its stored value does not
                        // matter.
                        if (snapshot.exists()) {
                            binding.btnFollow.setText("Following");
                            binding.btnFollow.setStrokeColorResource(R.color.blue_500);
                            binding.btnFollow.setStrokeWidth(2);
                        } else {
                            binding.btnFollow.setText("Follow");
                            // A stroke width of 0 hides the outline; the colour set for the
                            // Following state is left in place.
                            binding.btnFollow.setStrokeWidth(0);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // Fail silently
                    }
                };

                // The path is getUserFollowings(), then child myUid, then child uid; toggles made
                // by the click handler below land here and trigger this listener.
                FirebaseUtil.getUserFollowings().child(myUid).child(uid)
                        .addValueEventListener(followListener);

                // Click listener for follow action
                binding.btnFollow.setOnClickListener(v -> {
                    // The current user is read again at tap time instead of reusing myUid, so a
                    // tap after sign-out does nothing.
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (currentUser == null) return;
                    String currentMyId = currentUser.getUid();

                    // A one-time read picks the direction: if the entry exists the tap unfollows,
                    // otherwise it follows.
                    FirebaseUtil.getUserFollowings().child(currentMyId).child(uid)
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (snapshot.exists()) {
                                        // Both sides are removed: the target's followers entry and
                                        // the current user's followings entry. They are two
                                        // separate writes, not one update.
                                        FirebaseUtil.getUserFollowers().child(uid)
                                                .child(currentMyId).removeValue();
                                        FirebaseUtil.getUserFollowings().child(currentMyId)
                                                .child(uid).removeValue();
                                    } else {
                                        // Both sides are set to true. The followings write also
                                        // fires followListener, which switches the button to
                                        // Following.
                                        FirebaseUtil.getUserFollowers().child(uid)
                                                .child(currentMyId).setValue(true);
                                        FirebaseUtil.getUserFollowings().child(currentMyId)
                                                .child(uid).setValue(true);
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {
                                    // Fail silently
                                }
                            });
                });
            } else {
                // Signed out: followListener stays null, so there is nothing to remove later.
                binding.btnFollow.setVisibility(View.GONE);
            }

            // The profile screen always receives the id under extra_user_id, and receives the User
            // under extra_user only when it is not null.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(itemView.getContext(), ProfileDetailActivity.class);
                intent.putExtra("extra_user_id", uid);
                if (user != null) {
                    intent.putExtra("extra_user", user);
                }
                itemView.getContext().startActivity(intent);
            });
        }

        void removeFollowListener() {
            // Does nothing unless both the listener and the id are set; the path uses the uid of
            // whoever is signed in now.
            if (followListener != null && boundUserId != null) {
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null) {
                    FirebaseUtil.getUserFollowings()
                            .child(currentUser.getUid())
                            .child(boundUserId)
                            .removeEventListener(followListener);
                }
                // Cleared even when no one is signed in, so a later call will not try to remove it
                // again.
                followListener = null;
            }
        }
    }
}
