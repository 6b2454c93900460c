/*
 * Toggles one user's relation to one drawing after reading whether it already exists. Kind 0
 * handles bookmarks, kind 1 a pair of forward and reverse link flags, and any other kind likes. An
 * existing snapshot means the relation is removed; otherwise it is added. For bookmarks and likes,
 * both index paths go in one updateChildren call, and the drawing's counter changes by one in a
 * separate write.
 */
package unnamed;

import java.util.HashMap;

public final class ToggleStateListener implements DataChangeListener {
  public final int kind;
  public final String drawingId;
  public final String userId;

  public ToggleStateListener(int kind, String drawingId, String userId) {
    this.kind = kind;
    this.drawingId = drawingId;
    this.userId = userId;
  }

  @Override
  public final void onCancelled(DbError error) {
    switch (kind) {
      case 0:
        CommonUtils.reportActionErrorWithDetail("BookmarkHelper", error.message);
        break;
      case 1:
        // Cancellation errors for kind 1 are ignored; the other kinds report under their own tag.
        break;
      default:
        CommonUtils.reportActionErrorWithDetail("LikeHelper", error.message);
    }
  }

  @Override
  public final void onDataChange(DbSnapshot snapshot) {
    int action = this.kind;
    String drawingId = this.drawingId;
    String userId = this.userId;

    switch (action) {
      case 0:
          DatabaseQuery drawingRef = AppServices.drawingsRef().child(drawingId);
          // An existing bookmark is cleared by writing null under both index paths, and
          // bookmarkCount drops by one. For drawingId "d1" and userId "u1", the user-side key is
          // "user-bookmarks/u1/d1".
          if (snapshot.exists()) {
              HashMap updates = new HashMap();
              updates.put(MessageFormatter.concat("drawing-bookmarks/", drawingId, "/", userId), null);
              updates.put("user-bookmarks/" + userId + "/" + drawingId, null);
              AppServices.rootRef().updateChildren(updates);
              drawingRef.child("bookmarkCount").setValue(ServerValues.incrementValue(-1L));
          } else {
              // One millisecond timestamp is taken once and stored under both paths, so the two
              // records carry the same value.
              long now = System.currentTimeMillis();
              HashMap updates = new HashMap();
              updates.put(MessageFormatter.concat("drawing-bookmarks/", drawingId, "/", userId), now);
              updates.put(AnalyticsLogger.appendAll(new StringBuilder("user-bookmarks/"), userId, "/", drawingId), now);
              AppServices.rootRef().updateChildren(updates);
              drawingRef.child("bookmarkCount").setValue(ServerValues.incrementValue(1L));
          }
        break;
      case 1:
          // Kind 1 uses two separate setValue calls: the forward entry is keyed drawing then user,
          // and the reverse entry user then drawing.
          if (snapshot.exists()) {
              AppServices.forwardLinksRef().child(drawingId).child(userId).setValue(null);
              AppServices.reverseLinksRef().child(userId).child(drawingId).setValue(null);
          } else {
              AppServices.forwardLinksRef().child(drawingId).child(userId).setValue(Boolean.TRUE);
              AppServices.reverseLinksRef().child(userId).child(drawingId).setValue(Boolean.TRUE);
          }
        break;
      default:
          DatabaseQuery drawingRef2 = AppServices.drawingsRef().child(drawingId);
          // Same flow as kind 0, but with the like paths and likeCount.
          if (snapshot.exists()) {
              HashMap updates = new HashMap();
              updates.put(MessageFormatter.concat("drawing-likes/", drawingId, "/", userId), null);
              updates.put("user-likes/" + userId + "/" + drawingId, null);
              AppServices.rootRef().updateChildren(updates);
              drawingRef2.child("likeCount").setValue(ServerValues.incrementValue(-1L));
          } else {
              long now = System.currentTimeMillis();
              HashMap updates = new HashMap();
              updates.put(MessageFormatter.concat("drawing-likes/", drawingId, "/", userId), now);
              updates.put(AnalyticsLogger.appendAll(new StringBuilder("user-likes/"), userId, "/", drawingId), now);
              AppServices.rootRef().updateChildren(updates);
              drawingRef2.child("likeCount").setValue(ServerValues.incrementValue(1L));
          }
    }
  }

  private void ignoreCancel(DbError error) {
  }
}
