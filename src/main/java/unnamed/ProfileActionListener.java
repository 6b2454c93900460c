/*
 * Handles taps for profile and sharing screens, with the action chosen by mode and target and data
 * cast per mode. Modes 0 and 2 follow or unfollow by writing mirrored entries under the followers
 * and following trees. Mode 1 opens the profile detail screen, and mode 3 and the default mode
 * share a profile or content. Mode 4 removes a tag chip and re-shows the tag input once the list
 * drops below five.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;

import java.util.ArrayList;

public final class ProfileActionListener implements View.OnClickListener {
    public final Object data;
    public final int mode;
    public final Object target;
    public final String userId;

    /**
     * Field meanings vary by mode: in mode 4 userId holds the tag text, and in the default mode
     * the share payload.
     */
    public ProfileActionListener(Object target, String userId, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.userId = userId;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object data = this.data;
        String userId = this.userId;
        Object target = this.target;
        switch (mode) {
            case 0: {
                FollowToggle followToggle = (FollowToggle) target;
                AuthUser currentUser = (AuthUser) data;
                // Following is stored twice, as followers/<userId>/<uid> and
                // following/<uid>/<userId>; unfollowing nulls both, and following writes TRUE to
                // both, in two separate writes.
                if (followToggle.isFollowing()) {
                    FollowRefs.followers().child(userId).child(((AuthUserImpl) currentUser).info.uid).setValue(null);
                    FollowRefs.following().child(((AuthUserImpl) currentUser).info.uid).child(userId).setValue(null);
                } else {
                    DbRef followerRef = FollowRefs.followers().child(userId).child(((AuthUserImpl) currentUser).info.uid);
                    Boolean followed = Boolean.TRUE;
                    followerRef.setValue(followed);
                    FollowRefs.following().child(((AuthUserImpl) currentUser).info.uid).child(userId).setValue(followed);
                }
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                User user = (User) data;
                View itemView = holder.itemView;
                Intent intent = new Intent(itemView.getContext(), ProfileDetailActivity.class);
                intent.putExtra("extra_user_id", userId);
                // The id extra is always set, but the full user only when one is known.
                if (user != null) {
                    intent.putExtra("extra_user", user);
                }
                itemView.getContext().startActivity(intent);
                return;
            }
            case 2: {
                NotificationHolder holder = (NotificationHolder) target;
                String currentUserId = (String) data;
                Bundle bundle = new Bundle();
                bundle.putString("followed_user_id", userId);
                // The follow is logged to analytics before the database writes.
                Analytics.logEvent(bundle, "follow");
                DbRef followerRef = FollowRefs.followers().child(userId).child(currentUserId);
                Boolean followed = Boolean.TRUE;
                followerRef.setValue(followed);
                FollowRefs.following().child(currentUserId).child(userId).setValue(followed);
                // Visibility 8 is View.GONE, so the button disappears once the follow is written.
                holder.binding.btnFollow.setVisibility(8);
                return;
            }
            case 3: {
                Fragment fragment = (ProfileFragment) target;
                AuthUser profileUser = (AuthUser) data;
                // A missing display name falls back to "a user": for user id abc the text reads
                // "Check out a user's profile on Whiteboard!" followed by the profile URL ending
                // in abc.
                String shareText = "Check out " + (((AuthUserImpl) profileUser).info.displayName != null ? ((AuthUserImpl) profileUser).info.displayName : "a user")
                        + "'s profile on Whiteboard!\nhttps://profiles.example/whiteboard/profile/" + userId;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // The chooser lets the user pick any app that accepts a plain-text ACTION_SEND.
                fragment.startActivity(Intent.createChooser(intent, "Share Profile"));
                return;
            }
            case 4: {
                PublishBrushSheet editor = (PublishBrushSheet) target;
                Chip chip = (Chip) data;
                ArrayList tags = editor.tags;
                tags.remove(userId);
                editor.binding.chipGroupTags.removeView(chip);
                // The tag limit is five: removing one of five tags leaves four, so the input row
                // returns (visibility 0 is VISIBLE).
                if (tags.size() < 5) {
                    editor.binding.layoutTagInput.setVisibility(0);
                }
                return;
            }
            default: {
                SmartSharePromptFragment dialog = (SmartSharePromptFragment) target;
                String imageUrl = (String) data;
                Analytics.logEvent(null, "share_prompt_accepted");
                FragmentActivity activity = dialog.requireActivity();
                Analytics.logShare(userId);
                // A non-empty image URL shares a Glide-loaded bitmap through ShareImageTarget; a
                // null or empty URL shares text alone.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(activity.getApplicationContext()).asBitmap().load(imageUrl)
                            .into(new ShareImageTarget(activity, userId, 1));
                } else {
                    Logger2.shareText(activity, userId);
                }
                // The dialog is dismissed before the optional callback runs; a null callback is
                // skipped.
                dialog.dismiss();
                ProtoSink callback = dialog.callback;
                if (callback != null) {
                    ((TaskDispatcher) callback.action).run();
                }
                return;
            }
        }
    }

    /**
     * This constructor fixes mode 3 and takes its arguments in a different order from the general
     * one.
     */
    public ProfileActionListener(ProfileFragment target, AuthUser data, String userId) {
        this.mode = 3;
        this.target = target;
        this.data = data;
        this.userId = userId;
    }
}
