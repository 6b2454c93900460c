// Stand-in for a renamed internal of Firebase Authentication: the user type under the name the
// app's new code uses; com.google.firebase.auth.FirebaseUser (stubs/) is this type.
package unnamed;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract Uri getPhotoUrl();
}
