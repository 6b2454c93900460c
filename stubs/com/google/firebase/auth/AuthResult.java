// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication, not served).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
