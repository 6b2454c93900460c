package unnamed;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: the test device has no framework credential service, so Credential Manager asks the
 * app's manifest-registered provider (the sign-in stand-in), as on a device before Android 14.
 */
@Implements(className = "androidx.credentials.CredentialProviderFrameworkImpl", isInAndroidSdk = false)
public class ShadowNoFrameworkCredentials {
    @Implementation
    protected boolean isAvailableOnDevice() {
        return false;
    }
}
