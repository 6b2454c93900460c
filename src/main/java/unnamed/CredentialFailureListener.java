/*
 * Forwards a Play services task failure to one of three credential handlers, chosen by kind when
 * the listener is built. The cancellation signal, executor and callback captured here are passed
 * to that handler together with the exception. The target object is cast to the class that kind
 * selects, so the two must be given consistently.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class CredentialFailureListener implements OnFailureListener {
    public final CredentialManagerCallback callback;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    /**
     * Selects the handler: 0 for the public key creation controller, 1 for the digital credential
     * controller, and any other value for the provider implementation.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the cast in onFailure throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Fixes kind at 0, so a listener built this way always goes to the public key creation
     * controller.
     */
    public CredentialFailureListener(CancellationSignal cancellationSignal, CreatePublicKeyCredentialController createPublicKeyCredentialController, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.kind = 0;
        this.cancellationSignal = cancellationSignal;
        this.target = createPublicKeyCredentialController;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Executor executor = this.executor;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        CancellationSignal cancellationSignal = this.cancellationSignal;
        Object obj = this.target;
        switch (i) {
            case 0:
                CreatePublicKeyCredentialController.e(cancellationSignal, (CreatePublicKeyCredentialController) obj, executor, credentialManagerCallback, exc);
                return;
            case 1:
                // Unlike case 0, this handler takes the controller before the cancellation signal.
                CredentialProviderGetDigitalCredentialController.e((CredentialProviderGetDigitalCredentialController) obj, cancellationSignal, executor, credentialManagerCallback, exc);
                return;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZiuN7M7j6nhSxISGIiu1ycEfVYw((CredentialProviderPlayServicesImpl) obj, cancellationSignal, executor, credentialManagerCallback, exc);
                return;
        }
    }

    /**
     * General form for any kind; the caller must pass a target whose class matches the given kind.
     */
    public CredentialFailureListener(Object obj, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback, int i) {
        this.kind = i;
        this.target = obj;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }
}
