// Stand-in for a renamed internal of Firebase Authentication: the signed-in user under another
// name its callers use; AuthUserRecord, the one FirebaseAuth makes, extends it.
package unnamed;

import android.net.Uri;

public class FirebaseUserImpl extends AuthUserImpl {
    public FirebaseUserImpl(String uid, String displayName, String email, Uri photoUrl) {
        super(uid, displayName, email, photoUrl);
    }
}
