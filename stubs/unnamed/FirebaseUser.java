// Stand-in for a renamed internal of Firebase Authentication: the user type under the name the
// app's new code uses; com.google.firebase.auth.FirebaseUser (stubs/) is this type.
package unnamed;

public abstract class FirebaseUser extends SignedInUser {
}
