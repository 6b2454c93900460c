// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served). The
// getters sit in the renamed base unnamed.AuthUser; unnamed.FirebaseUser is its other name.
package com.google.firebase.auth;

public abstract class FirebaseUser extends unnamed.FirebaseUser {
}
