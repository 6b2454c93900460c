/*
 * Static helpers that write users and drawings records to the Realtime Database, read any path
 * back synchronously, and pass sign-in on to TestAccounts.
 */
package com.zenrovia.whiteboard.ui;

import com.zenrovia.whiteboard.TestAccounts;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;


/** Users for the profile and streak tests: a record under users/<uid>, and sign-in through the auth stand-in. */
final class TestUsers {
    private TestUsers() {
    }

    static void write(String uid, String name) {
        Map<String, Object> user = new HashMap<>();
        user.put("id", uid);
        user.put("name", name);
        user.put("bio", "bio of " + name);
        FirebaseDatabase.getInstance().getReference("users").child(uid).setValue(user);
    }

    /**
     * Drawing record with id, name "art <id>" and createdBy; it has no createdAt.
     */
    static void drawing(String id, String by) {
        Map<String, Object> d = new HashMap<>();
        d.put("id", id);
        d.put("name", "art " + id);
        d.put("createdBy", by);
        FirebaseDatabase.getInstance().getReference("drawings").child(id).setValue(d);
    }

    /**
     * getResult is read at once, so the read task must already be complete; an unfinished task
     * makes getResult throw.
     */
    static Object value(String path) {
        return FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue();
    }

    static void signIn(String uid, String name) {
        TestAccounts.signIn(uid, name);
    }
}
