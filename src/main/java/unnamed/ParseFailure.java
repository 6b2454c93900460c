package unnamed;

/**
 * Exception carrying a message and, optionally, the underlying cause.
 */
public final class ParseFailure extends BaseException {
    public ParseFailure(String message) {
        super(message);
    }

    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
