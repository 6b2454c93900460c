/*
 * Lists the followers or followed accounts of the user named by the "extra_user_id" extra, inside
 * a tabbed screen. When the initial tab is 0, it shows progress and attaches a persistent listener
 * to that user's followers node directly. showFollowers records which node the current listener is
 * attached to, so removeListener, called from onDestroy, detaches it from the matching node.
 * fetchUsers starts one single read per id on the users node, and every callback shares result
 * lists and a countdown. showEmpty replaces the list with a message and empties the adapter.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityFollowListBinding;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.ClickHandler;
import unnamed.CollabHolder;
import unnamed.MixedContentAdapter;
import unnamed.TabSelectedListener;
import unnamed.UserListListener;

public class FollowListActivity extends BaseActivity {
    public static final int NO_VALUE = 0;

    /**
     * The listener currently attached to a followers or following node, or null when none is
     * attached.
     */
    public ValueEventListener followListener;
    public ActivityFollowListBinding binding;
    public MixedContentAdapter userAdapter;
    public String userId;
    /**
     * Must match the node the current listener sits on, or removeListener would detach from the
     * wrong node.
     */
    public boolean showFollowers = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindActivity(this, R.layout.activity_follow_list);

        userId = getIntent().getStringExtra("extra_user_id");
        int initialTab = getIntent().getIntExtra("extra_initial_tab", 0);
        
        // Without an id the screen closes; onDestroy then finds followListener null, so
        // removeListener never touches the null userId.
        if (userId == null) {
            finish();
            return;
        }

        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 10));

        userAdapter = new MixedContentAdapter(2);
        binding.rvUsers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUsers.setAdapter(userAdapter);

        // The tab listener is added before the initial select, so selecting a later tab fires it,
        // while tab 0 is normally selected already and is loaded directly below.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 2));
        
        // Select the initial tab
        TabLayout.Tab initialTabObj = binding.tabLayout.getTabAt(initialTab);
        if (initialTabObj != null) {
            initialTabObj.select();
        }
        
        // First tab: load the list directly
        if (initialTab == 0) {
            showFollowers = true;
            binding.progressBar.setVisibility(android.view.View.VISIBLE);
            binding.tvEmpty.setVisibility(android.view.View.GONE);
            binding.rvUsers.setVisibility(android.view.View.GONE);
            followListener = new UserListListener(this, 0);
            AppServices.followersRef()
                    .child(userId)
                    .addValueEventListener(followListener);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        removeListener();
    }

    public final void removeListener() {
        if (followListener != null) {
            if (showFollowers) {
                AppServices.followersRef().child(userId).removeEventListener(followListener);
            } else {
                AppServices.followingRef().child(userId).removeEventListener(followListener);
            }
            // Clearing the field makes a second call a no-op.
            followListener = null;
        }
    }

    public static void fetchUsers(FollowListActivity activity,
                                  ArrayList<String> followerIds) {
        ArrayList allUsers = new ArrayList<>();
        ArrayList<String> allUserIds = new ArrayList<>();
        // A one-element array lets every callback decrement the same counter, which starts at the
        // number of ids; an empty list starts no reads, so no callback ever runs.
        final int[] fetchCounter = {followerIds.size()};

        final int size = followerIds.size();
        for (int i = 0; i < size; i++) {
            final String followerId = followerIds.get(i);
            AppServices
                    .usersRef()
                    .child(followerId)
                    .addListenerForSingleValueEvent(new CollabHolder(
                            activity,
                            allUsers,
                            allUserIds,
                            fetchCounter,
                            1));
        }
    }

    public static void showEmpty(FollowListActivity activity, String message) {
        // 8 and 0 are View.GONE and View.VISIBLE: progress and list are hidden while the message
        // shows.
        activity.binding.progressBar.setVisibility(8);
        activity.binding.tvEmpty.setVisibility(0);
        activity.binding.tvEmpty.setText(message);
        activity.binding.rvUsers.setVisibility(8);
        
        MixedContentAdapter adapter = activity.userAdapter;
        // The adapter's own item and id lists are cleared and refilled from empty lists, so they
        // stay the same objects but end up empty.
        ArrayList users = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        ((ArrayList) adapter.items).clear();
        ((ArrayList) adapter.items).addAll(users);
        ((ArrayList) adapter.owner).clear();
        ((ArrayList) adapter.owner).addAll(ids);
        // A full refresh, because every row was removed at once.
        adapter.notifyDataSetChanged();
    }
}
