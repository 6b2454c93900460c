/*
 * Receives RemoteConfigHandler's sync result; true means new values were activated.
 */
package com.zenrovia.whiteboard.util.firebase;

public interface RemoteSyncListener {
    void syncCompleted(boolean successful);
}
