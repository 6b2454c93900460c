/*
 * Immutable holder that pairs a cache key with its file and a long size, all set once in the
 * constructor.
 */
package unnamed;

import java.io.File;

public final class CacheFileInfo {
    public final long size;
    public final String key;
    public final File file;

    public CacheFileInfo(String key, long size, File file) {
        this.key = key;
        this.size = size;
        this.file = file;
    }
}
