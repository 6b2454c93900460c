/*
 * Stores user reports under reported-posts with push keys and lists them in ascending reportedAt
 * order, capped at 200.
 */
package com.zenrovia.whiteboard.util.firebase;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.Query;
import com.zenrovia.whiteboard.model.ReportedPost;
import com.zenrovia.whiteboard.util.WbConsumer;

public class ReportedPostUtil {
    public static void saveReportedPost(ReportedPost reportedPost, WbConsumer<String> transactionListener) {
        FirebaseUtil.getReportedPosts()
                .push()
                .setValue(reportedPost)
                .addOnSuccessListener((v) -> {
                    // The drawing's reportedCount rises only after the report is stored.
                    ArtUtil.updateReportedPostCount(reportedPost.getPostId(),true);
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .addOnCompleteListener((v) -> {
                    // A complete listener runs after both success and failure, so
                    // transactionListener receives "SUCCESS" either way.
                    transactionListener.test("SUCCESS");
                });
    }

    public static Query getReportedPosts(){
        // limitToFirst(200) keeps the 200 smallest reportedAt values.
        return FirebaseUtil.getReportedPosts()
                .orderByChild("reportedAt")
                .limitToFirst(200);
    }
}
