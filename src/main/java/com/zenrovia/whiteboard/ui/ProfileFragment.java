/*
 * Shows the signed-in user's profile tab, or first sends a signed-out user to the login screen.
 * onViewCreated either launches login or calls loadProfile. The pendingLogin and loginShown flags,
 * set in onViewCreated and onStop, let onResume react only once the login screen has actually been
 * shown and closed. loadProfile takes the activity-scoped ProfileViewModel and, only on its first
 * load, builds the drawings adapter, the live database listeners and a one-time user read. On
 * every view creation it rebinds clicks, the grid, tabs and observers, and it restores the scroll
 * position that onDestroyView saved into the ViewModel.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.FragmentProfileBinding;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.FollowClickListener;
import unnamed.ProfileObserver;
import unnamed.TabSelectedListener;
import unnamed.ActivityHolder2;
import unnamed.ProfileActionListener;
import unnamed.ProfileDataListener;
import unnamed.FirebaseUserImpl;
import unnamed.ProfileViewModel;
import unnamed.SuccessDispatcher;
import unnamed.AppServices;
import unnamed.LoginResultContract;
import unnamed.RowCandidate;
import unnamed.BindingUtil;
import unnamed.FirebaseUser;
import unnamed.MultiTypeAdapter;
import unnamed.ProfileClickListener;

public class ProfileFragment extends Fragment {

    /**
     * Valid only from onCreateView until onDestroyView, which sets it to null.
     */
    public FragmentProfileBinding binding;
    public ProfileViewModel viewModel;
    public FirebaseAuth mAuth;
    /**
     * Set when login is launched from onViewCreated and cleared by onResume once the return has
     * been handled.
     */
    public boolean pendingLogin = false;
    // Set once the login screen has covered this tab, so the resume right after the launch is not
    // taken for its return.
    public boolean loginShown = false;

    /**
     * Both launchers are registered in field initialisers, so registration happens while the
     * fragment is being constructed, before it is created.
     */
    public final ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityHolder2(this, 0));

    /**
     * The fragment's reaction to the login screen closing is driven by onResume through
     * pendingLogin and loginShown, not by this launcher's callback.
     */
    public final ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginResultContract(27));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again in onViewCreated and onResume, so the current user is checked each time
        // rather than cached.
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentProfileBinding) BindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // viewModel is still null if the view is destroyed while login is pending, because
        // loadProfile has not run yet.
        if (viewModel != null) {
            // Detach the adapter's host before view teardown
            viewModel.adapter.host = null;
            // Save scroll position before binding is nulled
            if (binding.rvUserArts.getLayoutManager() != null) {
                // The state is stored in the ViewModel so it outlives this view; loadProfile
                // restores it and then clears it.
                viewModel.savedLayoutState = binding.rvUserArts.getLayoutManager().onSaveInstanceState();
            }
            // The adapter lives in the ViewModel longer than this RecyclerView, so it is detached
            // here to drop the link between them.
            binding.rvUserArts.setAdapter(null);
        }
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Trace: onViewCreated sets pendingLogin and the login screen covers this tab, so onStop
        // copies true into loginShown. Coming back then resumes with both flags true. A resume
        // that happens before that stop still has loginShown false and is ignored.
        if (pendingLogin && loginShown) {
            pendingLogin = false;
            FirebaseUser currentUser = mAuth.f;
            if (currentUser == null) {
                // If the user is still signed out, the tab leaves for home. When there is no host,
                // nothing happens, but pendingLogin has already been cleared.
                if (getHost() != null) {
                    NavHostFragment.findNavController(this).navigate(R.id.navigation_home);
                    return;
                }
            } else {
                loadProfile(currentUser);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Once login has been handled, pendingLogin is false, so the next stop resets loginShown
        // as well.
        loginShown = pendingLogin;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseUser currentUser = mAuth.f;
        // Returning here leaves viewModel null until onResume calls loadProfile after login.
        if (currentUser == null) {
            // Not logged in - prompt login
            pendingLogin = true;
            loginLauncher.launch(new Intent(requireContext(), LoginActivity.class));
            return;
        }

        loadProfile(currentUser);
    }

    public final void loadProfile(FirebaseUser user) {
        // This id keys the drawings query, the followers, following and bookmarks nodes, and the
        // users node below.
        String currentUserId = ((FirebaseUserImpl) user).b.a;
        Log.i("ProfileFragment", "LOGGED IN USER ID: " + currentUserId);

        // The activity's default ViewModelProvider: the same instance for each view of this tab.
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);

        // The query, adapter and listeners are created once per ViewModel. A recreated view reuses
        // them, so listeners are never added a second time for the same ViewModel.
        if (!viewModel.loaded) {
            viewModel.userId = currentUserId;

            // Adapter for the user's drawings
            FirebaseRecyclerOptions<Drawing> options = new FirebaseRecyclerOptions.Builder<Drawing>()
                    .setQuery(AppServices.drawingsRef().orderByChild("createdBy").equalTo(currentUserId), Drawing.class)
                    .build();

            viewModel.adapter = new MultiTypeAdapter(options, 2);
            // Listening starts here, once, together with the adapter's creation, and is not tied
            // to the view's lifecycle.
            viewModel.adapter.startListening();

            // DB Listeners
            viewModel.createdListener = new ProfileDataListener(viewModel, 0);
            // This is the same query the adapter uses, watched separately. The four
            // ProfileDataListener instances share one class and differ only by index 0 to 3, one
            // per node.
            AppServices.drawingsRef().orderByChild("createdBy").equalTo(currentUserId).addValueEventListener(viewModel.createdListener);

            viewModel.followersListener = new ProfileDataListener(viewModel, 1);
            AppServices.followersRef().child(currentUserId).addValueEventListener(viewModel.followersListener);

            viewModel.followingListener = new ProfileDataListener(viewModel, 2);
            AppServices.followingRef().child(currentUserId).addValueEventListener(viewModel.followingListener);

            viewModel.bookmarksListener = new ProfileDataListener(viewModel, 3);
            AppServices.databaseRoot().child("user-bookmarks").child(currentUserId).addValueEventListener(viewModel.bookmarksListener);

            // This is a one-time read of the user record, unlike the live listeners above.
            AppServices.usersRef().child(currentUserId).get()
                    .addOnSuccessListener(new SuccessDispatcher(viewModel, 21));

            // Set only after every listener is attached, so a later view skips the whole block.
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
        binding.statFollowers.getRoot().setOnClickListener(new FollowClickListener(this, currentUserId, 0));
        binding.statFollowing.getRoot().setOnClickListener(new FollowClickListener(this, currentUserId, 1));

        // Share profile
        binding.btnShareProfile.setOnClickListener(new ProfileActionListener(this, user, currentUserId));

        // RecyclerView layout
        RecyclerView rvUserArts = binding.rvUserArts;
        // The layout manager is created anew for each view; the restore at the end relies on it
        // being set here.
        rvUserArts.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        RecyclerView.ItemAnimator animator = binding.rvUserArts.getItemAnimator();
        // Turning off change animations stops grid cells from cross-fading when an item's data
        // updates in place.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // The host is bound to this fragment for the current view, and onDestroyView sets it back
        // to null.
        viewModel.adapter.host = new RowCandidate(11, this, currentUserId);

        binding.rvUserArts.setAdapter(viewModel.showBookmarks ? viewModel.bookmarkAdapter : viewModel.adapter);

        // Restore bookmarks tab if previously selected
        if (viewModel.showBookmarks) {
            TabLayout tabLayout = binding.tabLayout;
            // Index 1 is used only when the layout has at least two tabs; otherwise tab stays
            // null.
            TabLayout.Tab tab = (1 >= tabLayout.getTabCount()) ? null : tabLayout.getTabAt(1);
            // The tab is selected before the listener below is added, so restoring it does not
            // fire the tab-switch handler.
            if (tab != null) tab.select();
        }

        // Tab switching
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 3));

        // Observers
        viewModel.arts.observe(getViewLifecycleOwner(), new ProfileObserver(this, 0));
        viewModel.followers.observe(getViewLifecycleOwner(), new ProfileObserver(this, 1));
        viewModel.following.observe(getViewLifecycleOwner(), new ProfileObserver(this, 2));
        viewModel.bookmarks.observe(getViewLifecycleOwner(), new ProfileObserver(this, 3));
        viewModel.currentUser.observe(getViewLifecycleOwner(), new ProfileObserver(this, 4));

        // Restore scroll position if returning from onDestroyView
        if (viewModel.savedLayoutState != null) {
            // The state is applied after the adapter is set and then cleared, so it is used at
            // most once per save.
            binding.rvUserArts.getLayoutManager().onRestoreInstanceState(viewModel.savedLayoutState);
            viewModel.savedLayoutState = null;
        }
    }
}
