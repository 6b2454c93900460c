/*
 * Callback contract for a child that changed, reported with a ChildName and two WriteResult
 * values, or for a child that was removed.
 */
package unnamed;

public interface ChildEventListener {
  void onDataChanged(DataSnapshot dataSnapshot, ChildName previousName, WriteResult firstResult, WriteResult secondResult);
  void onDataRemoved(DataSnapshot dataSnapshot);
}
