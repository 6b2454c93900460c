// Stand-in for com.google.firebase.database.MutableData (Firebase Realtime Database, not served):
// the value a transaction handler reads and replaces.
package com.google.firebase.database;


public class MutableData {
    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return DataSnapshot.convert(value, valueType);
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
