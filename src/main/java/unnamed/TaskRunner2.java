/*
 * Runnable that applies one collaboration update from its handler's CollabManager. Kind 0
 * publishes the sent count to the view model's progress flow, and any other kind applies the
 * stored scale to the canvas.
 */
package unnamed;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final SessionDataListener owner;

    public TaskRunner2(SessionDataListener collabMessageHandler, int i) {
        this.kind = i;
        this.owner = collabMessageHandler;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SessionDataListener collabMessageHandler = this.owner;
        switch (i) {
            case 0: {
                CollabManager collabManager = collabMessageHandler.owner;
                BrushHolder brushHolder = collabManager.canvas;
                int i2 = collabManager.sentCount;
                ((CollabViewModel) brushHolder.target).progressFlow.setValue(i2);
                return;
            }
            default: {
                CollabManager collabManager2 = collabMessageHandler.owner;
                // Every kind other than 0 ends up here, so kinds 1 and 7 behave the same.
                collabManager2.canvas.setScale(collabManager2.scale);
                return;
            }
        }
    }
}
