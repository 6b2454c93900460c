/*
 * Shows one user's profile. The user id comes from the last path segment of a VIEW intent's data,
 * or otherwise from the extra_user_id extra, and the activity finishes at once if neither yields
 * one. It then fetches the user record once and fills a two-column grid from a live query of
 * drawings whose createdBy equals that id. It also attaches value listeners for the posts,
 * followers and following counts, plus, when someone is signed in, whether the current user
 * follows this profile. onDestroy detaches those listeners from rebuilt references, and onStart
 * and onStop start and stop the grid adapter's live query.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityProfileDetailBinding;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;

import unnamed.Analytics;
import unnamed.AnalyticsLogger;
import unnamed.AppServices;
import unnamed.AuthUser;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.DbQuery;
import unnamed.FirebaseUserImpl;
import unnamed.ItemClickCallback;
import unnamed.MultiTypeAdapter;
import unnamed.ProfileClickListener;
import unnamed.ProfileValueListener;
import unnamed.TaskListener;

public class ProfileDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivityProfileDetailBinding binding;
    public String userId;
    public User user;
    public MultiTypeAdapter adapter;
    public boolean isLoaded = false;

    // Follow status
    public ProfileValueListener currentUserListener;
    /**
     * Kept in fields so onDestroy can detach the same instances; each stays null if setup never
     * reached it.
     */
    public ProfileValueListener postsListener, followersListener, followingListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindActivity(this, R.layout.activity_profile_detail);

        if (android.content.Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
            String lastPathSegment = getIntent().getData().getLastPathSegment();
            userId = lastPathSegment;
            Bundle deepLinkBundle = new Bundle();
            if (lastPathSegment != null) {
                deepLinkBundle.putString("drawing_id", lastPathSegment);
            }
            Analytics.logEvent(deepLinkBundle, "deep_link_open");
        } else {
            userId = getIntent().getStringExtra("extra_user_id");
        }
        // The serialized user extra is optional, may be null, and is read on both intent paths.
        user = (User) getIntent().getSerializableExtra("extra_user");
        // A missing id ends the activity before any click listener, query or analytics event is
        // set up.
        if (userId == null) {
            finish();
            return;
        }

        binding.toolbar.setNavigationOnClickListener(new ProfileClickListener(this, 0));

        // Action buttons
        binding.btnOverflow.setOnClickListener(new ProfileClickListener(this, 1));
        binding.btnFollow.setOnClickListener(new ProfileClickListener(this, 2));
        binding.btnMessage.setOnClickListener(new ProfileClickListener(this, 3));

        binding.statPosts.tvStatLabel.setText(R.string.posts);
        binding.statFollowers.tvStatLabel.setText(R.string.followers);
        binding.statFollowing.tvStatLabel.setText(R.string.following);
        binding.statFollowers.getRoot().setOnClickListener(new ProfileClickListener(this, 4));
        binding.statFollowing.getRoot().setOnClickListener(new ProfileClickListener(this, 5));

        Analytics.logEvent("viewed_user_id", userId, "profile_view");

        // Fetch user data
        fetchUserData(userId);

        // Setup RecyclerView
        setupPager(userId);

        // Setup Listeners
        setupListeners();
    }

    /**
     * No lifecycle owner is set on the options, so the adapter listens only between the
     * startListening and stopListening calls in onStart and onStop.
     */
    private void setupPager(String userId) {
        binding.rvUserArts.setLayoutManager(new GridLayoutManager(this, 2));

        // The equalTo filter on the createdBy child returns only drawings created by this user.
        DbQuery query = AppServices.getDrawingsRef().orderByChild("createdBy").equalTo(userId);

        FirebaseRecyclerOptions<Drawing> options = new FirebaseRecyclerOptions.Builder<Drawing>()
                .setQuery(query, Drawing.class)
                .build();

        MultiTypeAdapter artsAdapter = new MultiTypeAdapter(
                options, 2);
        adapter = artsAdapter;
        // With PREVENT_WHEN_EMPTY, RecyclerView restores its saved scroll position only after the
        // adapter has items, rather than against an empty list.
        artsAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        artsAdapter.host = new ItemClickCallback(13, this, userId, false);
        binding.rvUserArts.setAdapter(artsAdapter);
    }

    private void setupListeners() {

        // Posts Count
        postsListener = new ProfileValueListener(
                this, 0);
        // Uses the same query as the grid, but this listener receives the full result set for the
        // posts count.
        AppServices.getDrawingsRef().orderByChild("createdBy").equalTo(userId)
                .addValueEventListener(postsListener);

        // Followers Count
        followersListener = new ProfileValueListener(
                this, 1);
        AppServices.getFollowersRef().child(userId)
                .addValueEventListener(followersListener);

        // Following Count
        followingListener = new ProfileValueListener(
                this, 2);
        AppServices.getFollowingRef().child(userId)
                .addValueEventListener(followingListener);

        AuthUser currentUser = FirebaseAuth.getInstance()
                .f;
        // Signed-out viewers get only the three counts, and currentUserListener stays null, which
        // onDestroy checks.
        if (currentUser == null)
            return;

        // Following Status (me following this user)
        currentUserListener = new ProfileValueListener(
                this, 3);
        // Watches following/<current uid>/<profile id>, the entry that exists when the viewer
        // follows this profile.
        AppServices.getFollowingRef().child(((FirebaseUserImpl) currentUser).userInfo.uid).child(userId)
                .addValueEventListener(currentUserListener);
    }

    private void fetchUserData(String userId) {
        // A single read instead of a listener, so later edits to the user record are not
        // reflected; the result arrives in the completion listener.
        AppServices.getUsersRef()
                .child(userId)
                .get()
                .addOnCompleteListener(new TaskListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Firebase matches a listener to the path and query it was added to, so each removal
        // rebuilds the same reference used in setupListeners.
        if (userId != null) {
            if (postsListener != null)
                AppServices.getDrawingsRef().orderByChild("createdBy")
                        .equalTo(userId).removeEventListener(postsListener);
            if (followersListener != null)
                AppServices.getFollowersRef().child(userId)
                        .removeEventListener(followersListener);
            if (followingListener != null)
                AppServices.getFollowingRef().child(userId)
                        .removeEventListener(followingListener);
        }

        if (currentUserListener != null) {
            AuthUser currentUser = FirebaseAuth.getInstance()
                    .f;
            if (currentUser != null) {
                AppServices.getFollowingRef()
                        .child(((FirebaseUserImpl) currentUser).userInfo.uid).child(userId)
                        .removeEventListener(currentUserListener);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (adapter != null) {
            // Re-setting the adapter starts the grid at the top, so its scroll state is carried
            // over and applied once the drawings are loaded again.
            SparseArray<Parcelable> state = new SparseArray<>();
            binding.rvUserArts.saveHierarchyState(state);
            // Setting the adapter again reattaches it after the grid's state has been saved into
            // the array.
            binding.rvUserArts.setAdapter(adapter);
            binding.rvUserArts.restoreHierarchyState(state);
            // Begins the adapter's live query; the matching stopListening call is in onStop.
            adapter.startListening();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (adapter != null) {
            adapter.stopListening();
        }
    }
}
