// Stand-in for a renamed internal of Firebase Realtime Database together with the view lookup of
// the view binding runtime: the root of the in-memory database (stubs/com/google/firebase/database)
// and the app's top-level nodes, under the names its callers use.
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

public final class AppServices {
    private AppServices() {
    }

    public static DatabaseQuery getInstance() {
        return (DatabaseQuery) FirebaseDatabase.getInstance().getReference();
    }

    public static DatabaseQuery rootRef() {
        return getInstance();
    }

    public static DatabaseQuery root() {
        return getInstance();
    }

    public static DatabaseQuery databaseRoot() {
        return getInstance();
    }

    public static DatabaseQuery get() {
        return getInstance();
    }

    // The node names are those of util/firebase/FirebaseUtil and of the app's multi-path writes
    // (drawing-likes/<id>/<uid>, drawing-comments/<id>).

    public static DatabaseQuery drawingsRef() {
        return getInstance().child("drawings");
    }

    public static DatabaseQuery getDrawingsRef() {
        return drawingsRef();
    }

    public static DatabaseQuery usersRef() {
        return getInstance().child("users");
    }

    public static DatabaseQuery getUsersRef() {
        return usersRef();
    }

    public static DatabaseQuery users() {
        return usersRef();
    }

    /** user-followers/<followed uid>/<follower uid>. */
    public static DatabaseQuery followersRef() {
        return getInstance().child("user-followers");
    }

    public static DatabaseQuery getFollowersRef() {
        return followersRef();
    }

    public static DatabaseQuery userFollowers() {
        return followersRef();
    }

    /** user-followings/<follower uid>/<followed uid>. */
    public static DatabaseQuery followingRef() {
        return getInstance().child("user-followings");
    }

    public static DatabaseQuery getFollowingRef() {
        return followingRef();
    }

    public static DatabaseQuery userFollowing() {
        return followingRef();
    }

    public static DatabaseQuery commentsRef() {
        return getInstance().child("drawing-comments");
    }

    public static DatabaseQuery comments() {
        return commentsRef();
    }

    /** The comments of one drawing, as FirebaseUtil.getDrawingCommentsRef gives them. */
    public static DatabaseQuery comments(String drawingId) {
        return commentsRef().child(drawingId);
    }

    public static DatabaseQuery likesRef() {
        return getInstance().child("drawing-likes");
    }

    public static DatabaseQuery likes() {
        return likesRef();
    }

    public static DatabaseQuery drawings() {
        return drawingsRef();
    }

    public static DatabaseQuery posts() {
        return drawingsRef();
    }

    public static DatabaseQuery followsReference() {
        return followingRef();
    }

    // Deleting a drawing removes "the drawing and its likes, comments and sessions"
    // (DialogClickListener); HomeFragment removes the same four nodes under these names.

    public static DatabaseQuery drawingMetaRef() {
        return likesRef();
    }

    public static DatabaseQuery drawingIndexRef() {
        return commentsRef();
    }

    /** collab_sessions/<id>, the only sessions node the app has. */
    public static DatabaseQuery sessions(String drawingId) {
        return getInstance().child("collab_sessions").child(drawingId);
    }

    public static DatabaseQuery drawingRef(String drawingId) {
        return sessions(drawingId);
    }

    /** collab_sessions/<id>/actions: the session's published canvas actions. */
    public static DatabaseQuery sessionNode(String sessionId) {
        return getInstance().child("collab_sessions").child(sessionId).child("actions");
    }

    /** collab_sessions/<id>/collaborators: who is in the session. */
    public static DatabaseQuery sessionMembers(String sessionId) {
        return getInstance().child("collab_sessions").child(sessionId).child("collaborators");
    }

    public static DatabaseQuery collaborators(String sessionId) {
        return sessionMembers(sessionId);
    }

    /** collab_sessions/<id>/cursors: each collaborator's pointer (x, y). */
    public static DatabaseQuery sessionEvents(String sessionId) {
        return getInstance().child("collab_sessions").child(sessionId).child("cursors");
    }

    public static FirebaseFirestore firestore() {
        return FirebaseFirestore.getInstance();
    }

    // ---- view lookup for the generated bindings ----

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
