package unnamed;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.zenrovia.whiteboard.ui.LoginActivity;

/**
 * Kind 3 is the login screen's Credential Manager answer: a Google ID token goes on
 * to Firebase, a failure to the screen, both on the main thread.
 */
public final class CallbackDispatcher implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(GetCredentialResponse response) {
        LoginActivity activity = (LoginActivity) target;
        Credential credential = response.getCredential();
        if (credential instanceof CustomCredential
                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            try {
                String idToken = GoogleIdTokenCredential.createFrom(credential.getData()).getIdToken();
                activity.runOnUiThread(new TaskRunnable(4, activity, idToken));
                return;
            } catch (RuntimeException e) {
                // Falls through to the "Unable to process Google account" message.
            }
        }
        activity.runOnUiThread(new ActionRunnable2(activity, 27));
    }

    @Override
    public final void onError(GetCredentialException e) {
        LoginActivity activity = (LoginActivity) target;
        activity.runOnUiThread(new TaskRunnable(3, activity, e));
    }
}
