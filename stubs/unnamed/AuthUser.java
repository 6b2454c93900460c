// Stand-in for a renamed internal of Firebase Authentication: the signed-in user as
// FirebaseAuth.f holds it (stubs/com/google/firebase/auth).
package unnamed;

public abstract class AuthUser extends com.google.firebase.auth.FirebaseUser {
}
