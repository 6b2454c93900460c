/*
 * Adjusts a numeric Firebase Realtime Database counter by a fixed delta inside a transaction and
 * logs the outcome.
 */
package com.zenrovia.whiteboard.util;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class TransactionHandler implements Transaction.Handler {

    private static final String TAG = TransactionHandler.class.getSimpleName();

    private final int count;

    public TransactionHandler(boolean increment){
        this.count = increment ? 1 : -1;
    }

    public TransactionHandler(int count){
        this.count = count;
    }

    /**
     * Firebase may rerun this against fresh data on conflicts, so it only touches mutableData. An
     * absent node is set to 1 whatever the delta. A negative delta leaves a count at or below zero
     * unchanged, but from 1 a delta of -5 still gives -4.
     */
    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {

        if (mutableData.getValue() == null) {
            mutableData.setValue(1L);
        } else {
            final Long currentCount = mutableData.getValue(Long.class);
            if (count < 0 && currentCount <= 0)
                return Transaction.success(mutableData);
            mutableData.setValue(currentCount + count);
        }

        // Report the success
        return Transaction.success(mutableData);
    }

    /**
     * Only logs: the error when the transaction failed, otherwise whether it committed.
     */
    @Override
    public void onComplete(DatabaseError databaseError,
                           boolean b,
                           DataSnapshot dataSnapshot) {
        if (databaseError != null) {
            Log.e(TAG, databaseError.getMessage(), databaseError.toException());
        } else {
            Log.d(TAG, "committed :: " + b);
        }
    }
}
