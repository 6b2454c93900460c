package com.zenrovia.whiteboard;

import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.nio.charset.StandardCharsets;

import unnamed.GoogleTokenCredential;

/** Signs a user in through the auth stand-in with a Google ID token, and clears the process-wide stand-ins. */
public final class TestAccounts {
    private TestAccounts() {
    }

    public static void signIn(String uid, String name) {
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\"}";
        String token = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
        FirebaseAuth.getInstance().signInWithCredential(new GoogleTokenCredential(token, null));
    }

    public static void reset() {
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
    }
}
