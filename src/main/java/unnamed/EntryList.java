/*
 * Pairs an EntryHost with a new ArrayList of entries that starts empty and is filled by callers.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryList {
    public final EntryHost host;
    public final ArrayList entries;

    public EntryList(EntryHost host) {
        this.host = host;
        this.entries = new ArrayList();
    }
}
