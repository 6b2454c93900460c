/*
 * Callback interface with one method that receives an UpdateEvent.
 */
package unnamed;

public interface ResultCallback5 {
    void accept(UpdateEvent updateEvent);
}
