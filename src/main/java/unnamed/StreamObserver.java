/*
 * Stream lifecycle callbacks; handleDefault forwards any event to onEvent unless an implementation
 * overrides it.
 */
package unnamed;

public interface StreamObserver {
    void onCancel();

    void onClose();

    void onEvent(StreamEvent event);

    void onFailure(StreamEvent event);

    void onRequest(StreamEvent event);

    default void handleDefault(StreamEvent event) {
        onEvent(event);
    }
}
