/*
 * Reads and writes drawing records in the Firebase Realtime Database under the node from
 * FirebaseUtil.getDrawingRef(). Each public counter method names one child field of a drawing and
 * hands it to updateAttributeCount, which changes it through a transaction so that concurrent
 * updates from many clients don't overwrite each other. Editable art lives under a separate node
 * and is held in a static map that the value listener keeps current. Writes report nothing back
 * except saveDrawing, which passes on the new key only after the write succeeds.
 */
package com.zenrovia.whiteboard.util.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.TransactionHandler;
import com.zenrovia.whiteboard.util.WbConsumer;

import java.util.HashMap;
import java.util.Map;

public class ArtUtil {
    private static final String TAG = "ArtUtil";

    public static void updateCommentCount(String drawingId, boolean increment) {
        updateAttributeCount(drawingId, "commentCount", increment);
    }

    public static void updateReportedPostCount(String drawingId, boolean increment) {
        updateAttributeCount(drawingId, "reportedCount", increment);
    }

    public static void updateLikeCount(String drawingId, boolean increment) {
        updateAttributeCount(drawingId, "likeCount", increment);
    }

    public static void updateViewCount(String drawingId, boolean increment) {
        updateAttributeCount(drawingId, "viewCount", increment);
    }

    public static void updatePlayCount(String drawingId, boolean increment) {
        updateAttributeCount(drawingId, "playCount", increment);
    }

    public static void updateShareCount(String drawingId, boolean increment) {
        updateAttributeCount(drawingId, "shareCount", increment);
    }

    /**
     * Reads the drawing once. When the node is absent the listener is not called, so the caller
     * gets no signal for a missing drawing.
     */
    public static void getDrawing(String drawingId, WbConsumer<Drawing> listener) {
        FirebaseUtil.getDrawingRef()
                .child(drawingId)
                .addListenerForSingleValueEvent(new DefaultValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if(snapshot.getValue() != null){
                            listener.test(snapshot.getValue(Drawing.class));
                        }
                    }
                });
    }

    /**
     * All six counter methods use this. The path is drawings/<drawingId>/<attributeName>, and
     * TransactionHandler gets 1 for increment and -1 otherwise. For example, updateLikeCount("d1",
     * false) runs a transaction on drawings/d1/likeCount with -1.
     */
    private static void updateAttributeCount(String drawingId, String attributeName, boolean increment){
        FirebaseUtil.getDrawingRef()
                .child(drawingId)
                .child(attributeName)
                .runTransaction(new TransactionHandler(increment ? 1 : -1));
    }

    /**
     * Overwrites the whole lastComment child, so only the latest call's comment is kept.
     */
    public static void updateLastComment(String drawingId, Comment comment) {
        FirebaseUtil.getDrawingRef()
                .child(drawingId)
                .child("lastComment")
                .setValue(comment);
    }

    // Editable art already loaded, by drawing key
    private static final Map<String,String> cache = new HashMap<>();
    /**
     * After a non-null art string has been seen for a key, later calls answer at once from the
     * in-memory map and skip the database. The listener stays attached while a value exists, so
     * every remote change refreshes the map and calls the consumer again. A missing value gives the
     * consumer null, is not cached, and detaches the listener.
     */
    public static void getEditableArt(final String drawingRefKey, final WbConsumer<String> consumer, final WbConsumer<DatabaseError> error){
        // A cache hit answers synchronously and attaches no listener. The entry stays current only
        // through the listener that the first call for this key left attached.
        if(cache.containsKey(drawingRefKey)){
            consumer.test(cache.get(drawingRefKey));
        }else{
            FirebaseUtil.getEditableArtRef()
                    .child(drawingRefKey)
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            String editableArt = snapshot.getValue(String.class);
                            if(editableArt != null){
                                cache.put(drawingRefKey,editableArt);
                                consumer.test(editableArt);
                            }else{
                                // An earlier callback may have cached a value that has since been
                                // deleted. Without this removal, the next call would return that
                                // stale art.
                                cache.remove(drawingRefKey);
                                snapshot.getRef().removeEventListener(this);
                                consumer.test(null);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            if(error != null){
                                error.test(databaseError);
                            }
                        }
                    });
        }
    }

    /**
     * Overwrites editable-arts/<drawingRefId>. The static cache picks up the new string only
     * through a listener already attached by getEditableArt.
     */
    public static void saveEditableArt(String drawingRefId, String editableArt){
        FirebaseUtil.getEditableArtRef()
                .child(drawingRefId)
                .setValue(editableArt);
    }

    public static void saveDrawing(Drawing drawing, WbConsumer<String> drawingIdConsumer){
        DatabaseReference reference = FirebaseUtil.getDrawingRef();
        // push() generates a unique key on the client without a round trip, so the key is known
        // before the write. The consumer receives it only from the success listener; if the write
        // fails, the consumer is never called.
        String key = reference.push().getKey();
        reference.child(key)
                .setValue(drawing)
                .addOnSuccessListener(v -> drawingIdConsumer.test(key));
    }
}
