// Stand-in for Google's sign-in (the Play services credential provider behind Credential Manager; a
// sign-in service is not rebuilt). Registered in the manifest as the app's credential provider, it
// answers a Google ID option with an ID token for the account that a test or the start command
// set (setAccount, or -Dsignin.account=uid,name,email); with none set, the sign-in fails.
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class SignInStandIn implements CredentialProvider {
    private static String[] account = parse(System.getProperty("signin.account"));

    public SignInStandIn(Context context) {
    }

    /** The Google account that sign-in answers with; null makes sign-in fail. */
    public static void setAccount(String uid, String name, String email) {
        account = uid == null ? null : new String[]{uid, name, email};
    }

    private static String[] parse(String value) {
        return value == null || value.isEmpty() ? null : value.split(",", 3);
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // The request's options are never read, so no account picker is shown and a requested
        // nonce never reaches the token.
        String[] a = account;
        if (a == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this device")));
            return;
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", a[0]);
        if (a.length > 1) claims.addProperty("name", a[1]);
        if (a.length > 2) claims.addProperty("email", a[2]);
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        // The token is an unsigned JWT (alg none, empty signature part), unlike Google's ID
        // tokens, which are RS256-signed, so any check of its signature fails.
        String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(a.length > 2 ? a[2] : a[0]).setIdToken(token).setDisplayName(a.length > 1 ? a[1] : null).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Not supported")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
