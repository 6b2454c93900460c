package unnamed;

import java.io.File;
import java.util.function.ToLongFunction;

/**
 * Turns an object into a long timestamp according to kind. Kind 0 reads a File's last-modified
 * time, which File.lastModified gives as 0 for a missing or unreadable file. Any other kind reads
 * a TypedEvent's timestamp.
 */
public final class TimestampExtractor
implements ToLongFunction {
    public final int kind;

    public TimestampExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object object) {
        switch (this.kind) {
            case 0: {
                return ((File)object).lastModified();
            }
            default: {
                TypedEvent item = (TypedEvent)object;
                return item.getTimestamp();
            }
        }
    }
}
