/*
 * Shows one user's profile: avatar, name and follower counts from the user record, a follow
 * button, and a grid of that user's drawings. The user id, name and self flag come from the
 * launching intent, and without an id the screen only shows a toast. The drawings grid listens to
 * a database query. On each change it copies the results into a fixed snapshot array and builds a
 * new adapter around it. onDestroy stops that adapter and removes the query listener.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.ObservableSnapshotArray;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.util.ItemOffsetDecoration;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.util.firebase.FollowUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity {


    private static final String TAG = "ProfileActivity";

    private RecyclerView rvDraws;
    private FirebaseAdapter firebaseAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private String userId;
    private String userName;
    private AppCompatImageView ivAvatar;
    private TextView tvFollowings;
    private TextView tvFollowers;
    private TextView tvProfileName;
    /**
     * True when the profile belongs to the signed-in user. It selects the MY_PROFILE display mode
     * and the auth-based fallback user.
     */
    private boolean self;
    /**
     * Last known follow state. It stays false until the check in init returns, and follow sends
     * its opposite.
     */
    private boolean following;
    private AppCompatButton btnFollow;
    private SharedPreferences sharedPref;
    /**
     * Kept so that onDestroy can remove the listener from the same query it was added to.
     */
    private Query drawingsQuery;
    private ValueEventListener drawingsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: CALLED ACTIVITY");
        setContentView(R.layout.activity_profile);

        userId = getIntent().getStringExtra("USER_ID");
        userName = getIntent().getStringExtra("USER_NAME");
        self = getIntent().getBooleanExtra("SELF", false);
        sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Without a user id no views are set up and the layout stays empty. The null checks in
        // onDestroy cover this case.
        if (userId == null) {
            toast(R.string.profile_not_found);
            return;
        }
        init();
        renderRecyclerView();
        showAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firebaseAdapter != null) {
            firebaseAdapter.stopListening();
        }
        if (drawingsQuery != null && drawingsListener != null) {
            drawingsQuery.removeEventListener(drawingsListener);
        }
    }

    private void init() {
        tvProfileName = findViewById(R.id.tvProfileName);
        tvFollowers = findViewById(R.id.tvFollowers);
        tvFollowings = findViewById(R.id.tvFollowings);
        btnFollow = findViewById(R.id.btnFollow);
        btnFollow.setOnClickListener(this::follow);
        ivAvatar = findViewById(R.id.ivAvatar);
        // The user record loads asynchronously, and meanwhile the name from the intent is shown.
        UserUtil.getUser(userId, user -> {
            // With no record, a fallback user is built: from the signed-in user's auth profile on
            // one's own page, otherwise from the id and name in the intent.
            if (user == null) {
                user = new User();
                if (self) {
                    user.setName(me.getDisplayName());
                    user.setAvatarUrl(me.getPhotoUrl() != null ? me.getPhotoUrl().toString() : null);
                    user.setId(me.getUid());
                } else {
                    user.setName(userName);
                    user.setId(userId);
                }
            }
            Context ctx = getApplicationContext();
            Glide.with(ctx).load(user.getAvatarUrl())
                    .placeholder(R.drawable.account_circle)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.drawable.account_circle).into(ivAvatar);
            // Falls back to the intent name when the record has no name.
            tvProfileName.setText(user.getName() != null ? user.getName() : userName);
            tvFollowers.setText(String.valueOf(user.getFollowers()));
            tvFollowings.setText(String.valueOf(user.getFollowings()));
        });

        tvProfileName.setText(userName);
        // The follow state is checked only for a signed-in viewer; otherwise the button keeps its
        // layout text.
        if (this.isLoggedIn()) {
            FollowUtil.isFollowingMe(this.me.getUid(), userId, isFollowing -> {
                btnFollow.setText(isFollowing ? "Unfollow" : "Follow");
                following = isFollowing;
            });
        }
    }


    private void renderRecyclerView() {
        rvDraws = (RecyclerView) findViewById(R.id.rv_draws);
        rvDraws.setHasFixedSize(true);
        // Two columns in portrait, four otherwise.
        int spanCount = getResources()
                .getConfiguration()
                .orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 4;
        mLayoutManager = new GridLayoutManager(this, spanCount);
        rvDraws.setLayoutManager(mLayoutManager);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Query settings are stored under keys prefixed by the display mode. For example,
        // OTHERS_PROFILE_QUERY_ORDER_BY is set to createdBy and OTHERS_PROFILE_QUERY_FILTER to the
        // profile's user id.
        editor.putString(this.getDisplayProfile().name() + "_QUERY_ORDER_BY", "createdBy");
        editor.putString(this.getDisplayProfile().name() + "_QUERY_FILTER", userId);
        editor.apply();
        RecyclerView.ItemDecoration itemDecoration = new
                ItemOffsetDecoration(this, R.dimen.item_spacing);
        rvDraws.addItemDecoration(itemDecoration);
        // Matches drawings whose createdBy child equals this profile's id.
        drawingsQuery = FirebaseUtil.getDrawings().orderByChild("createdBy").equalTo(userId);
        // The listener fires with the full result when attached and again on every change, and
        // each time the grid is rebuilt from scratch.
        drawingsListener = drawingsQuery.addValueEventListener((DefaultValueEventListener) snapshot -> {
            DefaultObservableSnapshotArray<Void> snapshots = new DefaultObservableSnapshotArray<>();
            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                snapshots.add(dataSnapshot);
            }
            FirebaseRecyclerOptions<Drawing> options =
                    new FirebaseRecyclerOptions.Builder<Drawing>()
                            .setSnapshotArray(snapshots)
                            .build();
            // The previous adapter is stopped before a new one replaces it, so only one adapter
            // listens at a time.
            if (firebaseAdapter != null) {
                firebaseAdapter.stopListening();
            }
            firebaseAdapter = new FirebaseAdapter(this, analytics, options, this.getDisplayProfile());
            firebaseAdapter.startListening();
            firebaseAdapter.setDataLoadListener(() -> {
            });
            rvDraws.setAdapter(firebaseAdapter);
        });
    }


    public void showFollowers(View view) {
        if (interstitialAdmob != null) {
            openFollowersOrFollowing(view);
        } else {
            openFollowersOrFollowing(view);
        }
    }

    private void openFollowersOrFollowing(View view) {
        Intent intent = new Intent(this, FollowersActivity.class);
        intent.putExtra("ID", this.userId);
        // The tapped view decides the list: the follower container opens FOLLOWERS, and any other
        // view opens FOLLOWINGS.
        intent.putExtra("TYPE", (view.getId() == R.id.rlFollowerContainer) ? "FOLLOWERS" : "FOLLOWINGS");
        startActivity(intent);
    }

    private Helper.DisplayedIn getDisplayProfile() {
        if (self) {
            return Helper.DisplayedIn.MY_PROFILE;
        }
        return Helper.DisplayedIn.OTHERS_PROFILE;
    }

    public void follow(View view) {
        if (!this.isLoggedIn()) {
            toast(R.string.login_to_follow);
            return;
        }
        // Sends the opposite of the current state, so a tap made before the initial check returns
        // sends a follow. The callback's result becomes the new state and button text.
        FollowUtil.follow(this, this.getClass().getSimpleName(), this.me.getUid(), this.userId, !this.following, isFollowing -> {
            this.following = isFollowing;
            btnFollow.setText(isFollowing ? "Unfollow" : "Follow");
        });
    }

    /**
     * Snapshot array over a fixed list that never listens to the database. add appends without
     * notifying observers, so all rows are added before the array reaches the adapter.
     */
    static class DefaultObservableSnapshotArray<T> extends ObservableSnapshotArray<Drawing> {

        List<DataSnapshot> snapshots = new ArrayList<>();

        DefaultObservableSnapshotArray() {
            // Each snapshot is parsed into a Drawing through the database's class mapping.
            super(snapshot -> snapshot.getValue(Drawing.class));
        }

        @NonNull
        @Override
        protected List<DataSnapshot> getSnapshots() {
            return snapshots;
        }

        public void add(DataSnapshot snapshot) {
            this.snapshots.add(snapshot);
        }
    }
}
