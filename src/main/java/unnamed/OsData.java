/*
 * Value object that checks the OS release and codename from Build.VERSION at construction but
 * stores only the rooted flag. equals, hashCode and toString read Build.VERSION again on each
 * call.
 */
package unnamed;

import android.os.Build;

/**
 * Value class for OS build metadata and the rooted flag.
 */
public final class OsData {
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        // A null release or codename ends construction through ThrowHelper; the throw null after
        // it would throw NullPointerException in any case.
        if (osRelease == null) {
            ThrowHelper.throwNullPointer("Null osRelease");
            throw null;
        }
        if (osCodeName == null) {
            ThrowHelper.throwNullPointer("Null osCodeName");
            throw null;
        }
        this.isRooted = isRooted;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof OsData) {
            OsData desc = (OsData) other;
            return Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE)
                    && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME)
                    && this.isRooted == desc.isRooted;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is XORed and multiplied by 1000003. The boolean contributes 1231 for true and
        // 1237 for false, the same values as Boolean.hashCode.
        return ((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted=" + this.isRooted + "}";
    }
}
