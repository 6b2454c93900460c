/*
 * Two sort directions, each holding a Firestore Value built by ValueComparator2.stringValue from
 * its lowercase name.
 */
package unnamed;

import com.google.firestore.v1.Value;

public enum SortDirection {
  /**
   * Ascending.
   */
  ASCENDING(ValueComparator2.stringValue("ascending")),

  /**
   * Descending.
   */
  DESCENDING(ValueComparator2.stringValue("descending"));


  public final Value orderValue;

  SortDirection(Value orderValue) {
    this.orderValue = orderValue;
  }
}
