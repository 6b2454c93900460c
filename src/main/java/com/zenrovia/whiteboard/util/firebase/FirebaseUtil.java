/*
 * Turns node names into Realtime Database and Storage references, and every other helper here
 * builds its paths from these getters. Each database getter starts at getBaseRef(), the root of
 * the default FirebaseDatabase instance, and appends one fixed child; getDrawingCommentsRef adds
 * the drawing id as a second level. Storage getters start from a bucket root and append folder
 * names. Nothing is cached: each call asks the SDK for its singleton instance and returns a new
 * reference.
 */
package com.zenrovia.whiteboard.util.firebase;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class FirebaseUtil {

    /**
     * Returns a plain path string with a trailing slash, unlike getStickersRef and
     * getStickerStorageRef, which return references.
     */
    public static String getStickersPath(){
        return "stickers/";
    }

    public static DatabaseReference getDrawingRef() {
        return getBaseRef().child("drawings");
    }

    /**
     * Points at the same drawings node as getDrawingRef.
     */
    public static DatabaseReference getDrawings() {
        return getBaseRef().child("drawings");
    }

    /**
     * Comments are grouped per drawing as drawing-comments/<drawingId>. CommentUtil both pushes
     * comments to this node and queries it.
     */
    public static DatabaseReference getDrawingCommentsRef(String drawingId){
        return getBaseRef()
                .child("drawing-comments")
                .child(drawingId);
    }

    public static DatabaseReference getDrawingLikesRef(){
        return getBaseRef()
                .child("drawing-likes");
    }

    public static DatabaseReference getDrawingBookmarksRef(){
        return getBaseRef().child("drawing-bookmarks");
    }

    public static DatabaseReference getUserLikesRef(){
        return getBaseRef().child("user-likes");
    }

    public static DatabaseReference getUserCommentsRef(){
        return getBaseRef()
                .child("user-comments");
    }

    public static DatabaseReference getUserFollowings() {
        return getBaseRef()
                .child("user-followings");
    }

    public static DatabaseReference getUserFollowers() {
        return getBaseRef()
                .child("user-followers");
    }

    public static DatabaseReference getUserDrawings() {
        return getBaseRef()
                .child("user-drawings");
    }

    public static DatabaseReference getStickersRef() {
        return getBaseRef().child("stickers");
    }

    /**
     * Every database getter goes through here, so changing the root moves every path at once.
     */
    public static DatabaseReference getBaseRef() {
        return FirebaseDatabase.getInstance().getReference();
    }

    public static StorageReference getRootStorageRef(){
        return FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://storage-bucket.example");
    }

    public static StorageReference getStickerStorageRef() {
        return getRootStorageRef().child("stickers");
    }

    public static StorageReference getDrawingThubsRef() {
        return getRootStorageRef().child("drawing_thumbs");
    }

    public static StorageReference getDrawingStorageRef() {
        return getRootStorageRef().child("drawings");
    }

    public static DatabaseReference getUsers() {
        return getBaseRef()
                .child("users");
    }

    public static String getCurrentUserId() {
        return null;
    }

    /**
     * Returns null instead of a reference when getCurrentUserId gives null, so callers must check
     * for it. User records here sit under people, while getUsers points at users.
     */
    public static DatabaseReference getCurrentUserRef() {
        String userId = getCurrentUserId();
        return userId != null ? getBaseRef().child("people").child(userId) : null;
    }

    public static DatabaseReference getBlockedUsersRef() {
        return getBaseRef().child("blocked-users");
    }

    public static DatabaseReference getReportedPosts() {
        return getBaseRef().child("reported-posts");
    }

    public static DatabaseReference getEditableArtRef() {
        return getBaseRef().child("editable-arts");
    }

    public static DatabaseReference getFeedbacks() {
        return getBaseRef().child("feedbacks");
    }

    public static DatabaseReference getFeeds() {
        return getBaseRef().child("feeds");
    }

}
