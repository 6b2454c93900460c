package com.zenrovia.whiteboard.util.firebase;

import com.google.firebase.database.Query;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.util.WbConsumer;

public class CommentUtil {

    /**
     * The comment count and last comment change only after the comment is stored, and only then
     * does the consumer get "SUCCESS".
     */
    public static void postComment(Comment comment, String drawingId, WbConsumer<String> consumer){
        FirebaseUtil.getDrawingCommentsRef(drawingId).push()
                .setValue(comment)
                .addOnSuccessListener(v -> {
                    ArtUtil.updateCommentCount(drawingId,true);
                    ArtUtil.updateLastComment(drawingId,comment);
                }).addOnSuccessListener((v) -> {
                    consumer.test("SUCCESS");
                });
    }

    /**
     * At most 200 comments, ordered by commentedAt.
     */
    public static Query getQueryRef(String drawingId) {
        return FirebaseUtil.getDrawingCommentsRef(drawingId)
                .orderByChild("commentedAt")
                .limitToFirst(200);
    }

}
