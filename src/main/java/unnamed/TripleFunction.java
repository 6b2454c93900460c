package unnamed;

/**
 * A function that takes a property key and two values and returns one result.
 */
public interface TripleFunction {
    public Object apply(PropertyKey key, Object first, Object second);
}
