// Stand-in for Firebase Realtime Database's component registrar: the component it builds is the
// in-memory database of stubs/.
package com.google.firebase.database;

import unnamed.ComponentContainer;

public final class DatabaseRegistrar {
    private DatabaseRegistrar() {
    }

    public static FirebaseDatabase a(ComponentContainer container) {
        return FirebaseDatabase.getInstance();
    }
}
