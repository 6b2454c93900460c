/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package unnamed;

/**
 * Thrown when a checked condition fails; the message carries the parts joined as given.
 */
public final class CheckFailedException extends RuntimeException {
    public CheckFailedException(String message) {
        super(message);
    }
}
