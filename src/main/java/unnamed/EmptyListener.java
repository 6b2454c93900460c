/*
 * Base event observer whose four callbacks all do nothing, so subclasses override only the ones
 * they need.
 */
package unnamed;

public abstract class EmptyListener implements EventObserver {
   @Override
   public void onEvent(StreamEvent value) {
  }

   @Override
   public void onCancel() {
  }

   @Override
   public void onClose() {
  }

   @Override
   public void onFailure(StreamEvent value) {
  }
}
