/*
 * Logs cancellation errors with message and exception under a fixed tag, so implementers write
 * only onDataChange.
 */
package com.zenrovia.whiteboard.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public interface DefaultValueEventListener extends ValueEventListener {
    @Override
    default void onCancelled(@NonNull DatabaseError error) {
        Log.e("ValueEventListener", error.getMessage(), error.toException());
    }
}
