/*
 * A marker interface that adds no members to those of Marker.
 */
package unnamed;

public interface ScopeMarker extends Marker {
}
