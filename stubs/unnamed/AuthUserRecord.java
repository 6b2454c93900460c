// Stand-in for a renamed internal of Firebase Authentication: the concrete signed-in user that
// FirebaseAuth (stubs/com/google/firebase/auth) makes on sign-in, under the last of its names.
package unnamed;

import android.net.Uri;

public class AuthUserRecord extends FirebaseUserImpl {
    public AuthUserRecord(String uid, String displayName, String email, Uri photoUrl) {
        super(uid, displayName, email, photoUrl);
    }
}
