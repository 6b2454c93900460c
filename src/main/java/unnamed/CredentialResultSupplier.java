/*
 * Defers one of five CredentialProviderFrameworkImpl calls on the stored callback until invoke()
 * is run, with kind picking the call. Kinds 0 to 3 map to b, c, e and d, and any other kind calls
 * a.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;

public final class CredentialResultSupplier implements Function0 {
    public final CredentialManagerCallback callback;
    /**
     * Fixed at construction, so each instance always makes the same call.
     */
    public final int kind;

    public CredentialResultSupplier(CredentialManagerCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        CredentialManagerCallback callback = this.callback;
        switch (this.kind) {
            case 0: return CredentialProviderFrameworkImpl.b(callback);
            case 1: return CredentialProviderFrameworkImpl.c(callback);
            case 2: return CredentialProviderFrameworkImpl.e(callback);
            case 3: return CredentialProviderFrameworkImpl.d(callback);
            default: return CredentialProviderFrameworkImpl.a(callback);
        }
    }
}
