package com.zenrovia.whiteboard.ui;

import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import unnamed.GoogleTokenCredential;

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

    static void drawing(String id, String by) {
        Map<String, Object> d = new HashMap<>();
        d.put("id", id);
        d.put("name", "art " + id);
        d.put("createdBy", by);
        FirebaseDatabase.getInstance().getReference("drawings").child(id).setValue(d);
    }

    static Object value(String path) {
        return FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue();
    }

    static void signIn(String uid, String name) {
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\"}";
        String token = "h." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".s";
        FirebaseAuth.getInstance().signInWithCredential(new GoogleTokenCredential(token, null));
    }
}
