package unnamed;

/**
 * Throws for the generated messages in com.zenrovia.whiteboard.proto, where protoc's lite output
 * throws inline: an unknown MethodToInvoke, a missing map key, the number of UNRECOGNIZED. Each
 * method always throws.
 */
public final class LogSink {
    private LogSink() {
    }

    public static void report() {
        throw new UnsupportedOperationException();
    }

    public static void log() {
        throw new UnsupportedOperationException();
    }

    public static void fail() {
        throw new UnsupportedOperationException();
    }

    public static void logUnknownMethod() {
        throw new UnsupportedOperationException();
    }

    public static void onUnknownMethod() {
        throw new UnsupportedOperationException();
    }

    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void unhandledCase() {
        throw new UnsupportedOperationException();
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void unsupportedMethod() {
        throw new UnsupportedOperationException();
    }

    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwNoSuchKey() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
