/*
 * Gives empty defaults for the cancel, change, move and remove callbacks, so implementers write
 * only onChildAdded. Cancellation errors are silently ignored unless overridden.
 */
package com.zenrovia.whiteboard.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public interface DefaultChildEventListener extends ChildEventListener {
    @Override
    default void onCancelled(@NonNull DatabaseError error) {

    }

    @Override
    default void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {

    }

    @Override
    default void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

    }

    @Override
    default void onChildRemoved(@NonNull DataSnapshot snapshot) {

    }
}
