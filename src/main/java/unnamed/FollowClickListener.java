package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrovia.whiteboard.ui.FollowListActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;

/** A Profile tab count opens the follow lists of the user on the tab: 0 Followers, 1 Following. */
public final class FollowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final String userId;
    public final int tab;

    public FollowClickListener(ProfileFragment fragment, String userId, int tab) {
        this.fragment = fragment;
        this.userId = userId;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.requireContext(), FollowListActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_initial_tab", tab);
        fragment.startActivity(intent);
    }
}
