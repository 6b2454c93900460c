/*
 * Predicate contract. matches tests one input, and POOL is an implicitly static final shared
 * HeaderName.
 */
package unnamed;

public interface Matcher {

    HeaderName POOL = new HeaderName(8);

    boolean matches(Object input);
}
