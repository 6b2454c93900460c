/*
 * Handles credential results and failures for one FirebaseAuth instance, with the mode fixed at
 * construction choosing the behaviour. On a credential result every mode passes the user and token
 * to FirebaseAuth.f with both flags true. Mode 0 first runs both through
 * Preconditions3.checkNotNull and stores the token in the user's tokenResponse field. On failure,
 * a status code from a fixed set makes the handler call auth.c(). Mode 0's set holds one code more
 * than the other modes' set.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzahv;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class AuthCallbackHandler implements UserTokenCallback, AuthFailureCallback {
    public final FirebaseAuth auth;
    public final int mode;

    public AuthCallbackHandler(FirebaseAuth auth, int i) {
        this.mode = i;
        switch(i){
            case 1:
                this.auth=auth;
                break;
            default:
                // Every mode except 1 throws NullPointerException on a null auth, while mode 1
                // stores it as given.
                Objects.requireNonNull(auth);
                this.auth=auth;
                break;
        }
    }

    @Override
    public final void onCredentialResult(zzahv token, qc1 firebaseUser) {
        switch (this.mode) {
            case 0:
                Preconditions3.checkNotNull(token);
                Preconditions3.checkNotNull(firebaseUser);
                ((FirebaseUserImpl)firebaseUser).tokenResponse = token;
                FirebaseAuth.f(this.auth, firebaseUser, token, true, true);
                return;
            default:
                FirebaseAuth.f(this.auth, firebaseUser, token, true, true);
                return;
        }
    }

    @Override
    public final void onFailure(Status status) {
        switch (this.mode) {
            case 0:
                int i = status.a;
                if(17011 == i || 17021 == i || 17005 == i || 17091 == i) {
                    this.auth.c();
                }
                return;
            default:
                int j = status.a;
                if(17011 == j || 17021 == j || 17005 == j) {
                    this.auth.c();
                }
        }
    }
}
