/*
 * Defers a credential-creation error to a Runnable. It captures a
 * CreatePasswordCredentialController and a CreateCredentialException, and run passes both to the
 * controller's static method o when mode is 0, or to m for any other mode.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CredentialErrorRunnable implements Runnable {
    /**
     * Fixed at construction. Only 0 is distinguished; every other value takes the default branch.
     */
    public final int mode;
    public final CreatePasswordCredentialController controller;
    public final CreateCredentialException exception;

    public CredentialErrorRunnable(CreatePasswordCredentialController controller, CreateCredentialException exception, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CreatePasswordCredentialController.o(this.controller, this.exception);
                return;
            default:
                CreatePasswordCredentialController.m(this.controller, this.exception);
        }
    }
}
