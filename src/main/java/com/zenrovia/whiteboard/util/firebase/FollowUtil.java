/*
 * Manages follow relations that are stored twice: user-followings is keyed by follower then
 * followee, and user-followers the other way round. follow writes both sides in one multi-path
 * update, then adjusts the follower and following counters through UserUtil and tells the caller.
 * The two read methods attach persistent value listeners, so their consumers are called again
 * whenever the data changes.
 */
package com.zenrovia.whiteboard.util.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.WbConsumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FollowUtil {
    private static final String TAG = "FollowUtil";

    public static void isFollowingMe(String userId, String currentUserId, WbConsumer<Boolean> listener) {
        FirebaseUtil.getUserFollowings().child(userId)
                .child(currentUserId)
                .addValueEventListener(new DefaultValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The null check comes first because unboxing a missing value would throw.
                        // A stored false and an absent node both give false.
                        listener.test(snapshot.getValue() != null
                                && snapshot.getValue(Boolean.class));
                    }
                });
    }

    public static void follow(Context context, String location, String authorUserId, String userId, boolean followMode, WbConsumer<Boolean> listener) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, followMode ? "follow" : "unfollow");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, followMode ? "follow" : "unfollow");
        bundle.putString(FirebaseAnalytics.Param.LOCATION, location);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "object");
        // The analytics event is logged before the write, so it is recorded even if the update
        // later fails.
        firebaseAnalytics.logEvent("follow", bundle);
        Map<String, Object> childUpdates = new HashMap<>();

        childUpdates.put("/user-followings//" + authorUserId + "/" + userId, followMode);
        childUpdates.put("/user-followers//" + userId + "/" + authorUserId, followMode);
        // updateChildren applies both paths in one atomic update, so the followings and followers
        // entries can't disagree. Unfollowing writes false rather than deleting. On failure only a
        // log line is written and listener is not called.
        FirebaseUtil.getBaseRef().updateChildren(childUpdates)
                .addOnFailureListener(data -> Log.e(FollowUtil.TAG, data.getMessage(), data))
                .addOnSuccessListener(data -> {
                    UserUtil.updateFollowersCount(userId, followMode);
                    UserUtil.updateFollowingsCount(authorUserId, followMode);
                    listener.test(followMode);
                });
    }

    public static void getUserFollowings(String authorUserId, WbConsumer<Set<String>> listener) {
        FirebaseUtil.getUserFollowings().child(authorUserId).addValueEventListener(new DefaultValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Set<String> userFollowings = new HashSet<>();
                for (DataSnapshot data : snapshot.getChildren()) {
                    // Only children set to true count, so entries left false by an unfollow drop
                    // out. For example, {a: true, b: false} yields {a}.
                    if (data.getValue(Boolean.class)) {
                        userFollowings.add(data.getKey());
                    }
                }
                listener.test(userFollowings);
            }
        });
    }
}
