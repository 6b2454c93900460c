/*
 * Holds an in-memory list of User rows for a RecyclerView and hands each one, with the activity,
 * current user and interstitial ad, to FollowerHolder.bind. Rows are only appended, never removed.
 */
package com.zenrovia.whiteboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.views.FollowerHolder;

import java.util.ArrayList;
import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowerHolder> {
    private final Activity activity;
    private final List<User> followers;
    private final InterstitialAd interstitialAdmob;
    private final FirebaseUser me;

    @Override
    public FollowerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follower_item, parent, false);
        return new FollowerHolder(v);
    }

    @Override
    public void onBindViewHolder(FollowerHolder holder, int position) {
        // Position indexes the list directly, so insertion order is display order.
        holder.bind(followers.get(position), activity,me, interstitialAdmob);
    }

    FollowersAdapter(Activity activity, FirebaseUser me, InterstitialAd interstitialAdmob) {
        this.activity = activity;
        this.followers = new ArrayList<>();
        this.me = me;
        this.interstitialAdmob = interstitialAdmob;
    }

    /**
     * Appends without a duplicate check, since FollowersActivity filters keys first, and notifies
     * a full data change, so every visible row is rebound on each addition.
     */
    void addFollower(User user) {
        this.followers.add(user);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.followers.size();
    }
}
