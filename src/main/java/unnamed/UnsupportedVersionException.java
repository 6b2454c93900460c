/*
 * Reports a .wb version that cannot be read, keeping the requested version and a fixed supported
 * maximum of 3 as fields for callers.
 */
package unnamed;

import java.io.IOException;

public final class UnsupportedVersionException extends IOException {

    public final int requestedVersion;

    public final int maxSupportedVersion;

    public UnsupportedVersionException(int version) {
        super(StringUtils.surround(version, "Unsupported .wb version ", " (this build supports up to version 3)"));
        this.requestedVersion = version;
        // Always 3, whatever version is passed.
        this.maxSupportedVersion = 3;
    }
}
