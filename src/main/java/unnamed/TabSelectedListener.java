/*
 * Reacts to tab switches on four screens, chosen by kind: 0 the brush store, 1 the collab invite
 * sheet, 2 the follow lists and 3 the Profile grids. target is cast to the screen class that
 * matches kind, so a listener built with a mismatched pair throws ClassCastException on the first
 * switch. Only onTabSelected does any work. Unselecting a tab or tapping the current one changes
 * nothing, so it does not reload.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;
import com.zenrovia.whiteboard.ui.FollowListActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;

/** Tab switches: kind 1 the collab invite sheet (Start, Join), kind 2 the follow lists (Followers, Following), kind 3 the Profile tab's grids (Arts, Bookmarks). */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A kind outside 0 to 3 falls to default and does nothing.
        switch (kind) {
            case 0: {
                // The brush store: Community (0) lists the store, Mine (1) the user's own brushes.
                BrushStoreActivity activity = (BrushStoreActivity) target;
                if (tab.getPosition() == 1) {
                    activity.viewModel.loadMyBrushes();
                    // submit gets the value myBrushes holds at this moment, right after
                    // loadMyBrushes is asked to load.
                    activity.mineAdapter.submit(activity.viewModel.myBrushes.getValue());
                    activity.binding.rvBrushStore.setAdapter(activity.mineAdapter);
                } else {
                    activity.binding.rvBrushStore.setAdapter(activity.brushAdapter);
                }
                return;
            }
            case 1: {
                // The collab invite sheet: Start (0) or Join (1).
                CollabInviteBottomSheet sheet = (CollabInviteBottomSheet) target;
                boolean start = tab.getPosition() == 0;
                sheet.binding.panelStart.setVisibility(start ? View.VISIBLE : View.GONE);
                sheet.binding.panelJoin.setVisibility(start ? View.GONE : View.VISIBLE);
                return;
            }
            case 2: {
                FollowListActivity activity = (FollowListActivity) target;
                // This runs before followListener is overwritten below, while the old listener is
                // still reachable through the field.
                activity.removeListener();
                activity.showFollowers = tab.getPosition() == 0;
                // The progress bar shows and the empty text and list hide until the listener
                // reports. The listener gets 0 for followers and 1 for following, which matches
                // the tab position.
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                activity.binding.tvEmpty.setVisibility(View.GONE);
                activity.binding.rvUsers.setVisibility(View.GONE);
                activity.followListener = new UserListListener(activity, activity.showFollowers ? 0 : 1);
                (activity.showFollowers ? AppServices.followersRef() : AppServices.followingRef())
                        .child(activity.userId).addValueEventListener(activity.followListener);
                return;
            }
            case 3: {
                ProfileFragment fragment = (ProfileFragment) target;
                // Position 1 is Bookmarks. The flag stays on the view model after the switch, and
                // the adapter below is chosen from it.
                fragment.viewModel.showBookmarks = tab.getPosition() == 1;
                fragment.binding.rvUserArts.setAdapter(fragment.viewModel.showBookmarks
                        ? fragment.viewModel.bookmarkAdapter : fragment.viewModel.adapter);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
