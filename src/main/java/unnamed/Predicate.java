package unnamed;

/**
 * A single-method test that returns whether a given value matches.
 */
public interface Predicate {
    public boolean test(Object value);
}
