/*
 * Shows a user row with follower and following counts, name and avatar, plus a follow button.
 * Tapping the avatar opens ProfileActivity, going through an interstitial ad when one is supplied.
 * Tapping follow calls FollowUtil. Its callback hides the button, adds the user id to the holder's
 * set of followed ids, and saves that set under the preference key MY_FOLLOWINGS. The set is read
 * from preferences once, when the holder is built, and every bind uses it to decide whether the
 * button is shown.
 */
package com.zenrovia.whiteboard.views;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.FullScreenContentCallbackImpl;
import com.zenrovia.whiteboard.ProfileActivity;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.util.firebase.FollowUtil;

import java.util.HashSet;
import java.util.Set;

public class FollowerHolder extends RecyclerView.ViewHolder {

    private final AppCompatTextView atvFollowingCounts;
    private final AppCompatTextView atvFollowerName;
    private final AppCompatTextView atvFollowerCounts;
    private final Button btnFollow;
    private final ImageView ivAvatar;
    private final AppCompatButton aciFollow;
    /**
     * Holder-owned copy of the followed ids; changes are written back to preferences in follow.
     */
    private final Set<String> myFollowings;
    SharedPreferences sharedPref;

    public FollowerHolder(@NonNull View itemView) {
        super(itemView);
        atvFollowingCounts = itemView.findViewById(R.id.atvFollowingCounts);
        atvFollowerName = itemView.findViewById(R.id.atvFollowerName);
        atvFollowerCounts = itemView.findViewById(R.id.atvFollowerCounts);
        btnFollow = itemView.findViewById(R.id.btnFollow);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        aciFollow = itemView.findViewById(R.id.aciFollow);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(itemView.getContext());
        // copy, since the set returned by SharedPreferences must not be modified
        myFollowings = new HashSet<>(sharedPref.getStringSet("MY_FOLLOWINGS", new HashSet<>()));
    }

    public void bind(User user, Activity context, FirebaseUser currentUser, InterstitialAd mInterstitialAd) {
        atvFollowingCounts.setText(context.getString(R.string.followings, String.valueOf(user.getFollowings())));
        atvFollowerCounts.setText(context.getString(R.string.followers, String.valueOf(user.getFollowers())));
        atvFollowerName.setText(user.getName());

        if (user.getAvatarUrl() != null) {
            // Shows the default avatar while loading and if loading fails, and crops the picture
            // to a circle.
            Glide.with(context.getBaseContext()).load(user.getAvatarUrl())
                    .placeholder(R.drawable.account_circle) // placeholder image until it loads
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.drawable.account_circle) // placeholder image if loading fails
                    .into(ivAvatar);
        } else {
            // Cancels any avatar request still pending for this recycled view before the default
            // icon is set.
            Glide.with(context.getBaseContext()).clear(ivAvatar);
            ivAvatar.setImageResource(R.drawable.account_circle);
        }
        ivAvatar.setOnClickListener(v -> {
            Intent i = new Intent(context, ProfileActivity.class);
            i.putExtra("USER_ID", user.getId());
            i.putExtra("USER_NAME", user.getName());
            // Without an ad, the profile opens at once. Otherwise the intent is handed to
            // FullScreenContentCallbackImpl and the ad is shown instead of starting the activity
            // here.
            if(mInterstitialAd == null) {
                context.startActivity(i);
            } else {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallbackImpl(context,i));
                mInterstitialAd.show(context);
            }
        });

        // Users already in the followed set get no follow button.
        aciFollow.setVisibility(myFollowings.contains(user.getId()) ? View.GONE : View.VISIBLE);
        // The button only ever follows, so the follow flag is always true here.
        aciFollow.setOnClickListener(view -> follow(user, true, currentUser, context));
    }

    private void follow(User user,
                        boolean follow,
                        FirebaseUser currentUser,
                        Activity context) {
        // Signed-out users get a toast and no follow request is sent.
        if (currentUser == null) {
            Toast.makeText(context, R.string.login_to_follow, Toast.LENGTH_LONG).show();
            return;
        }
        // The lambda ignores result: whenever it runs, it hides the button and records the follow.
        FollowUtil.follow(context, this.getClass().getSimpleName(), currentUser.getUid(), user.getId(), follow, result -> {
            aciFollow.setVisibility(View.GONE);
            myFollowings.add(user.getId());
            // The whole updated set is stored under the same key; apply saves it without waiting
            // for the write to finish.
            sharedPref.edit().putStringSet("MY_FOLLOWINGS", myFollowings).apply();
            Toast.makeText(context, "You are following " + user.getName(), Toast.LENGTH_LONG).show();
        });
    }
}
