/*
 * Abstract item comparison hooks; getChangePayload returns null unless a subclass overrides it.
 */
package unnamed;

public abstract class ItemDiffCallback {

  public abstract boolean areItemsTheSame(Object item1, Object item2);

  public abstract boolean areContentsTheSame(Object item1, Object item2);

  public Object getChangePayload(Object item1, Object item2) {
    return null;
  }
}
