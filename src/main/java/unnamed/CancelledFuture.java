/*
 * Shared future that is already cancelled when built; INSTANCE is null when cancellation causes
 * are generated.
 */
package unnamed;

public final class CancelledFuture extends CancelableFuture {
    public CancelledFuture() {
        cancel(false);
    }

    public static final CancelledFuture INSTANCE = (FutureFlags.GENERATE_CANCELLATION_CAUSES ? null : new CancelledFuture());
}
