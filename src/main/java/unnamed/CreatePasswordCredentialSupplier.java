/*
 * Supplies a value from a CreatePasswordCredentialController when invoked, and the kind fixed at
 * construction decides which of two static controller methods is called.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CreatePasswordCredentialSupplier implements Function0 {

    public final int kind;
    public final CreatePasswordCredentialController controller;

    public CreatePasswordCredentialSupplier(CreatePasswordCredentialController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        CreatePasswordCredentialController controller = this.controller;
        // Kind 0 calls d, and every other kind, not only 1, falls through to p.
        switch (kind) {
            case 0:
                return CreatePasswordCredentialController.d(controller);
            default:
                return CreatePasswordCredentialController.p(controller);
        }
    }
}
