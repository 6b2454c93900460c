/*
 * Runnable that calls a static method of CreatePasswordCredentialController on its controller: f
 * for kind 0, c for any other kind.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CreatePasswordRunnable implements Runnable {
    public final int kind;
public final CreatePasswordCredentialController controller;
    public CreatePasswordRunnable(CreatePasswordCredentialController controller, int kink) {
        this.kind = kink;
        this.controller = controller;

    }

    @Override
    public final void run() {
        switch (kind){
            case 0: {CreatePasswordCredentialController.f(controller);break;}
            // Every kind other than 0 reaches this branch.
            default: CreatePasswordCredentialController.c(controller);
        }
    }
}
