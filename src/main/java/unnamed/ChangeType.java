/*
 * Enumerates four kinds of change: added, changed, removed and moved.
 */
package unnamed;

public enum ChangeType {
   ADDED,
   CHANGED,
   REMOVED,
   MOVED;

  ChangeType() {
  }
}
