/*
 * Shows one user's profile: avatar, name, follower and following counts, a follow/unfollow button,
 * a logout button when someone is signed in, and a grid of that user's drawings. newInstance packs
 * the user id, the name and a self flag into the arguments, and onCreate reads them back.
 * onCreateView then runs init, which binds the views and fetches the user record and follow state
 * asynchronously, and renderRecyclerView, which listens for drawings created by that user and
 * rebuilds the adapter on each change. onDestroyView detaches that listener and onDestroy stops
 * the adapter. Without a user id, only a toast is shown and none of this setup runs.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.ObservableSnapshotArray;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.util.ItemOffsetDecoration;
import com.zenrovia.whiteboard.util.Pop;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.util.firebase.FollowUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends Fragment {
    private static final String TAG = ProfileFragment.class.getSimpleName();

    private RecyclerView rvDraws;
    private AppCompatImageView ivAvatar;
    private RecyclerView.LayoutManager mLayoutManager;

    private TextView tvProfileName;
    private TextView tvFollowers;
    private TextView tvFollowings;
    private AppCompatButton btnFollow;
    private AppCompatButton aciLogout;
    private RelativeLayout rlFollowingContainer;
    private RelativeLayout rlFollowerContainer;

    private InterstitialAd interstitialAdmob;
    private static final String ARG_PARAM1 = "USER_ID";
    private static final String ARG_PARAM2 = "USER_NAME";

    private static final String ARG_PARAM3 = "SELF";
    private SharedPreferences sharedPref;

    /**
     * A null userId after onCreate means no profile can be shown, and onCreateView skips all
     * loading.
     */
    private String userId;
    private String userName;
    /**
     * When true, the profile is the signed-in account's own: the fallback user is built from the
     * account, and the adapter gets the MY_PROFILE display mode.
     */
    private boolean self;

    /**
     * Last known follow state of the signed-in user toward this profile; follow sends its negation
     * to toggle it.
     */
    private boolean following;
    /**
     * Captured once when the fragment is constructed, so a later sign-in or sign-out is not seen
     * until a new fragment is made.
     */
    private final FirebaseUser me = FirebaseAuth.getInstance().getCurrentUser();
    private FirebaseAdapter firebaseAdapter;
    /**
     * Query and listener are kept together so onDestroyView can detach exactly the listener
     * renderRecyclerView attached.
     */
    private Query drawingsQuery;
    private ValueEventListener drawingsListener;
    protected FirebaseAnalytics analytics;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle rather than fields, so onCreate can read them back
     * after the system recreates the fragment.
     */
    public static ProfileFragment newInstance(String userId, String userName, boolean self) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, userId);
        args.putString(ARG_PARAM2, userName);
        args.putBoolean(ARG_PARAM3, self);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would not be invoked and the terms and privacy
        // items would not appear.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
            userName = getArguments().getString(ARG_PARAM2);
            self = getArguments().getBoolean(ARG_PARAM3);
        }
        analytics = FirebaseAnalytics.getInstance(getContext());
        sharedPref = getContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other selected item still starts TnCActivity, but with no TNC_TYPE extra, which
        // TnCActivity treats as the privacy policy.
        Intent intent = new Intent(getActivity(), TnCActivity.class);
        if (item.getItemId() == R.id.miTnCLink) {
            intent.putExtra("TNC_TYPE", "TERMS_AND_CONDITION");
        } else if (item.getItemId() == R.id.miPrivacyPolicyLink) {
            intent.putExtra("TNC_TYPE", "PRIVACY_POLICY");
        }
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_legacy, container, false);
        // userId comes only from the arguments, so a fragment created without newInstance lands
        // here.
        if (userId == null)
            Toast.makeText(getContext(), R.string.profile_not_found, Toast.LENGTH_LONG).show();
        else {
            init(view);
            renderRecyclerView();
            initAdMobAd();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (drawingsQuery != null && drawingsListener != null) {
            drawingsQuery.removeEventListener(drawingsListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (firebaseAdapter != null) {
            firebaseAdapter.stopListening();
        }
    }

    private void init(View view) {
        tvProfileName = view.findViewById(R.id.tvProfileName);
        tvFollowers = view.findViewById(R.id.tvFollowers);
        tvFollowings = view.findViewById(R.id.tvFollowings);
        btnFollow = view.findViewById(R.id.btnFollow);
        rvDraws = view.findViewById(R.id.rv_draws);
        aciLogout = view.findViewById(R.id.aciLogout);
        rlFollowingContainer = view.findViewById(R.id.rlFollowingContainer);
        // Both containers end in openFollowersOrFollowing, which picks the list type from the
        // clicked view's id, so this container opens FOLLOWINGS.
        rlFollowingContainer.setOnClickListener(this::showFollowers);
        rlFollowerContainer = view.findViewById(R.id.rlFollowerContainer);
        rlFollowerContainer.setOnClickListener(this::openFollowersOrFollowing);
        // The logout button is hidden when nobody was signed in at construction.
        aciLogout.setVisibility(me != null ? View.VISIBLE : View.GONE);
        aciLogout.setOnClickListener(this::logout);
        btnFollow.setOnClickListener(this::follow);
        ivAvatar = view.findViewById(R.id.ivAvatar);

        // When no stored user is returned, a fallback User is built from the signed-in account
        // (self) or from the passed name and id, so the counts show the defaults of a new User.
        UserUtil.getUser(userId, user -> {
            if (user == null) {
                user = new User();
                if (self) {
                    user.setName(me.getDisplayName());
                    if (me.getPhotoUrl() != null) {
                        user.setAvatarUrl(me.getPhotoUrl().toString());
                    }
                    user.setId(me.getUid());
                } else {
                    user.setName(userName);
                    user.setId(userId);
                }
            }

            Glide.with(this)
                    .load(user.getAvatarUrl())
                    .placeholder(R.drawable.account_circle)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.drawable.account_circle)
                    .into(ivAvatar);

            // Prefers the stored name and keeps the passed userName when the record has none.
            tvProfileName.setText((user != null && user.getName() != null) ? user.getName() : userName);
            tvFollowers.setText(String.valueOf(user.getFollowers()));
            tvFollowings.setText(String.valueOf(user.getFollowings()));
        });
        // Shows the passed name at once, before the asynchronous lookup returns and possibly
        // overwrites it.
        tvProfileName.setText(userName);

        if (me != null) {
            // The button label and the following flag are only set once this lookup answers; until
            // then following stays false.
            FollowUtil.isFollowingMe(me.getUid(), userId, isFollowing -> {
                this.btnFollow.setText(isFollowing ? "Unfollow" : "Follow");
                this.following = isFollowing;
            });
        }
    }

    private void logout(View view) {
        String message = "Do you want to logout?";
        if (me != null) {
            // Confirming signs out, opens IndexActivity and finishes the host activity; cancelling
            // only closes the dialog.
            Pop.on(getActivity())
                    .body(message)
                    .when(R.string.cancel, (Pop.Nah) (dialog, view1) -> dialog.dismiss())
                    .when(R.string.ok, (Pop.Yah) (dialog, v) -> {
                        FirebaseAuth.getInstance().signOut();
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(), IndexActivity.class);
                        getContext().startActivity(intent);
                        getActivity().finish();
                    })
                    .show();
        }
    }

    /**
     * Returns {span count, orientation}: 2 columns in portrait and 4 otherwise, with 1 being the
     * vertical orientation constant of GridLayoutManager.
     */
    private Integer[] grid() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return new Integer[]{2, 1};
        } else {
            return new Integer[]{4, 1};
        }
    }

    private void renderRecyclerView() {
        this.rvDraws.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(getContext(), grid()[0], grid()[1], false);
        rvDraws.setLayoutManager(mLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_spacing);
        rvDraws.addItemDecoration(itemDecoration);

        // Keys are prefixed with the display mode name, e.g. MY_PROFILE_QUERY_FILTER holding
        // userId, so own-profile and other-profile entries are stored separately.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(getDisplayProfile().name() + "_QUERY_ORDER_BY", "createdBy");
        editor.putString(getDisplayProfile().name() + "_QUERY_FILTER", userId);
        editor.apply();

        // Selects only the drawings whose createdBy child equals this profile's userId.
        drawingsQuery = FirebaseUtil.getDrawings().orderByChild("createdBy").equalTo(userId);
        // Runs on every change to the query: it copies all current children into a fresh snapshot
        // array and builds a new adapter over that fixed list.
        drawingsListener = drawingsQuery.addValueEventListener((DefaultValueEventListener) dataSnapshot -> {
            ProfileActivity.DefaultObservableSnapshotArray<Drawing> parser = new ProfileActivity.DefaultObservableSnapshotArray<>();
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                parser.add(child);
            }
            FirebaseRecyclerOptions options = new FirebaseRecyclerOptions.Builder<Drawing>()
                        .setSnapshotArray(parser)
                        .build();
                // The previous adapter is stopped before it is replaced, so replaced adapters stop
                // listening.
                if (firebaseAdapter != null) {
                    firebaseAdapter.stopListening();
                }
                firebaseAdapter = new FirebaseAdapter(getContext(),
                        analytics,
                        options,
                        getDisplayProfile());
                firebaseAdapter.startListening();
                firebaseAdapter.setDataLoadListener(() -> {

                });
                rvDraws.setAdapter(firebaseAdapter);
        });

    }

    protected InterstitialAd initAdMobAd() {
        return interstitialAdmob;
    }

    /**
     * A snapshot array whose contents are whatever add has appended; each snapshot is converted to
     * a Drawing by the parser passed to super.
     */
    static class DefaultObservableSnapshotArray<T> extends ObservableSnapshotArray<Drawing> {
        List<DataSnapshot> snapshots = new ArrayList<>();

        DefaultObservableSnapshotArray() {
            super(dataSnapshot -> dataSnapshot.getValue(Drawing.class));
        }

        @Override
        protected List<DataSnapshot> getSnapshots() {
            return this.snapshots;
        }

        public void add(DataSnapshot dataSnapshot) {
            this.snapshots.add(dataSnapshot);
        }

    }

    public void showFollowers(View view) {
        openFollowersOrFollowing(view);
    }

    private void openFollowersOrFollowing(View view) {
        Intent intent = new Intent(getContext(), FollowersActivity.class);
        intent.putExtra("ID", userId);
        // Any view other than the follower container yields FOLLOWINGS.
        intent.putExtra("TYPE", view.getId() == R.id.rlFollowerContainer ? "FOLLOWERS" : "FOLLOWINGS");
        startActivity(intent);
    }

    /**
     * The same mode is used for the preference key prefix and the adapter, so both agree on
     * own-profile versus other-profile.
     */
    private Helper.DisplayedIn getDisplayProfile() {
        return self ? Helper.DisplayedIn.MY_PROFILE : Helper.DisplayedIn.OTHERS_PROFILE;
    }

    public void follow(View view) {
        if (me == null) {
            Toast.makeText(getContext(), R.string.login_to_follow, Toast.LENGTH_LONG).show();
        } else {
            // Requests the opposite of the current state; the callback then stores the state it
            // reports and relabels the button.
            FollowUtil.follow(getContext(), this.getClass().getSimpleName(), me.getUid(), userId, !following, isFollowing -> {
                this.following = isFollowing;
                this.btnFollow.setText(isFollowing ? "Unfollow" : "Follow");
            });
        }
    }

}
