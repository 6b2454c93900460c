/*
 * Feeds a RecyclerView from a Firebase list of drawings, turning each position into an art card, a
 * native ad, or an empty placeholder. View type is decided per position: items whose artist the
 * signed-in user has blocked are hidden, every sixth position becomes an ad when the ad factory
 * has one, and the rest are art cards. The constructor starts three asynchronous lookups for liked
 * arts, followed users and blocked users; their results replace the sets that holders receive at
 * bind time. Binding also removes records that have no thumbnail, creator or name.
 */
package com.zenrovia.whiteboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.AdMobNativeFactory;
import com.zenrovia.whiteboard.util.firebase.FollowUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;
import com.zenrovia.whiteboard.views.AdMobAdHolder;
import com.zenrovia.whiteboard.views.ArtHolder;

import java.util.HashSet;
import java.util.Set;

public class ArtAdapter extends FirebaseRecyclerAdapter<Drawing, RecyclerView.ViewHolder> {
    private static final String TAG = "ArtAdapter";
    public static final int FEED_ITEM = 0;
    public static final int AD_ITEM_ADMOB = 2;
    /**
     * Gaps in the constant values do not matter; only equality with the values returned by
     * getItemViewType is checked.
     */
    private static final int HIDDEN_ITEM = 4;

    private final OnDataChangeListener listener;
    private final SharedPreferences sharedPref;
    private DrawingsFragment.DataLoadListener dataLoadListener;
    /**
     * Replaced wholesale by the lookup callbacks; starts empty, so cards bound before a lookup
     * returns (or with no signed-in user) see nothing liked, followed or blocked.
     */
    private Set<String> likedArts = new HashSet<>();
    private Set<String> userFollowings = new HashSet<>();
    private Set<String> blockedUsers = new HashSet<>();
    private final AdMobNativeFactory adFactory;

    private final Activity activity;

    public interface OnDataChangeListener {
        void dataChanged();
    }

    ArtAdapter(FirebaseRecyclerOptions<Drawing> options, Activity activity, AdMobNativeFactory adFactory) {
        super(options);
        // Passed into each ArtHolder so a card can ask the adapter to redraw every row.
        listener = () -> notifyDataSetChanged();
        this.adFactory = adFactory;
        this.activity = activity;
        sharedPref = activity
                .getSharedPreferences(activity.getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);
        getUserLikedArts();
        getUerFollowings();
        getBlockedUsers();
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Drawing model) {
        // Position 0 being bound is taken as the signal that the first page of data has arrived.
        if (position == 0 && dataLoadListener != null) {
            dataLoadListener.onDataLoad();
        }
        int itemType = getItemViewType(position);
        if (itemType == HIDDEN_ITEM) {
            return;
        }
        // Runs for ad positions too, since it sits before the ad/feed branch; hidden items return
        // earlier and are skipped.
        deleteEmptyArt(position, model);
        if (itemType == FEED_ITEM) {
            ((ArtHolder) holder).setLikedArts(likedArts);
            ((ArtHolder) holder).setUserFollowings(userFollowings);
            ((ArtHolder) holder).bind(model, getRef(position).getKey());
        } else {
            ((AdMobAdHolder) holder).showAds(adFactory.getNextAd());
        }


    }

    /**
     * A record counts as empty only when thumbnail URL, creator and name are all null; deletion is
     * attempted only with a signed-in user, and the completion result is ignored.
     */
    private void deleteEmptyArt(int pos, Drawing model) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (model.getThumbUrl() == null && model.getCreatedBy() == null
                && model.getName() == null
                && user != null) {
            getRef(pos).removeValue((error, ref) -> {

            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FEED_ITEM) {
            View view = LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.art_item, parent, false);
            return new ArtHolder(view, listener, activity, adFactory);
        } else if (viewType == HIDDEN_ITEM) {
            View emptyView = LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            return new EmptyViewHolder(emptyView);
        } else {
            View view = LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.ad_mob_native_ads, parent, false);
            return new AdMobAdHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getArtist() != null &&
                blockedUsers.contains(getItem(position).getArtist().getId())) {
            return HIDDEN_ITEM;
        } else if (position % 6 == 0 && adFactory.hasAnyAd()) {
            return AD_ITEM_ADMOB;
        } else {
            return FEED_ITEM;
        }
    }

    void setDataLoadListener(DrawingsFragment.DataLoadListener listener) {
        dataLoadListener = listener;
    }

    private void getUserLikedArts() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        UserUtil.getUserLikedArts(user.getUid(), sharedPref, likedArts -> this.likedArts = likedArts);

    }

    private void getUerFollowings() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        FollowUtil.getUserFollowings(user.getUid(), userFollowings -> this.userFollowings = userFollowings);
    }

    private void getBlockedUsers() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        // Unlike the other two lookups, this one triggers a full refresh, because the blocked set
        // changes view types and hidden items must be re-evaluated.
        UserUtil.getBlockedUsersForMe(user.getUid(), sharedPref,
                blockedUsers -> {
                    this.blockedUsers = blockedUsers;
                    notifyDataSetChanged();
                });
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }


}
