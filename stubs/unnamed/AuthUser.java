// Stand-in for a renamed internal of Firebase Authentication: the base of every user type, under
// the name the app's renamed code uses; unnamed.FirebaseUser and
// com.google.firebase.auth.FirebaseUser (stubs/) extend it.
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public abstract class AuthUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract Uri getPhotoUrl();

    public Uri photoUri() {
        return getPhotoUrl();
    }

    /** An ID token for this user: unsigned, since no sign-in server issues one here. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored: each call makes a new token valid for an hour, where Firebase
        // reuses a cached token unless forced or near expiry.
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", getUid());
        claims.addProperty("name", getDisplayName());
        claims.addProperty("email", getEmail());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
        return Tasks.forResult(new GetTokenResult(token));
    }
}
