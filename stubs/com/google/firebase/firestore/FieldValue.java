// Stand-in for com.google.firebase.firestore.FieldValue (Cloud Firestore, not served): the
// increment sentinel, which DocumentReference.update adds to the stored number under the store's lock.
package com.google.firebase.firestore;

public class FieldValue {
    final long delta;

    private FieldValue(long delta) {
        this.delta = delta;
    }

    public static FieldValue increment(long delta) {
        return new FieldValue(delta);
    }
}
