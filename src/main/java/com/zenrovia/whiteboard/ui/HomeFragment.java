/*
 * Builds the home screen as one vertical RecyclerView that chains several adapters: a header row
 * that holds the top artists list, a banner carousel, an empty-state row, a current-challenge row
 * and the drawing feed. The two Firebase-backed adapters live in a view model, so they keep
 * listening and keep their data when the fragment's view is destroyed and rebuilt. onViewCreated
 * creates the adapters, attaches the realtime-database listeners and restores saved scroll
 * positions, and onDestroyView saves those positions and detaches the same listeners. onStart and
 * onStop pair the local broadcast receiver's registration, and the ArtFeedListener callbacks turn
 * taps on a drawing into analytics events, database writes and activity launches.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.FragmentHomeBinding;
import com.zenrovia.whiteboard.databinding.ItemHomeHeaderBinding;
import com.zenrovia.whiteboard.firebase.BookmarkHelper;
import com.zenrovia.whiteboard.model.CarouselConfig;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.TopArtist;
import com.zenrovia.whiteboard.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.DataListener;
import unnamed.FeedScrollListener;
import unnamed.ThrowHelper;
import unnamed.DrawingListController;
import unnamed.BannerRepository;
import unnamed.ServerValues;
import unnamed.ClassKeys;
import unnamed.BannerCarouselAdapter;
import unnamed.CountListener;
import unnamed.DataChangeListener;
import unnamed.ReelDoneReceiver;
import unnamed.LikeActionHandler;
import unnamed.EmptyHeaderAdapter;
import unnamed.MixedContentAdapter;
import unnamed.Analytics;
import unnamed.BannerRepository2;
import unnamed.SuccessDispatcher;
import unnamed.AppServices;
import unnamed.BottomSheetFragment;
import unnamed.BindingUtil;
import unnamed.FirebaseUser;
import unnamed.DatabaseQuery;
import unnamed.TopArtistAdapter;
import unnamed.AppReviewHelper;
import unnamed.OrderedQuery;
import unnamed.BannerCarouselViewHolder;
import unnamed.DateFormatter;
import unnamed.RemoteConfig2;
import unnamed.AdapterObserver;
import unnamed.HeaderViewHolder;
import unnamed.MultiTypeAdapter;
import unnamed.DrawingMenuListener;
import unnamed.ArtFeedListener;
import unnamed.StreakSnapshotListener;
import unnamed.Logger2;
import unnamed.ClickListener;

public class HomeFragment extends Fragment implements ArtFeedListener {
    public FragmentHomeBinding binding;
    /**
     * Wraps the top artists adapter as the first section of the feed; its owner field also carries
     * a saved top artists scroll state until the header consumes it.
     */
    public MixedContentAdapter feedAdapterHolder;
    public EmptyHeaderAdapter emptyStateAdapter;
    public MixedContentAdapter challengeWatcher;
    /**
     * Survives view recreation and owns the feed and top artists adapters, the saved scroll states
     * and a back-reference to this fragment.
     */
    public DrawingListController feedViewModel;
    public BannerCarouselAdapter carouselAdapter;
    public CountListener unreadNotificationListener;
    public CountListener adminListener;
    public final HashMap streakListeners = new HashMap<>();
    public ReelDoneReceiver reelDoneReceiver;
    /**
     * Read by onMoreClick so a non-owner can still be offered delete.
     */
    public boolean adminMode = false;
    public boolean isLoading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (feedViewModel != null) {
            // Saving the outer list position here lets onViewCreated restore it once the next view
            // is built.
            if (binding.rvFeed.getLayoutManager() != null) {
                feedViewModel.listState = binding.rvFeed.getLayoutManager().onSaveInstanceState();
            }
            // Keep the top artists row scroll position for when the view comes back
            RecyclerView rvFeed = binding.rvFeed;
            // The header is always the first adapter in the ConcatAdapter, so it can only be at
            // position 0.
            RecyclerView.ViewHolder holder = rvFeed.findViewHolderForAdapterPosition(0);
            Parcelable parcelable;
            if (holder instanceof HeaderViewHolder) {
                ItemHomeHeaderBinding headerBinding = ((HeaderViewHolder) holder).binding;
                parcelable = headerBinding.rvArtists.getLayoutManager() != null
                        ? headerBinding.rvArtists.getLayoutManager().onSaveInstanceState() : null;
            } else {
                // The header is not bound, for example when it is scrolled out of the recycled
                // views, so the state handed over in onViewCreated and not yet consumed is kept
                // instead.
                parcelable = (Parcelable) feedAdapterHolder.owner;
            }
            feedViewModel.recyclerState = parcelable;
            ConcatAdapter concatAdapter = (ConcatAdapter) rvFeed.getAdapter();
            // Detaching the adapter first and then removing the view model's feed adapter from the
            // concat keeps that adapter free to be added to the next view's ConcatAdapter.
            rvFeed.setAdapter(null);
            concatAdapter.removeAdapter(feedViewModel.listAdapter);
            // Dropping the back-reference stops the longer-lived view model from holding this
            // fragment after its view is gone.
            feedViewModel.homeFragment = null;
        }
        MixedContentAdapter challengeWatcher = this.challengeWatcher;
        if (challengeWatcher != null) {
            // Only a listener that was actually attached is removed, and clearing owner avoids
            // removing it twice.
            if ((DataListener) challengeWatcher.owner != null) {
                AppServices.rootRef().child("challenges").child("current")
                        .removeListener((DataListener) challengeWatcher.owner);
                challengeWatcher.owner = null;
            }
            this.challengeWatcher = null;
        }
        BannerCarouselAdapter carouselAdapter = this.carouselAdapter;
        if (carouselAdapter != null) {
            BannerCarouselViewHolder viewHolder = (BannerCarouselViewHolder) carouselAdapter.boundHolder;
            if (viewHolder != null) {
                // Stops the carousel's automatic scrolling so it does not keep running against a
                // destroyed view.
                viewHolder.cancelAutoScroll();
                carouselAdapter.boundHolder = null;
            }
            this.carouselAdapter = null;
        }
        emptyStateAdapter = null;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            String uid = currentUser.getUid();
            if (uid != null) {
                // The shared cache maps a uid to its streak listener, so removing the entry and
                // detaching the listener keep the two in step.
                DataChangeListener streakListener = (DataChangeListener) DateFormatter.cache.remove(uid);
                if (streakListener != null) {
                    AppServices.rootRef().child("user-streaks").child(uid).removeListener(streakListener);
                }
            }
            // Each listener is removed from the same per-user path it was added to in
            // onViewCreated.
            if (unreadNotificationListener != null) {
                AppServices.usersRef().child(currentUser.getUid()).child("unreadNotificationCount")
                        .removeListener(unreadNotificationListener);
            }
            if (adminListener != null) {
                AppServices.usersRef().child(currentUser.getUid()).child("isAdmin").removeListener(adminListener);
            }
        }
        unreadNotificationListener = null;
        adminListener = null;
        feedAdapterHolder = null;
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHomeBinding binding = this.binding;
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greet;
        // Hours 0–11 give morning, 12–15 give afternoon and 16–23 give evening; at 15:59
        // HOUR_OF_DAY is 15, so the greeting is afternoon, and at 16:00 it turns to evening.
        if (hour >= 0 && hour < 12) {
            greet = "Good Morning,";
        } else if (hour >= 12 && hour < 16) {
            greet = "Good Afternoon,";
        } else {
            greet = "Good Evening,";
        }
        binding.setGreeting(greet);

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            // Builds a display-only User from the auth profile, with the avatar left unset when
            // the account has no photo URL.
            User me = new User();
            me.setName(firebaseUser.getDisplayName());
            if (firebaseUser.getPhotoUrl() != null) {
                me.setAvatarUrl(firebaseUser.getPhotoUrl().toString());
            }
            binding.setMe(me);
        } else {
            binding.setMe(null);
        }
        // Applies the new greeting and user at once rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the receiver is only active while the
        // fragment is visible.
        reelDoneReceiver = new ReelDoneReceiver(this, 1);
        IntentFilter intentFilter = new IntentFilter("com.zenrovia.whiteboard.REEL_DONE");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(reelDoneReceiver, intentFilter);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.reelDoneReceiver != null) {
            // The null check guards against a stop without a matching start.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(reelDoneReceiver);
            reelDoneReceiver = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Analytics.logEvent(null, "home_feed_load");
        ViewModelProvider settings = new ViewModelProvider(this);

        Class<DrawingListController> modelClass = DrawingListController.class;
        String modelClassKey = modelClass.getCanonicalName();
        if (modelClassKey != null) {
            // Builds the same key that ViewModelProvider uses by default, so this lookup returns
            // the same instance as a plain get(modelClass).
            String n = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassKey);
            DrawingListController viewModel = settings.get(n, modelClass);

            this.feedViewModel = viewModel;
            // pending is set after the first setup, so the queries are built and started only once
            // per view model, and a rebuilt view reuses adapters that are already listening.
            if (!feedViewModel.pending) {
                OrderedQuery byCreatedAt = AppServices.drawingsRef().orderByChild("createdAt");
                // The feed query sorts drawings by createdAt and passes 60 to limit, capping how
                // many drawings the feed holds.
                OrderedQuery query = byCreatedAt.limit(60);
                FirebaseRecyclerOptions options = new FirebaseRecyclerOptions.Builder<Drawing>()
                        .setQuery(query, Drawing.class).build();
                feedViewModel.listAdapter = new MultiTypeAdapter(options, feedViewModel, 1);

                DatabaseQuery dbRef = AppServices.rootRef().child("topArtists").child("rankings");
                FirebaseRecyclerOptions options2 = new FirebaseRecyclerOptions.Builder<TopArtist>()
                        .setQuery(dbRef, TopArtist.class).build();
                TopArtistAdapter topArtistAdapter = new TopArtistAdapter(options2);
                // A value of -1 marks no artist as selected at the start.
                topArtistAdapter.selectedPosition = -1;
                feedViewModel.secondaryAdapter = topArtistAdapter;

                feedViewModel.listAdapter.startListening();
                feedViewModel.secondaryAdapter.startListening();
                feedViewModel.pending = true;
            }
            // Re-links the view model to this fragment; onDestroyView clears the link.
            feedViewModel.homeFragment = this;
            // A fresh challenge adapter is made for each view, and its listener on
            // challenges/current is removed again in onDestroyView.
            challengeWatcher = new MixedContentAdapter(3);
            challengeWatcher.items = null;
            if ((DataListener) challengeWatcher.owner == null) {
                challengeWatcher.owner = new DataListener(challengeWatcher, 6);
                AppServices.rootRef().child("challenges").child("current")
                        .addListener((DataListener) challengeWatcher.owner);
            }

            feedAdapterHolder = new MixedContentAdapter(feedViewModel.secondaryAdapter);

            emptyStateAdapter = new EmptyHeaderAdapter();
            emptyStateAdapter.empty = false;
            // Hand the saved top artists scroll position back to the header
            if (feedViewModel.recyclerState != null) {
                feedAdapterHolder.owner = feedViewModel.recyclerState;
                feedViewModel.recyclerState = null;
            }
            feedViewModel.secondaryAdapter.listener = new StreakSnapshotListener(this);
            // When the feed has no items yet, the empty row is shown and an observer is registered
            // on the feed adapter for its later data changes.
            if (feedViewModel.listAdapter.getItemCount() == 0) {
                if (!emptyStateAdapter.empty) {
                    emptyStateAdapter.empty = true;
                    emptyStateAdapter.notifyItemChanged(0);
                    feedViewModel.listAdapter.registerAdapterDataObserver(new AdapterObserver(this, 2));
                }
            } else {
                if (emptyStateAdapter.empty) {
                    emptyStateAdapter.empty = false;
                    emptyStateAdapter.notifyItemChanged(0);
                }
            }

            // Setup Banner Carousel
            List banners = BannerRepository2.getHomeCarouselBanners(requireContext(), false);
            String configJson = RemoteConfig2.instance().getString("home_carousel_config");
            CarouselConfig carouselConfig;
            // A missing or empty config string and a JSON parse failure both give the default
            // config; a JSON object without a carousel key keeps the defaults too.
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    JSONObject jSONObject = new JSONObject(configJson).optJSONObject("carousel");
                    carouselConfig = CarouselConfig.defaultConfig();
                    if (jSONObject != null) {
                        // Any missing key falls back to these literal values rather than to the
                        // default config's own values; for example
                        // {"carousel":{"auto_scroll_ms":3000}} gives 3000 ms, indicators shown and
                        // the horizontal_peek layout.
                        carouselConfig.setAutoScrollMs(jSONObject.optInt("auto_scroll_ms", 5000));
                        carouselConfig.setShowIndicators(jSONObject.optBoolean("show_indicators", true));
                        carouselConfig.setLayoutType(jSONObject.optString("layout_type", "horizontal_peek"));
                    }
                } catch (Exception e) {
                    carouselConfig = CarouselConfig.defaultConfig();
                }
            } else {
                carouselConfig = CarouselConfig.defaultConfig();
            }
            carouselAdapter = new BannerCarouselAdapter(banners, carouselConfig,
                    new BannerRepository(this));

            ConcatAdapter.Config idFactory = ConcatAdapter.Config.DEFAULT;
            // This order fixes the screen layout from top to bottom, and onDestroyView depends on
            // the header being first.
            RecyclerView.Adapter[] adapters = {feedAdapterHolder, carouselAdapter, emptyStateAdapter, challengeWatcher,
                    feedViewModel.listAdapter};
            ConcatAdapter concatAdapter = new ConcatAdapter(idFactory, adapters);

            // A grid with a span count of 1 lays the items out as a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 1);
            binding.rvFeed.setLayoutManager(gridLayoutManager);
            binding.rvFeed.setItemViewCacheSize(4);
            RecyclerView.ItemAnimator itemAnimator = binding.rvFeed.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            binding.rvFeed.setAdapter(concatAdapter);
            binding.rvFeed.addOnScrollListener(new FeedScrollListener(this, 2));

            if (feedViewModel.listState != null) {
                // The saved position is restored after the adapter is set and is then cleared, so
                // it applies to this view only once.
                binding.rvFeed.getLayoutManager().onRestoreInstanceState(feedViewModel.listState);
                feedViewModel.listState = null;
            }

            binding.btnNotifications.setOnClickListener(new ClickListener(this, 0));

            // A remote config fetch is started each time the view is created, and its success is
            // handled by a dispatcher tied to this fragment.
            RemoteConfig2.instance().fetch().addOnSuccessListener(new SuccessDispatcher(this, 18));

            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser != null) {
                // Both count listeners are keyed by the current uid and are removed from the same
                // paths in onDestroyView.
                unreadNotificationListener = new CountListener(this, 0);
                AppServices.usersRef().child(currentUser.getUid()).child("unreadNotificationCount")
                        .addListener(unreadNotificationListener);
            }

            FirebaseUser currentUser2 = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser2 != null) {
                adminListener = new CountListener(this, 1);
                AppServices.usersRef().child(currentUser2.getUid()).child("isAdmin")
                        .addListener(adminListener);
            }

            FirebaseUser currentUser3 = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser3 != null) {
                String uid = currentUser3.getUid();
                StreakSnapshotListener listener = new StreakSnapshotListener(this);
                if (uid != null) {
                    HashMap map = DateFormatter.cache;
                    // Any earlier streak listener for this uid is detached before a new one is
                    // added, so the cache and the database hold at most one listener for each uid.
                    DataChangeListener listener2 = (DataChangeListener) map.remove(uid);
                    if (listener2 != null) {
                        AppServices.rootRef().child("user-streaks").child(uid).removeListener(listener2);
                    }
                    OrderedQuery query2 = AppServices.rootRef().child("user-streaks").child(uid);
                    DataListener streakListener = new DataListener(listener, 10);
                    query2.addListener(streakListener);
                    map.put(uid, streakListener);
                }
                binding.chipStreak.setOnClickListener(new ClickListener(this, 1));
            }

        } else {
            // getCanonicalName returns null for local and anonymous classes, so no view model key
            // can be built for them.
            ThrowHelper.throwIllegalArgument(
                    "Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onBookmark(Drawing drawing) {
        Analytics.logDrawingEvent("art_bookmark", drawing.getId());
        // Each action passes its own engagement-type value: 2 here, 1 for likes and 4 for replays.
        AppReviewHelper.addEngagementType(requireContext(), 2);
        BookmarkHelper.toggleBookmark(requireActivity(), drawing);
    }

    @Override
    public final void onOpen(Drawing drawing) {
        Analytics.logDrawingEvent("art_click", drawing.getId());
        Intent intent = new Intent(requireContext(), ArtDetailActivity.class);
        intent.putExtra("extra_drawing_id", drawing.getId());
        startActivity(intent);
    }

    @Override
    public final void onShare(Drawing drawing) {
        Logger2.shareDrawing(requireActivity(), drawing);
    }

    @Override
    public final void onComment(Drawing drawing) {
        Analytics.logDrawingEvent("art_comment_open", drawing.getId());
        BottomSheetFragment.newInstance(drawing.getId()).show(getChildFragmentManager(), "comments");
    }

    @Override
    public final void onRemix(Drawing drawing) {
        Analytics.logDrawingEvent("art_remix_start", drawing.getId());
        Intent intent = new Intent(requireContext(), CreateArtActivity.class);
        intent.putExtra("parent_drawing_id", drawing.getId());
        intent.putExtra("parent_artist_name",
                drawing.getCreatedByName() != null ? drawing.getCreatedByName() : "Unknown Artist");
        startActivity(intent);
    }

    public final void deleteDrawing(Drawing drawing) {
        String id = drawing.getId();
        // Without an id there is no database path to delete, so nothing is logged or written.
        if (id == null) {
            return;
        }
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        boolean isOwner = currentUser != null && drawing.getCreatedBy() != null
                && drawing.getCreatedBy().equals(currentUser.getUid());
        // The analytics event tells a deletion by the drawing's creator apart from one made by
        // anyone else.
        String action = isOwner ? "art_delete" : "art_admin_delete";
        Analytics.logDrawingEvent(action, id);
        // Writing null removes the entry under each of the four drawing-related paths, and the
        // writes are issued one after another without waiting for each to finish.
        AppServices.drawingsRef().child(id).setValue(null);
        AppServices.drawingMetaRef().child(id).setValue(null);
        AppServices.drawingIndexRef().child(id).setValue(null);
        AppServices.drawingRef(id).setValue(null);
        // The toast appears as soon as the writes are issued, not when they complete.
        Toast.makeText(requireContext(), R.string.toast_art_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLike(Drawing drawing) {
        Analytics.logDrawingEvent("art_like", drawing.getId());
        AppReviewHelper.addEngagementType(requireContext(), 1);
        LikeActionHandler.handleLike(requireActivity(), drawing);
    }

    @Override
    public final void onProfileClick(Drawing drawing) {
        // Drawings with no creator id open nothing, because the profile screen is keyed by that
        // id.
        if (drawing.getCreatedBy() != null) {
            Intent intent = new Intent(requireContext(), ProfileDetailActivity.class);
            intent.putExtra("extra_user_id", drawing.getCreatedBy());
            if (drawing.getArtist() != null) {
                intent.putExtra("extra_user", drawing.getArtist());
            }
            startActivity(intent);
        }
    }

    @Override
    public final void onReplay(Drawing drawing) {
        // Replay needs a non-empty whiteboard URL; without one the tap does nothing, not even
        // logging.
        if (drawing.getWbUrl() != null && !drawing.getWbUrl().isEmpty()) {
            Analytics.logDrawingEvent("art_replay", drawing.getId());
            AppReviewHelper.addEngagementType(requireContext(), 4);
            // The server-side increment adds 1 to playCount in the database itself, so plays from
            // different clients all count.
            AppServices.drawingsRef().child(drawing.getId()).child("playCount")
                    .setValue(ServerValues.incrementValue(1L));
            Intent intent = new Intent(requireContext(), ReplayActivity.class);
            intent.putExtra("extra_wb_url", drawing.getWbUrl());
            intent.putExtra("extra_drawing_id", drawing.getId());
            startActivity(intent);
        }
    }

    @Override
    public final void onMoreClick(Drawing drawing, View view) {
        PopupMenu popupMenu = new PopupMenu(requireContext(), view);
        popupMenu.inflate(R.menu.menu_art_feed_overflow);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        boolean isOwner = currentUser != null && drawing.getCreatedBy() != null
                && drawing.getCreatedBy().equals(currentUser.getUid());
        // Delete is shown to the drawing's owner and, in admin mode, to anyone else; a non-owner
        // sees the admin delete label.
        boolean canDelete = isOwner || adminMode;
        popupMenu.getMenu().findItem(R.id.action_delete).setVisible(canDelete);
        if (canDelete && !isOwner) {
            popupMenu.getMenu().findItem(R.id.action_delete).setTitle(R.string.delete_admin);
        }
        // The share-reel item is shown only when there is a non-empty whiteboard URL, the same
        // test onReplay uses.
        popupMenu.getMenu().findItem(R.id.action_share_reel).setVisible(drawing.getWbUrl() != null && !drawing.getWbUrl().isEmpty());
        // isOwner is handed to the menu listener so it has the owner check made here.
        popupMenu.setOnMenuItemClickListener(new DrawingMenuListener(this, drawing, isOwner));
        popupMenu.show();
    }

}
