package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.FragmentProfileBinding;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.FollowClickListener;
import unnamed.ProfileObserver;
import unnamed.ThrowHelper;
import unnamed.TabSelectedListener;
import unnamed.ActivityHolder2;
import unnamed.ClassKeys;
import unnamed.LikeActionHandler;
import unnamed.UpdateEvent;
import unnamed.ProfileActionListener;
import unnamed.ProfileDataListener;
import unnamed.ModelClassRef;
import unnamed.FirebaseUserImpl;
import unnamed.ProfileViewModel;
import unnamed.SuccessDispatcher;
import unnamed.SettingsTarget;
import unnamed.HostComponent;
import unnamed.AppServices;
import unnamed.LoginResultContract;
import unnamed.SavedStateHolder;
import unnamed.RowCandidate;
import unnamed.FragmentResultForwarder;
import unnamed.BindingUtil;
import unnamed.FirebaseUser;
import unnamed.ItemAnimatorBase;
import unnamed.StoreOwner;
import unnamed.ResultContract;
import unnamed.Encoder;
import unnamed.SimpleAnimator;
import unnamed.MultiTypeAdapter;
import unnamed.ViewModelClassRef;
import unnamed.ProfileClickListener;

public class ProfileFragment extends Fragment {

    public FragmentProfileBinding binding;
    public ProfileViewModel viewModel;
    public FirebaseAuth mAuth;
    public boolean pendingLogin = false;

    public final FragmentResultForwarder editLauncher =
            (FragmentResultForwarder) Y(new ActivityHolder2(this, 0), new ResultContract(2));

