/*
 * Shows the signed-in user's friends feed as a Firebase-backed list of drawings and routes each
 * item action to an analytics event plus a screen or helper. FeedViewModel is scoped to the
 * activity and holds the adapter, an initialized flag and the saved scroll state, so the query and
 * its listening adapter are built only once and reused whenever the view is recreated. Each view
 * creation sets this fragment as the ViewModel's listener and installs a restore callback.
 * onDestroyView saves scroll, clears both references and detaches the adapter before dropping the
 * binding.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import unnamed.FirebaseUser;
import com.google.firebase.database.Query;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.FragmentFriendsFeedBinding;
import com.zenrovia.whiteboard.firebase.BookmarkHelper;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.ActivityHolder3;
import unnamed.AppServices;
import unnamed.Analytics;
import unnamed.ArtFeedListener;
import unnamed.BindingUtil;
import unnamed.BottomSheetFragment;
import unnamed.DrawingFeedAdapter;
import unnamed.FeedViewModel;
import unnamed.LikeActionHandler;
import unnamed.Logger2;
import unnamed.OverflowMenuListener;
import unnamed.ThrowHelper;

public class FriendsFeedFragment extends Fragment implements ArtFeedListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentFriendsFeedBinding binding;
    public FeedViewModel feedViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_friends_feed, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Without a user no ViewModel is obtained, so feedViewModel stays null and onDestroyView
        // skips its cleanup.
        if (currentUser == null) {
            binding.progressFeed.setVisibility(8);
            binding.layoutEmpty.setVisibility(0);
            return;
        }

        // Uses the activity's store and default factory, so the feed state is shared with the
        // activity and outlives this view.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        Class<FeedViewModel> modelClass = FeedViewModel.class;
        String className = modelClass.getCanonicalName();
        // A null canonical name means a local or anonymous class, for which no key can be built.
        if (className == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        feedViewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        String uid = currentUser.getUid();
        // The query and adapter are created only on the first view creation for this activity's
        // ViewModel; later views reuse them.
        if (!feedViewModel.initialized) {
            // createdAt is stored negated, so limitToFirst(30) keeps the 30 newest entries.
            Query query = AppServices.rootRef().child("feeds").child(uid)
                    .orderByChild("createdAt").limitToFirst(30);
            FirebaseRecyclerOptions<Drawing> options =
                    new FirebaseRecyclerOptions.Builder<Drawing>()
                            .setQuery(query, Drawing.class)
                            .build();
            DrawingFeedAdapter adapter = new DrawingFeedAdapter(feedViewModel, options, feedViewModel);
            feedViewModel.adapter = adapter;
            // Listening starts here and nothing in this fragment stops it, so the adapter keeps
            // receiving data while the view is gone.
            adapter.startListening();
            feedViewModel.initialized = true;
        }

        // Rebound on every view creation because onDestroyView sets it back to null.
        feedViewModel.listener = this;

        // Check initial state
        if (feedViewModel.adapter.getItemCount() == 0) {
            binding.progressFeed.setVisibility(0);
            binding.layoutEmpty.setVisibility(8);
        } else {
            binding.progressFeed.setVisibility(8);
            binding.layoutEmpty.setVisibility(8);
        }

        // Cleared again in onDestroyView, so the ViewModel holds no reference to a destroyed
        // fragment.
        feedViewModel.restoreCallback = new ActivityHolder3(this, 19);

        // A span count of 1 lays the feed out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1);
        binding.rvFeed.setLayoutManager(layoutManager);
        // Keeps up to 4 off-screen item views ready for reuse.
        binding.rvFeed.setItemViewCacheSize(4);
        
        // Disable change animations
        RecyclerView.ItemAnimator animator = binding.rvFeed.getItemAnimator();
        // With change animations off, updated rows redraw in place instead of cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // The adapter is set before the scroll state is restored, so the layout manager can apply
        // the saved position once items are laid out.
        binding.rvFeed.setAdapter(feedViewModel.adapter);

        // Restore scroll position
        if (feedViewModel.scrollState != null) {
            binding.rvFeed.getLayoutManager()
                    .onRestoreInstanceState(feedViewModel.scrollState);
            // Cleared after use so a saved position is applied only once, until onDestroyView
            // saves a new one.
            feedViewModel.scrollState = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (feedViewModel != null) {
            // The binding is still non-null here because it is only cleared at the end of this
            // method.
            if (binding.rvFeed.getLayoutManager() != null) {
                feedViewModel.scrollState =
                        binding.rvFeed.getLayoutManager().onSaveInstanceState();
            }
            feedViewModel.listener = null;
            feedViewModel.restoreCallback = null;
            // The adapter outlives the view in the ViewModel, so detaching it removes the old
            // RecyclerView's registration with it.
            binding.rvFeed.setAdapter(null);
        }
        binding = null;
    }

    @Override
    public final void onLike(Drawing drawing) {
        // Each handler logs an event keyed by the drawing id before acting.
        Analytics.logItem("art_like", drawing.getId());
        LikeActionHandler.handleLike(requireActivity(), drawing);
    }

    @Override
    public final void onComment(Drawing drawing) {
        Analytics.logItem("art_comment_open", drawing.getId());
        BottomSheetFragment.newInstance(drawing.getId())
                .show(getFragmentManager(), "comments");
    }

    @Override
    public final void onBookmark(Drawing drawing) {
        Analytics.logItem("art_bookmark", drawing.getId());
        BookmarkHelper.toggleBookmark(requireActivity(), drawing);
    }

    @Override
    public final void onShare(Drawing drawing) {
        Logger2.shareDrawing(requireActivity(), drawing);
    }

    @Override
    public final void onOpen(Drawing drawing) {
        Analytics.logItem("art_click", drawing.getId());
        Intent intent = new Intent(requireContext(), ArtDetailActivity.class);
        intent.putExtra("extra_drawing_id", drawing.getId());
        startActivity(intent);
    }

    @Override
    public final void onRemix(Drawing drawing) {
        Analytics.logItem("art_remix_start", drawing.getId());
        Intent intent = new Intent(requireContext(), CreateArtActivity.class);
        intent.putExtra("parent_drawing_id", drawing.getId());
        // Falls back to "Unknown Artist" when the drawing has no creator name.
        intent.putExtra("parent_artist_name",
                drawing.getCreatedByName() != null ? drawing.getCreatedByName() : "Unknown Artist");
        startActivity(intent);
    }

    @Override
    public final void onProfileClick(Drawing drawing) {
        // A drawing with no creator opens nothing; the artist object is passed only when present,
        // and the id always is.
        if (drawing.getCreatedBy() != null) {
            Intent intent = new Intent(requireContext(), ProfileDetailActivity.class);
            if (drawing.getArtist() != null)
                intent.putExtra("extra_user", drawing.getArtist());
            intent.putExtra("extra_user_id", drawing.getCreatedBy());
            startActivity(intent);
        }
    }

    @Override
    public final void onReplay(Drawing drawing) {
        // Replay needs a non-empty wbUrl; otherwise nothing is logged or opened.
        if (drawing.getWbUrl() != null && !drawing.getWbUrl().isEmpty()) {
            Analytics.logItem("art_replay", drawing.getId());
            Intent intent = new Intent(requireContext(), ReplayActivity.class);
            intent.putExtra("extra_wb_url", drawing.getWbUrl());
            intent.putExtra("extra_drawing_id", drawing.getId());
            startActivity(intent);
        }
    }

    @Override
    public final void onMoreClick(Drawing drawing, android.view.View view) {
        PopupMenu popup = new PopupMenu(requireContext(), view);
        popup.inflate(R.menu.menu_art_feed_overflow);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Ownership requires a signed-in user whose uid equals the drawing's creator, so the
        // delete item is visible only to the owner.
        boolean isOwner = currentUser != null && drawing.getCreatedBy() != null && 
                           drawing.getCreatedBy().equals(currentUser.getUid());
        popup.getMenu().findItem(R.id.action_delete).setVisible(isOwner);
        popup.setOnMenuItemClickListener(
                new OverflowMenuListener(3, this, drawing));
        popup.show();
    }

}
