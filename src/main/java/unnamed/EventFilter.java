/*
 * Decides whether a value passes, given a FilterContext.
 */
package unnamed;

public interface EventFilter {
    boolean accepts(Object value, FilterContext context);
}