    public final FragmentResultForwarder loginLauncher =
            (FragmentResultForwarder) Y(new LoginResultContract(27), new ResultContract(2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container itself.
        binding = (FragmentProfileBinding) BindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        H = true;
        if (viewModel != null) {
            // Detach the adapter's host before view teardown
            viewModel.adapter.host = null;
            // Save scroll position before binding is nulled
            if (binding.rvUserArts.getLayoutManager() != null) {
                // Captured now because binding is null afterwards; loadProfile restores it once
                // and then clears it.
                viewModel.savedLayoutState = binding.rvUserArts.getLayoutManager().j0();
            }
        }
        binding = null;
    }

    @Override
    public final void onResume() {
        H = true;
        // Set only in onViewCreated when login was launched; it is cleared first so a later resume
        // does not act on the same login again.
        if (pendingLogin) {
            pendingLogin = false;
            FirebaseUser currentUser = mAuth.f;
            // Login came back with no user, so the profile cannot be shown and the user is sent to
            // the home destination instead.
            if (currentUser == null) {
                if (J != null) {
                    LikeActionHandler.r(b0()).a(R.id.navigation_home);
                    return;
                }
            } else {
                loadProfile(currentUser);
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        FirebaseUser currentUser = mAuth.f;
        // With no user, loading waits: onResume finishes it once the login screen returns.
        if (currentUser == null) {
            // Not logged in - prompt login
            pendingLogin = true;
            loginLauncher.a(new Intent(a0(), LoginActivity.class));
            return;
        }

        loadProfile(currentUser);
    }

    public final void loadProfile(FirebaseUser user) {
        String currentUserId = ((FirebaseUserImpl) user).b.a;
        Log.i("ProfileFragment", "LOGGED IN USER ID: " + currentUserId);

        HostComponent activity = Z();
        Encoder store = activity.m();
        StoreOwner factory = activity.r();
        SavedStateHolder extras = activity.k();
        SettingsTarget provider = new SettingsTarget(store, factory, extras);
        ModelClassRef modelClass = ViewModelClassRef.a(ProfileViewModel.class);
        String canonicalName = ClassKeys.y(modelClass);
        if (canonicalName == null) {
            ThrowHelper.d("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key follows the default ViewModelProvider key format, so this lookup returns the
        // same instance a default provider would for this owner.
        viewModel = (ProfileViewModel) provider.P(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));

        // Runs once per ViewModel: the adapter, database listeners and user fetch survive view
        // recreation and are not attached twice.
        if (!viewModel.loaded) {
            viewModel.userId = currentUserId;

            // Adapter for the user's drawings
            FirebaseRecyclerOptions<Drawing> options = new FirebaseRecyclerOptions.Builder<Drawing>()
                    .setQuery(AppServices.drawingsRef().orderByChild("createdBy").equalTo(currentUserId), Drawing.class)
                    .build();

            viewModel.adapter = new MultiTypeAdapter(options, 2);
            viewModel.adapter.startListening();

            // DB Listeners
            viewModel.createdListener = new ProfileDataListener(viewModel, 0);
            AppServices.drawingsRef().orderByChild("createdBy").equalTo(currentUserId).addValueEventListener(viewModel.createdListener);

            viewModel.followersListener = new ProfileDataListener(viewModel, 1);
            AppServices.followersRef().child(currentUserId).addValueEventListener(viewModel.followersListener);

            viewModel.followingListener = new ProfileDataListener(viewModel, 2);
            AppServices.followingRef().child(currentUserId).addValueEventListener(viewModel.followingListener);

            viewModel.bookmarksListener = new ProfileDataListener(viewModel, 3);
            AppServices.databaseRoot().child("user-bookmarks").child(currentUserId).addValueEventListener(viewModel.bookmarksListener);

            AppServices.usersRef().child(currentUserId).get()
                    .addOnSuccessListener(new SuccessDispatcher(viewModel, 21));

            // Set only after every listener is attached; the view wiring below runs on every call.
            viewModel.loaded = true;
        }

        // Overflow button
        binding.btnOverflow.setOnClickListener(new ProfileClickListener(this, 0));

        // Stat labels
        binding.statPosts.tvStatLabel.setText(R.string.arts);
        binding.statFollowers.tvStatLabel.setText(R.string.followers);
        binding.statFollowing.tvStatLabel.setText(R.string.following);

        // Edit profile button
        binding.btnEditProfile.setOnClickListener(new ProfileClickListener(this, 1));

        // Stats click listeners
        binding.statFollowers.getRoot_2().setOnClickListener(new FollowClickListener(this, currentUserId, 0));
        binding.statFollowing.getRoot_2().setOnClickListener(new FollowClickListener(this, currentUserId, 1));

        // Share profile
        binding.btnShareProfile.setOnClickListener(new ProfileActionListener(this, user, currentUserId));

        // RecyclerView layout
        RecyclerView rvUserArts = binding.rvUserArts;
        a0();
        rvUserArts.setLayoutManager(new GridLayoutManager(2));
        ItemAnimatorBase animator = binding.rvUserArts.getItemAnimator();
        if (animator instanceof SimpleAnimator) {
            ((SimpleAnimator) animator).g = false;
        }

        // Rebound on each view creation because onDestroyView clears it.
        viewModel.adapter.host = new RowCandidate(11, this, currentUserId);

        // The tab choice in the ViewModel picks the adapter, so a recreated view shows the list it
        // showed before.
        binding.rvUserArts.setAdapter(viewModel.showBookmarks ? viewModel.bookmarkAdapter : viewModel.adapter);

        // Restore bookmarks tab if previously selected
        if (viewModel.showBookmarks) {
            TabLayout tabLayout = binding.tabLayout;
            // Guarded by the tab count so a layout with fewer than two tabs selects nothing
            // instead of failing.
            UpdateEvent tab = (1 >= tabLayout.getTabCount()) ? null : (UpdateEvent) tabLayout.b.get(1);
            if (tab != null) tab.a();
        }

        // Tab switching
        binding.tabLayout.a(new TabSelectedListener(this, 3));

        // Observers
        viewModel.arts.e(B(), new ProfileObserver(this, 0));
        viewModel.followers.e(B(), new ProfileObserver(this, 1));
        viewModel.following.e(B(), new ProfileObserver(this, 2));
        viewModel.bookmarks.e(B(), new ProfileObserver(this, 3));

        // Restore scroll position if returning from onDestroyView
        if (viewModel.savedLayoutState != null) {
            binding.rvUserArts.getLayoutManager().i0(viewModel.savedLayoutState);
            viewModel.savedLayoutState = null;
        }
    }
}
