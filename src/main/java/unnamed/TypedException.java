/*
 * RuntimeException tagged with an integer kind. The Throwable-only constructor sets kind 7, and
 * the regexp constructor sets kind 6 with a formatted message. getMessage returns a fixed
 * cause-chain header for kind 1 and the stored message for every other kind.
 */
package unnamed;

public class TypedException extends RuntimeException {
    public final int kind;

    public TypedException(int kind, String s, Throwable cause) {
        super(s, cause);
        this.kind = kind;
    }

    public TypedException(String s, int kind) {
        super(s);
        this.kind = kind;
    }

    public TypedException(Throwable t) {
        super(t);
        this.kind = 7;
    }

    public TypedException(int kind) {
        this.kind = kind;
    }

    public TypedException(String s, String s2) {
        super("error parsing regexp: " + s + ": `" + s2 + "`");
        kind = 6;
    }

    @Override
    public String getMessage() {
        switch (kind) {
            case 1: return "Chain of Causes for CompositeException In Order Received =>";
            default: return super.getMessage();
        }
    }
}
