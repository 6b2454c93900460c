/*
 * Shows Drawings from a Firebase query in a RecyclerView in reverse order, so the last snapshot
 * appears at position 0, and swaps some slots for native ads or hidden rows. getItemViewType picks
 * one of three layouts per position, onCreateViewHolder inflates it, and onBindViewHolder fills
 * it. The drawing and its database ref are read through the same reversed index, so the two match.
 * The optional DataLoadListener is told whenever position 0 is bound.
 */
package com.zenrovia.whiteboard;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.AdMobNativeFactory;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.views.AdMobAdHolder;
import com.zenrovia.whiteboard.views.ItemViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


public class FeedAdapter extends FirebaseRecyclerAdapter<Drawing, RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * AD_ITEM_FB is never returned here and would get the feed-item layout.
     */
    private static final int FEED_ITEM = 0;
    private static final int AD_ITEM_FB = 1;
    private static final int AD_ITEM_ADMOB = 2;
    private static final int HIDDEN_ITEM = 4;


    private static final String TAG = "FeedAdapter";
    private final Activity context;
    private final View mEmpty;
    private final Helper.DisplayedIn displayedIn;
    private final List<NativeAd> adMobNativeAds;
    private final AdMobNativeFactory adFactory;
    private final FirebaseAnalytics analytics;

    /**
     * Artist ids whose drawings collapse into an empty row; getItemViewType reads this set on
     * every call.
     */
    private final Set<String> blockedUsers = new HashSet<>();
    private int startIndex = 0;
    private int count = 0;
    private DrawingsFragment.DataLoadListener dataLoadListener;

    public FeedAdapter(Activity context, FirebaseAnalytics analytics, FirebaseRecyclerOptions<Drawing> options, Helper.DisplayedIn displayedIn, AdMobNativeFactory adFactory) {
        super(options);
        this.context = context;
        this.displayedIn = displayedIn;
        // A detached view set to GONE, built once per adapter.
        mEmpty = new View(context);
        mEmpty.setVisibility(View.GONE);

        adMobNativeAds = new ArrayList<>();
        this.analytics = analytics;
        this.adFactory = adFactory;
    }

    /**
     * Holder for the empty_view layout used by hidden rows; it carries no data, so binding leaves
     * it untouched.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == HIDDEN_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            return new EmptyViewHolder(v);
        } else if (type == AD_ITEM_ADMOB) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_mob_native_ads, parent, false);
            return new AdMobAdHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false);
            return new ItemViewHolder(displayedIn, v, context);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull Drawing drawing) {
        // Runs before the hidden check, so the listener fires even when the first row is hidden,
        // and again on every rebind of position 0.
        if (position == 0 && dataLoadListener != null) {
            dataLoadListener.onDataLoad();
        }
        int itemViewType = getItemViewType(position);
        if (itemViewType == HIDDEN_ITEM) return;
        // The type is recomputed at bind time; if ads became available after this holder was built
        // as a feed item, the instanceof test sends it to the drawing branch instead.
        if (itemViewType == AD_ITEM_ADMOB && holder instanceof AdMobAdHolder) {
            ((AdMobAdHolder) holder).showAds(adFactory.getNextAd());
        } else {
            Log.i("FEED_ADAPTER", "drawing==>" + drawing);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // getRef takes a raw index, so the position is reversed here the same way getItem
            // reverses it; with 10 items, position 0 reads index 9 for both the ref and the
            // drawing.
            viewHolder.setFirebaseRef(getRef(getItemCount() - 1 - position));
            viewHolder.setDrawing(drawing);
        }
    }

    @Override
    public void onChildChanged(ChangeEventType type, @NonNull DataSnapshot snapshot, int newIndex, int previousIndex) {
        super.onChildChanged(type, snapshot, newIndex, previousIndex);
    }

    /**
     * Announces count new rows starting at startIndex, then zeroes both so a repeat call announces
     * an empty range.
     */
    public void applyChange() {
        notifyItemRangeInserted(startIndex, count);
        startIndex = 0;
        count = 0;
    }

    public void setDataLoadListener(DrawingsFragment.DataLoadListener dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every drawing needs a non-null artist, since its id is read before any other check.
        Drawing currentDrawing = getItem(position);
        String artistId = currentDrawing.getArtist().getId();
        final boolean blocked = blockedUsers.contains(artistId);
        // Blocking wins over ads, so a blocked artist at position 6 stays hidden even when an ad
        // is ready.
        if (blocked) return HIDDEN_ITEM;
        else if (position % 6 == 0) {
            if (adFactory.hasAnyAd()) {
                return AD_ITEM_ADMOB;
            }
        }
        return FEED_ITEM;
    }

    /**
     * Reverses every position lookup: with 5 items, position 0 maps to index 4 and position 4 to
     * index 0.
     */
    @Override
    public Drawing getItem(int position) {
        return super.getItem(getItemCount() - 1 - position);
    }

}
