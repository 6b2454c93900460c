package unnamed;

/**
 * Static failure helpers. The ones here stand where protoc's lite output throws inline in the
 * generated messages of com.zenrovia.whiteboard.proto: an unknown MethodToInvoke, a missing map
 * key, the number of UNRECOGNIZED. Each of them always throws.
 */
public final class LogSink {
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
