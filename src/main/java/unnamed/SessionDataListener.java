/*
 * Reacts to database snapshots for a CollabManager in one of three roles fixed by kind: 0 reads
 * the collaborators list, 1 reads session-level fields, and any other value reads a decision node.
 * Each branch updates fields on the shared manager inside the callback, then hands UI work to the
 * manager's main-thread Handler as runnables, posting only while canvas is non-null. Cancellation
 * callbacks do nothing.
 */
package unnamed;

import android.os.Handler;

import com.zenrovia.whiteboard.model.CollabCollaborator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class SessionDataListener implements DataChangeListener {
    /**
     * 0 selects the collaborators branch, 1 the session branch, and any other value the decision
     * branch.
     */
    public final int kind;
    public final CollabManager owner;

    public SessionDataListener(CollabManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onCollaboratorsCancelled(DatabaseError error) {
    }

    private final void onSessionCancelled(DatabaseError error) {
    }

    private final void onDecisionCancelled(DatabaseError error) {
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Cancellation is ignored for every listener kind.
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (this.kind) {
            case 1: {
                CollabManager collabManager = this.owner;
                Handler handler = collabManager.mainHandler;
                Boolean actionsLocked = snapshot.child("actionsLocked").getValue(Boolean.class);
                Long totalActionCount = snapshot.child("totalActionCount").getValue(Long.class);
                // The count is stored even with no canvas; only the UI update waits for one.
                if (totalActionCount != null) {
                    collabManager.sentCount = totalActionCount.intValue();
                    if (collabManager.canvas != null) {
                        handler.post(new TaskRunner2(this, 0));
                    }
                }
                // The limit message and the closed handling below act only while scale is 4.
                if (Boolean.TRUE.equals(actionsLocked) && collabManager.scale == 4) {
                    collabManager.scheduleRefresh("This session has reached the action limit and is read-only");
                }
                String primaryAuthorId = snapshot.child("primaryAuthorId").getValue(String.class);
                // A new primary author also recomputes hasJoined, true only when it is this user.
                if (primaryAuthorId != null && !primaryAuthorId.equals(collabManager.primaryAuthorId)) {
                    collabManager.primaryAuthorId = primaryAuthorId;
                    collabManager.hasJoined = primaryAuthorId.equals(collabManager.userId);
                    // The primary author is the collaborator whose connection the options check.
                    collabManager.selectedUserId = primaryAuthorId;
                    if (collabManager.canvas != null) {
                        handler.post(new TaskRunner2(this, 1));
                    }
                } else if (primaryAuthorId != null) {
                    collabManager.primaryAuthorId = primaryAuthorId;
                }
                // A closed session seen at scale 4 detaches the listeners and moves scale to 6.
                if ("closed".equals((String) snapshot.child("status").getValue(String.class)) && collabManager.scale == 4) {
                    collabManager.detachListeners();
                    collabManager.setScale(6);
                    return;
                }
                return;
            }
            default: {
                CollabManager collabManager = this.owner;
                Handler handler = collabManager.mainHandler;
                // A missing decision node is ignored.
                if (snapshot.exists()) {
                    String userId = snapshot.child("userId").getValue(String.class);
                    String promptText = snapshot.child("promptText").getValue(String.class);
                    String decision = snapshot.child("decision").getValue(String.class);
                    // When this user hasJoined, a pending decision posts the requester's id and
                    // prompt; otherwise a non-pending one posts the decision. A null decision
                    // counts as not pending, so a user who has not joined is posted null.
                    if ("pending".equals(decision) && collabManager.hasJoined && collabManager.canvas != null) {
                        handler.post(new MultiTaskRunnable(this, userId, promptText, 4));
                    } else if (!"pending".equals(decision) && !collabManager.hasJoined && collabManager.canvas != null) {
                        handler.post(new ActionRunnable(17, this, decision));
                    }
                }
                return;
            }
            case 0: {
                CollabManager collabManager = this.owner;
                ArrayList collaborators = new ArrayList();
                HashMap colors = collabManager.pendingMap;
                // The color map is cleared before rebuilding, so collaborators no longer listed
                // lose their entries.
                colors.clear();
                Iterator iterator = snapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    DataSnapshot entry = (DataSnapshot) iterator.next();
                    DatabaseQuery userRef = entry.ref;
                    CollabCollaborator collabCollaborator = entry.getValue(CollabCollaborator.class);
                    if (collabCollaborator != null) {
                        // Each collaborator takes its user id from its snapshot key; a color is
                        // stored only when key and color are both non-null.
                        collabCollaborator.setUserId(userRef.getKey());
                        collaborators.add(collabCollaborator);
                        if (userRef.getKey() != null && collabCollaborator.getColor() != null) {
                            colors.put(userRef.getKey(), collabCollaborator.getColor());
                        }
                    }
                }
                // The list is still built without a canvas, but nothing is posted.
                if (collabManager.canvas != null) {
                    Handler handler = collabManager.mainHandler;
                    handler.post(new ActionRunnable(16, this, collaborators));
                    return;
                }
                return;
            }
        }
    }
}
