// Stand-in for a renamed internal of Firebase Authentication: the user's account record, read by
// the app's renamed code through the field names info, userInfo, b and profile.
package unnamed;

import android.net.Uri;

public class AuthUserImpl extends com.google.firebase.auth.FirebaseUser {

    /** The account's id and name; a is the id under its renamed field name. */
    public static final class Info {
        public final String uid;
        public final String a;
        public final String displayName;
        public final String email;
        public final Uri photoUrl;

        Info(String uid, String displayName, String email, Uri photoUrl) {
            this.uid = uid;
            this.a = uid;
            this.displayName = displayName;
            this.email = email;
            this.photoUrl = photoUrl;
        }
    }

    public final Info info;
    public final Info userInfo;
    public final Info b;
    public final Info profile;

    public AuthUserImpl(String uid, String displayName, String email, Uri photoUrl) {
        info = new Info(uid, displayName, email, photoUrl);
        userInfo = info;
        b = info;
        profile = info;
    }

    @Override
    public String getUid() {
        return info.uid;
    }

    @Override
    public String getDisplayName() {
        return info.displayName;
    }

    @Override
    public String getEmail() {
        return info.email;
    }

    @Override
    public Uri getPhotoUrl() {
        return info.photoUrl;
    }
}
