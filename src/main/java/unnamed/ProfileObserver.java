package unnamed;

import androidx.lifecycle.Observer;

import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.ProfileFragment;

/**
 * Shows a count of the Profile tab: 0 arts, 1 followers, 2 following; 3 bookmarks has no stat;
 * 4 binds the user record.
 */
public final class ProfileObserver implements Observer<Object> {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileObserver(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.binding == null || value == null) return;
        if (kind == 4) {
            fragment.binding.setUser((User) value);
            return;
        }
        Integer count = (Integer) value;
        switch (kind) {
            case 0: fragment.binding.statPosts.tvStatCount.setText(String.valueOf(count)); break;
            case 1: fragment.binding.statFollowers.tvStatCount.setText(String.valueOf(count)); break;
            case 2: fragment.binding.statFollowing.tvStatCount.setText(String.valueOf(count)); break;
            default: break;
        }
    }
}
