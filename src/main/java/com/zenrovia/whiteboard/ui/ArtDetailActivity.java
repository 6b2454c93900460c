/*
 * Shows drawings in a full-screen, vertically paging list backed by a live Firebase query, and
 * routes each page's action callbacks to analytics, other activities, a popup menu and helpers.
 * onCreate hides the system bars and takes the drawing to open from a VIEW deep link's last path
 * segment or from an extra. It then builds the adapter over either one creator's drawings or the
 * first 20 ordered by createdAt. The target id waits in pendingDrawingId until
 * scrollToPendingDrawing finds it among the loaded snapshots, scrolls there and clears it. onStart
 * refills the id from the page on screen before re-attaching the adapter.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityArtDetailBinding;
import com.zenrovia.whiteboard.firebase.BookmarkHelper;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.AdapterObserver;
import unnamed.Analytics;
import unnamed.AppServices;
import unnamed.ArtDetailHolder;
import unnamed.ArtFeedListener;
import unnamed.AuthUser;
import unnamed.AuthUserImpl;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.BottomSheetFragment;
import unnamed.ClickHandler;
import unnamed.FeedSnapshot;
import unnamed.LikeActionHandler;
import unnamed.Logger2;
import unnamed.MultiTypeAdapter;
import unnamed.OrderedQuery;
import unnamed.OverflowMenuListener;

/**
 * Full-screen vertical-paging feed for artworks.
 *
 * <p>Opened with a drawing id extra, or via a deep link
 * ({@code android.intent.action.VIEW}) whose last path segment is the drawing id.
 */
public class ArtDetailActivity extends BaseActivity implements ArtFeedListener {

    /**
     * This is set in onCreate before any other method reads it.
     */
    public ActivityArtDetailBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * Holds the id of the drawing to scroll to once it has loaded; null means nothing is pending.
     * scrollToPendingDrawing clears it after a successful scroll.
     */
    public String pendingDrawingId;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pick the window controller for the running API level, then go immersive.
        Window window = getWindow();
        // The decor view is fetched before the content view is bound.
        View decorView = getWindow().getDecorView();
        // The controller picks its implementation by API level. All of this runs before the
        // content view is bound.
        WindowInsetsControllerCompat windowHelper = new WindowInsetsControllerCompat(window, decorView);
        // Swiping from an edge shows the system bars only temporarily, after which they hide
        // again, keeping the feed immersive.
        windowHelper.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        windowHelper.hide(WindowInsetsCompat.Type.systemBars());
        binding = (ActivityArtDetailBinding) BindingUtil.bindActivity(this, R.layout.activity_art_detail);

