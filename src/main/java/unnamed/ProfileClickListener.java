/*
 * One click listener class serves two screens, chosen by the runtime type of target. A
 * ProfileFragment is checked first, and anything else is cast to ProfileDetailActivity. kind then
 * selects the action: opening a popup menu whose item clicks go to MenuItemClickHandler, launching
 * edit profile through the fragment's editLauncher, or, on the detail screen, going up, opening
 * the follow lists or toggling the follow.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.EditProfileActivity;
import com.zenrovia.whiteboard.ui.FollowListActivity;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;

/**
 * The profile screens' buttons. On the Profile tab: 0 the overflow menu, 1 edit profile. On another
 * user's profile: 0 up, 1 the overflow menu, 2 follow or unfollow, 4 followers, 5 following.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ProfileClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof ProfileFragment) {
            ProfileFragment fragment = (ProfileFragment) target;
            // In the fragment branch every kind other than 0 launches edit profile.
            if (kind == 0) {
                PopupMenu popup = new PopupMenu(fragment.requireContext(), view);
                popup.inflate(R.menu.menu_profile_overflow);
                popup.setOnMenuItemClickListener(new MenuItemClickHandler(fragment, 2));
                popup.show();
            } else {
                // Launching through editLauncher lets the fragment receive the edit screen's
                // result, which is RESULT_OK after a successful save.
                fragment.editLauncher.launch(new Intent(fragment.requireContext(), EditProfileActivity.class));
            }
            return;
        }
        ProfileDetailActivity activity = (ProfileDetailActivity) target;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                PopupMenu popup = new PopupMenu(activity, view);
                popup.inflate(R.menu.menu_profile_detail_overflow);
                popup.setOnMenuItemClickListener(new MenuItemClickHandler(activity, 1));
                popup.show();
                return;
            }
            case 2: {
                // Signed out, following needs a sign-in first.
                AuthUser me = FirebaseAuth.getInstance().f;
                // The login screen also opens when the activity has no currentUserListener yet,
                // because the toggle below is built from it.
                if (me == null || activity.currentUserListener == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // Hands the follow or unfollow to a ProfileActionListener built for this profile
                // and the signed-in user, and runs it at once with the tapped view.
                new ProfileActionListener(activity.currentUserListener, activity.userId, me, 0).onClick(view);
                return;
            }
            case 4:
            case 5: {
                Intent intent = new Intent(activity, FollowListActivity.class);
                intent.putExtra("extra_user_id", activity.userId);
                // Kind 4 opens the list on tab 0 and kind 5 opens it on tab 1, both for the
                // profile's userId.
                intent.putExtra("extra_initial_tab", kind == 4 ? 0 : 1);
                activity.startActivity(intent);
                return;
            }
            // Kind 3 and unknown kinds do nothing.
            default:
                return;
        }
    }
}
