/*
 * Marker interface that adds no members to StreamEventBase and only gives it a separate type.
 */
package unnamed;

public interface LoadListener extends StreamEventBase {
}
