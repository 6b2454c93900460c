package unnamed;

/**
 * Runtime exception carrying a close status and a header block.
 */
public final class WrappedRuntimeException extends RuntimeException {

    public final CloseStatus cause;
    public final HeaderBlock details;
    public final boolean writableStackTrace;

    /**
     * Throwable's constructor calls fillInStackTrace while writableStackTrace is still false. The
     * stack is skipped there and captured by the explicit call below once the flag is true.
     */
    public WrappedRuntimeException(CloseStatus e, HeaderBlock message) {
        super(CloseStatus.formatMessage(e), e.cause);
        this.cause = e;
        details = message;
        writableStackTrace = true;
        fillInStackTrace();
    }

    /**
     * Fills the stack trace if writable.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        if (writableStackTrace) {
            return super.fillInStackTrace();
        }
        return this;
    }
}
