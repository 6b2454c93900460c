/*
 * Marker subtype of ScopeMarker that adds no members of its own.
 */
package unnamed;

public interface ProviderAlias extends ScopeMarker {
}
