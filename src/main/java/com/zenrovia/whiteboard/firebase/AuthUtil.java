package com.zenrovia.whiteboard.firebase;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.ui.LoginActivity;

/**
 * AuthUtil.java
 *
 * Authentication gating utility.
 */
public class AuthUtil {

    /**
     * Returns true if signed in.
     * If not signed in, redirects to LoginActivity.
     */
    public static boolean ensureLoggedIn(Context context) {
        // Checks the local Firebase auth state only; no network call.
        boolean loggedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
        if (!loggedIn) {
            // The login screen is started only when signed out; callers use the false return to
            // stop their own action.
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
        return loggedIn;
    }
}
