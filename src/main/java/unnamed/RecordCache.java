/*
 * A RecordCacheBase bound to a Dispatcher2, plus one shared RecordLoader built with 0 as
 * EMPTY_LOADER.
 */
package unnamed;

public final class RecordCache extends RecordCacheBase {
    public static final RecordLoader EMPTY_LOADER = new RecordLoader(0);

    public RecordCache(Dispatcher2 dispatcher2) {
        super(dispatcher2);
    }
}
