package unnamed;

/**
 * Takes a failure that is only logged, such as a failed write of an in-app messaging store.
 */
public interface Logger2 {
    void accept(Object error);
}