        // The deep-link branch is taken only when the action is VIEW and a data URI is present.
        // For example, a path ending in /art/abc123 yields the id abc123.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
            pendingDrawingId = getIntent().getData().getLastPathSegment();
            Bundle deepLinkExtras = new Bundle();
            // A URI with no path segment leaves the id null, so the event is logged without a
            // drawing_id.
            if (pendingDrawingId != null) deepLinkExtras.putString("drawing_id", pendingDrawingId);
            Analytics.logEvent(deepLinkExtras, "deep_link_open");
        } else {
            pendingDrawingId = getIntent().getStringExtra("extra_drawing_id");
        }

        // When this extra is null, the unfiltered latest-drawings query is used.
        String filterCreatorId = getIntent().getStringExtra("extra_creator_id");

        binding.btnBack.setOnClickListener(new ClickHandler(this, 0));

        // 1 = vertical
        binding.rvArtDetail.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The snap helper stops each fling on a single page, so one drawing fills the screen at a
        // time.
        new PagerSnapHelper().attachToRecyclerView(binding.rvArtDetail);

        // When a creator filter is set, query by createdBy instead of the latest 20 by createdAt
        // (stored negated, so the latest are the first).
        OrderedQuery filteredQuery = filterCreatorId != null
                ? AppServices.drawingsRef().orderByChild("createdBy").equalTo(filterCreatorId)
                : AppServices.drawingsRef().orderByChild("createdAt").limitToFirst(20);
        // Giving the options a lifecycle owner makes the FirebaseUI adapter start and stop
        // listening along with this activity.
        FirebaseRecyclerOptions<Drawing> options = new FirebaseRecyclerOptions.Builder<Drawing>()
                .setQuery(filteredQuery, Drawing.class)
                .setLifecycleOwner(this)
                .build();

        adapter = new MultiTypeAdapter(options, this, 0);
        binding.rvArtDetail.setAdapter(adapter);

        // The observer receives the activity, so data changes can be handled with access to
        // pendingDrawingId and the adapter.
        adapter.registerAdapterDataObserver(new AdapterObserver(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (adapter != null) {
            // Re-setting the adapter starts the list at the top, so the page on screen is kept as
            // pending and scrolled to again when its drawing is loaded.
            View page = binding.rvArtDetail.getChildAt(0);
            // The visible page is captured only when no id is pending, so a deep-link target that
            // has not loaded yet is not overwritten. The cast assumes every child holder is an
            // ArtDetailHolder whose bound drawing is non-null.
            if (page != null && pendingDrawingId == null) {
                pendingDrawingId = ((ArtDetailHolder) binding.rvArtDetail.getChildViewHolder(page)).binding.getArt().getId();
            }
            // Setting the same adapter again rebinds the list from the start; the captured id lets
            // the scroll be restored later.
            binding.rvArtDetail.setAdapter(adapter);
        }
    }

    /**
     * Searches the loaded snapshots in order, comparing each snapshot's reference key with the
     * pending id. The first match scrolls there and clears the id; for example, a match at index 3
     * calls scrollToPosition(3). With no match, the id stays pending for a later call.
     */
    public static void scrollToPendingDrawing(ArtDetailActivity activity) {
        if (activity.pendingDrawingId == null) return;
        for (int i = 0; i < activity.adapter.getSnapshots().size(); i++) {
            if (activity.pendingDrawingId.equals(
                    ((FeedSnapshot) activity.adapter.getSnapshots().getSnapshot(i)).reference.getKey())) {
                activity.binding.rvArtDetail.scrollToPosition(i);
                activity.pendingDrawingId = null;
                return;
            }
        }
    }

    // -------------------------------------------------------------------------
    // ArtFeedListener callbacks
    // -------------------------------------------------------------------------

    @Override
    public final void onShare(Drawing drawing) {
        Logger2.shareDrawing(this, drawing);
    }

    @Override
    public final void onReplay(Drawing drawing) {
        // Without a whiteboard URL there is nothing to replay, so the tap does nothing.
        if (drawing.getWbUrl() == null || drawing.getWbUrl().isEmpty()) return;
        Intent intent = new Intent(this, ReplayActivity.class);
        intent.putExtra("extra_wb_url", drawing.getWbUrl());
        intent.putExtra("extra_drawing_id", drawing.getId());
        startActivity(intent);
    }

    @Override
    public final void onLike(Drawing drawing) {
        // The like is logged before the handler runs.
        Analytics.logDrawingEvent("art_like", drawing.getId());
        LikeActionHandler.handleLike(this, drawing);
    }

    @Override
    public final void onComment(Drawing drawing) {
        Analytics.logDrawingEvent("art_comment_open", drawing.getId());
        // The comments sheet is shown under the tag "comments" in the support fragment manager.
        BottomSheetFragment sheet = BottomSheetFragment.newInstance(drawing.getId());
        sheet.show(getSupportFragmentManager(), "comments");
    }

    @Override
    public final void onOpen(Drawing drawing) {
    }

    @Override
    public final void onMoreClick(Drawing drawing, View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.inflate(R.menu.menu_art_feed_overflow);

        AuthUser currentUser = FirebaseAuth.getInstance().f;
        // The delete item is visible only when a user is signed in, the drawing has a creator, and
        // that creator equals the signed-in user's uid; otherwise it is hidden.
        boolean isOwner = currentUser != null && drawing.getCreatedBy() != null
                && drawing.getCreatedBy().equals(((AuthUserImpl) currentUser).userInfo.uid);
        popup.getMenu().findItem(R.id.action_delete).setVisible(isOwner);

        // The listener is given the drawing, so the chosen menu action applies to this page's
        // drawing.
        popup.setOnMenuItemClickListener(new OverflowMenuListener(0, this, drawing));
        popup.show();
    }

    @Override
    public final void onBookmark(Drawing drawing) {
        Analytics.logDrawingEvent("art_bookmark", drawing.getId());
        BookmarkHelper.toggleBookmark(this, drawing);
    }

    @Override
    public final void onProfileClick(Drawing drawing) {
        // Drawings with no creator do not open a profile. The artist object is passed only when
        // present, alongside the user id.
        if (drawing.getCreatedBy() != null) {
            Intent intent = new Intent(this, ProfileDetailActivity.class);
            intent.putExtra("extra_user_id", drawing.getCreatedBy());
            if (drawing.getArtist() != null) intent.putExtra("extra_user", drawing.getArtist());
            startActivity(intent);
        }
    }

    @Override
    public final void onRemix(Drawing drawing) {
        Analytics.logDrawingEvent("art_remix_start", drawing.getId());
        Intent intent = new Intent(this, CreateArtActivity.class);
        intent.putExtra("parent_drawing_id", drawing.getId());
        // A missing creator name is replaced with "Unknown Artist" so the remix screen always gets
        // a name.
        String artistName = drawing.getCreatedByName() != null
                ? drawing.getCreatedByName() : "Unknown Artist";
        intent.putExtra("parent_artist_name", artistName);
        startActivity(intent);
    }
}
