/*
 * Binds Drawings from a Firebase query to a RecyclerView, reversed by default, and in the public
 * view turns every seventeenth position into a native ad slot while ads are queued. getPosition
 * converts a display position to the underlying index and is shared by getItem and the ref lookup,
 * so a row's drawing and ref stay paired. Ads are taken from the front of adMobNativeAds as ad
 * slots are bound. Once that list is empty every position is a feed item.
 */
package com.zenrovia.whiteboard;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.views.AdMobAdHolder;
import com.zenrovia.whiteboard.views.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAdapter extends FirebaseRecyclerAdapter<Drawing, RecyclerView.ViewHolder> {

    /**
     * getItemViewType only ever returns FEED_ITEM or AD_ITEM_ADMOB.
     */
    public static final int FEED_ITEM = 0;
    public static final int AD_ITEM_FB = 1;
    public static final int AD_ITEM_ADMOB = 2;
    private static final String TAG = "FirebaseAdapter";
    private final Context context;
    private final List<NativeAd> adMobNativeAds;
    private final Helper.DisplayedIn displayedIn;
    private final long lastAdsFailedAt = -1;
    private final FirebaseAnalytics analytics;
    /**
     * True maps position 0 to the last snapshot; false keeps query order. Only the second
     * constructor changes it.
     */
    private boolean reverseSort = true;
    private AdLoader adMobNativeAdsLoader;
    private int startIndex = 0;
    private int count = 0;
    private DrawingsFragment.DataLoadListener dataLoadListener;

    public FirebaseAdapter(Context context, FirebaseAnalytics analytics, FirebaseRecyclerOptions<Drawing> options, Helper.DisplayedIn displayedIn) {
        super(options);
        this.context = context;
        this.displayedIn = displayedIn;
        this.adMobNativeAds = new ArrayList<>();
        this.analytics = analytics;
    }

    /**
     * Delegates to the first constructor so all other fields are set before reverseSort is
     * overridden.
     */
    public FirebaseAdapter(Activity context, FirebaseAnalytics analytics, FirebaseRecyclerOptions<Drawing> options, Helper.DisplayedIn displayedIn, boolean reverseSort) {
        this(context, analytics, options, displayedIn);
        this.reverseSort = reverseSort;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == FEED_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_item, parent, false);
            return new ItemViewHolder(displayedIn, v, context);
        }
        // Any non-feed type becomes an ad slot only while native ads are available
        if (!adMobNativeAds.isEmpty()) {
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_mob_native_ads, parent, false);
            return new AdMobAdHolder(v3);
        }
        // With no queued ad, a non-feed type still gets a draw_item holder, so the row falls back
        // to the drawing layout.
        return new ItemViewHolder(displayedIn, LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_item, parent, false), context);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Drawing drawing) {

        // The type is recomputed at bind time. A FEED_ITEM row gets its ref through getPosition,
        // matching the drawing getItem returned. An ad holder removes and shows the first queued
        // ad, which the list can supply because the ad type is only returned while it is
        // non-empty.
        if (getItemViewType(position) == FEED_ITEM) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.setDrawing(drawing);
            viewHolder.setFirebaseRef(getRef(getPosition(position)));
        }
        else if (holder instanceof AdMobAdHolder) {
            ((AdMobAdHolder) holder).showAds(adMobNativeAds.remove(0));
        }
        // Fires after binding, on every bind of position 0, not just the first load.
        if (position == 0) {
            if (dataLoadListener != null) {
                dataLoadListener.onDataLoad();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ad slots exist only in PUBLIC_VIEW; other display modes show drawings at every position.
        if (displayedIn == Helper.DisplayedIn.PUBLIC_VIEW) {
            // Positions 0, 17, 34 and so on qualify; the drawing at that position is replaced by
            // the ad rather than pushed down.
            if (position % 17 == 0) {
                if (adMobNativeAds.size() < 2 && (adMobNativeAdsLoader != null && !adMobNativeAdsLoader.isLoading())) {
                }
                if (!adMobNativeAds.isEmpty()) {
                    return AD_ITEM_ADMOB;
                }

            }
        }
        return FEED_ITEM;
    }

    /**
     * With 10 items and reverseSort true, position 2 maps to index 7; with reverseSort false it
     * stays 2.
     */
    private int getPosition(int position) {
        return reverseSort ? getItemCount() - 1 - position : position;
    }

    @Override
    public void onChildChanged(@NonNull ChangeEventType type,
                               @NonNull DataSnapshot snapshot,
                               int newIndex,
                               int previousIndex) {
        super.onChildChanged(type, snapshot, newIndex, previousIndex);
    }

    /**
     * Announces count inserted rows from startIndex, then resets both to zero so a repeated call
     * announces nothing.
     */
    public void applyChange() {
        notifyItemRangeInserted(startIndex, count);

        startIndex = 0;
        count = 0;
    }

    public void setDataLoadListener(DrawingsFragment.DataLoadListener dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    /**
     * Routes through getPosition so bound drawings follow the same order as their refs.
     */
    @Override
    public Drawing getItem(int position) {
        return super.getItem(getPosition(position));
    }

}
