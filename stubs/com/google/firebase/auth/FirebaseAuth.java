// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served; a
// sign-in service is not rebuilt): holds the signed-in user of this process, signed out at start.
// Signing in with a Google credential reads the user from the ID token's claims.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import unnamed.AuthUserRecord;
import unnamed.GoogleTokenCredential;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, under the two names the app's renamed code reads it by. */
    public AuthUserRecord f;
    public AuthUserRecord currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public void signOut() {
        setUser(null);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        AuthUserRecord user;
        try {
            user = userFrom(credential);
        } catch (RuntimeException e) {
            // A bad token fails the task with IllegalArgumentException here; the real service
            // fails it with FirebaseAuthInvalidCredentialsException.
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
        setUser(user);
        // Completes at once, unlike the real asynchronous sign-in.
        return Tasks.forResult(() -> user);
    }

    private void setUser(AuthUserRecord user) {
        f = user;
        currentUser = user;
    }

    /** A Google ID token is a JWT: its middle part holds the account's sub, name, email and picture. */
    private static AuthUserRecord userFrom(AuthCredential credential) {
        // Other credential types fail here; the real class supports other providers.
        if (!(credential instanceof GoogleTokenCredential)) throw new IllegalArgumentException("unsupported credential");
        String token = ((GoogleTokenCredential) credential).idToken;
        String[] parts = token.split("\\.");
        JsonObject claims = JsonParser.parseString(new String(Base64.decode(parts[1],
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
        String uid = claims.get("sub").getAsString();
        return new AuthUserRecord(uid, text(claims, "name"), text(claims, "email"),
                claims.has("picture") ? Uri.parse(claims.get("picture").getAsString()) : null);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }
}
