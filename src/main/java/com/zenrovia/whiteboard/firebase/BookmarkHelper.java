/*
 * Adds or removes the current user's bookmark on a drawing by reading whether it exists and then
 * applying the opposite state. A bookmark lives in two mirrored index paths,
 * drawing-bookmarks/drawingId/userId and user-bookmarks/userId/drawingId, written together in one
 * multi-path update. The drawing's bookmarkCount moves by one through a server-side increment.
 * Signed-out users are sent to sign in instead.
 */
package com.zenrovia.whiteboard.firebase;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;

import java.util.HashMap;
import java.util.Map;

public class BookmarkHelper {

    /**
     * The toggle direction is decided by the state seen at read time, since the read and the
     * writes are separate steps.
     */
    public static void toggleBookmark(FragmentActivity activity, Drawing drawing) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            // Opens the login screen; the bookmark is left unchanged.
            AuthUtil.ensureLoggedIn(activity);
            return;
        }

        String drawingId = drawing.getId();
        String userId = user.getUid();

        // Check if bookmark exists
        FirebaseUtil.getDrawingBookmarksRef()
                .child(drawingId)
                .child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // The counter lives under the drawing's own node, apart from both index
                        // paths.
                        DatabaseReference drawingRef = FirebaseUtil.getDrawings().child(drawingId);

                        // A null value in updateChildren deletes that path, so one call clears
                        // both index entries.
                        if (dataSnapshot.exists()) {
                            // TOGGLE OFF (bookmark exists - remove it)

                            Map<String, Object> updates = new HashMap<>();
                            // Remove from drawing-bookmarks
                            updates.put("drawing-bookmarks/" + drawingId + "/" + userId, null);
                            // Remove from user-bookmarks
                            updates.put("user-bookmarks/" + userId + "/" + drawingId, null);

                            // Apply these updates
                            FirebaseUtil.getBaseRef().updateChildren(updates);

                            // Atomic decrement
                            drawingRef.child("bookmarkCount").setValue(ServerValue.increment(-1L));

                        } else {
                            // TOGGLE ON (bookmark doesn't exist - add it)

                            long timestamp = System.currentTimeMillis();

                            // Both index entries store the same client-clock time in milliseconds,
                            // so either side can order bookmarks by when they were made.
                            Map<String, Object> updates = new HashMap<>();
                            // Add to drawing-bookmarks: drawingId -> userId: timestamp
                            updates.put("drawing-bookmarks/" + drawingId + "/" + userId, timestamp);
                            // Add to user-bookmarks: userId -> drawingId: timestamp
                            updates.put("user-bookmarks/" + userId + "/" + drawingId, timestamp);

                            // Apply these updates
                            FirebaseUtil.getBaseRef().updateChildren(updates);

                            // Atomic increment
                            drawingRef.child("bookmarkCount").setValue(ServerValue.increment(1L));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read only records a non-fatal report; nothing is written and
                        // the caller gets no signal.
                        CrashReporter.logError("BookmarkHelper", databaseError.getMessage());
                    }
                });
    }
}
