// Stand-in for a renamed internal of Firebase Authentication: the Google credential (an ID token
// and an optional access token) that LoginActivity signs in with.
package unnamed;

import com.google.firebase.auth.AuthCredential;

public class GoogleTokenCredential extends AuthCredential {
    public final String idToken;
    public final String accessToken;

    public GoogleTokenCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }
}
