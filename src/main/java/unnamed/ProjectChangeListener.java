/*
 * Receives each layer item as it is added or removed.
 */
package unnamed;

public interface ProjectChangeListener {
   void onAdded(LayerItem layer);

   void onRemoved(LayerItem layer);
}
