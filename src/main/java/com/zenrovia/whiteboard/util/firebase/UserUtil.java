/*
 * Reads and updates user records, likes and block lists in the Realtime Database. Counter fields
 * under users/<id> change through a transaction-based updateAttributeCount helper. Liked drawings
 * and blocked users are also kept as Gson-serialized CacheData in SharedPreferences. The read
 * methods answer from that cache when it yields data and otherwise attach a persistent listener
 * that refreshes it, and blockUser patches the blocked-user cache after a successful write.
 */
package com.zenrovia.whiteboard.util.firebase;

import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.gson.Gson;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.TransactionHandler;
import com.zenrovia.whiteboard.util.WbConsumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class UserUtil {
    private static final String TAG = "UserUtil";

    /**
     * Registers a persistent listener, so consumer is called again on each change. A missing user
     * node maps to null.
     */
    public static void getUser(String userId, WbConsumer<User> consumer){
        FirebaseUtil.getUsers().child(userId).addValueEventListener(new DefaultValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                consumer.test(snapshot.getValue(User.class));
            }
        });
    }

    public static void updateFollowersCount(String userId, boolean increment){
        updateAttributeCount(userId,"followers",increment);
    }

    public static void updateFollowingsCount(String userId, boolean increment){
        updateAttributeCount(userId,"followings",increment);
    }

    /**
     * Counters live at users/<userId>/<fieldId>. TransactionHandler gets 1 to increment and -1
     * otherwise.
     */
    private static void updateAttributeCount(String userId, String fieldId, boolean increment){
        FirebaseUtil.getUsers()
                .child(userId)
                .child(fieldId).runTransaction(new TransactionHandler(increment ? 1 : -1));
    }

    public static void didUserLikeDrawing(String userId, String drawingId, WbConsumer<Boolean> listener) {
        FirebaseUtil.getUserLikesRef()
                .child(userId)
                .child(drawingId)
                .addListenerForSingleValueEvent(new DefaultValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Checking for null first avoids unboxing a missing value, and both absent
                        // and false report not liked. This reads once and does not follow later
                        // changes.
                        listener.test(snapshot.getValue() != null && snapshot.getValue(Boolean.class));
                    }
                });
    }

    public static void iLikedDrawing(String userId, String drawingId, boolean likeMode, WbConsumer<Boolean> listener) {
        Map<String, Object> childUpdates = new HashMap<>();
        // Like state is mirrored per user and per drawing. Both paths go in one atomic update, and
        // unliking writes false instead of deleting.
        childUpdates.put("/user-likes/" + userId + "/" + drawingId, likeMode);
        childUpdates.put("/drawing-likes/" + drawingId + "/" + userId, likeMode);
        FirebaseUtil.getBaseRef().updateChildren(childUpdates)
                .addOnSuccessListener(data -> {
                    // The drawing's likeCount changes only after the mirrored write succeeds.
                    ArtUtil.updateLikeCount(drawingId, likeMode);
                    listener.test(likeMode);
                });
    }

    private static final String USER_LIKES_CACHE_KEY = "user-likes";

    private static final Gson gson = new Gson();

    public static void getUserLikedArts(String authorUserId, SharedPreferences sharedPreferences, WbConsumer<Set<String>> listener) {
        String data = sharedPreferences.getString(USER_LIKES_CACHE_KEY, null);
        // Gson returns null for a null string, so on a first run with nothing stored the code
        // falls through to the database read.
        CacheData cacheData = gson.fromJson(data, CacheData.class);
        if (cacheData != null) {
            Set<String> likedSet = cacheData.getUnExpiredData();
            // A null set from getUnExpiredData means the cached copy can't be used, so the
            // database is read instead.
            if (likedSet != null) {
                listener.test(likedSet);
                return;
            }
        }
        FirebaseUtil.getUserLikesRef().child(authorUserId).addValueEventListener(new DefaultValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Set<String> userLikes = new HashSet<>();
                for (DataSnapshot data2 : snapshot.getChildren()) {
                    // Boolean.TRUE.equals keeps only true children and tolerates a null value, so
                    // likes undone as false drop out.
                    if (Boolean.TRUE.equals(data2.getValue(Boolean.class))) {
                        userLikes.add(data2.getKey());
                    }
                }
                listener.test(userLikes);
                // TimeUnit.MINUTES.toSeconds(5) is 300, which is handed to CacheData with the set.
                // The listener is called before the cache is written.
                CacheData cacheData2 = new CacheData(userLikes, TimeUnit.MINUTES.toSeconds(5));
                sharedPreferences.edit().putString(USER_LIKES_CACHE_KEY, gson.toJson(cacheData2, CacheData.class)).apply();
            }
        });
    }

    public static void blockUser(String userId, String authorUserId, SharedPreferences sharedPreferences, boolean blockMode, WbConsumer<Boolean> listener) {
        Map<String, Object> childUpdates = new HashMap<>();
        // The entry is written under the blocking user's id, while the blocked_count counter
        // belongs to the blocked user, authorUserId.
        childUpdates.put("/blocked-users/" + userId + "/" + authorUserId, blockMode);
        FirebaseUtil.getBaseRef().updateChildren(childUpdates).addOnSuccessListener(data -> {
            updateAttributeCount(authorUserId, "blocked_count", blockMode);
            listener.test(blockMode);
            // Patches the local cache so that reads served from it reflect the change at once.
            updateLocalCache(sharedPreferences, BLOCKED_USER_CACHE_KEY, authorUserId, blockMode);
        });
    }

    private static final String BLOCKED_USER_CACHE_KEY = "blocked-users";

    /**
     * Follows the same cache-then-database pattern as getUserLikedArts, using the blocked-users
     * preference key and the blocked-users/<userId> node.
     */
    public static void getBlockedUsersForMe(String userId, SharedPreferences sharedPreferences, WbConsumer<Set<String>> listener) {
        String data = sharedPreferences.getString(BLOCKED_USER_CACHE_KEY, null);
        CacheData cacheData = gson.fromJson(data, CacheData.class);
        if (cacheData != null) {
            Set<String> blockedSet = cacheData.getUnExpiredData();
            if (blockedSet != null) {
                listener.test(blockedSet);
                return;
            }
        }
        FirebaseUtil.getBlockedUsersRef().child(userId).addValueEventListener(new DefaultValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Set<String> blockedUsers = new HashSet<>();
                for (DataSnapshot data2 : snapshot.getChildren()) {
                    if (Boolean.TRUE.equals(data2.getValue(Boolean.class))) {
                        blockedUsers.add(data2.getKey());
                    }
                }
                listener.test(blockedUsers);
                // Every database change rewrites the cached set, replacing any entry that
                // updateLocalCache patched earlier.
                CacheData cacheData2 = new CacheData(blockedUsers, TimeUnit.MINUTES.toSeconds(5));
                sharedPreferences.edit().putString(BLOCKED_USER_CACHE_KEY, gson.toJson(cacheData2, CacheData.class)).apply();
            }
        });
    }

    /**
     * Edits the cached set instead of reading the database: adds the id on block and removes it on
     * unblock. Because it is a Set, adding an id that is already present or removing one that is
     * absent leaves it unchanged.
     */
    private static void updateLocalCache(SharedPreferences sharedPreferences, String key, String authorUserId, boolean blockMode) {
        String data = sharedPreferences.getString(key, null);
        CacheData cacheData = gson.fromJson(data, CacheData.class);
        Set<String> blockedSet = cacheData != null ? cacheData.getUnExpiredData() : null;
        // An expired cache yields no data; leave it so the next read goes to the database
        if (blockedSet == null) {
            return;
        }
        if (blockMode) {
            blockedSet.add(authorUserId);
        } else {
            blockedSet.remove(authorUserId);
        }
        // The patched set is saved as a new CacheData built with 300, replacing the stored JSON
        // under the same key.
        CacheData cacheData2 = new CacheData(blockedSet, TimeUnit.MINUTES.toSeconds(5));
        sharedPreferences.edit().putString(key, gson.toJson(cacheData2, CacheData.class)).apply();
    }

}
