package unnamed;

import java.util.ArrayList;

/** Kind 0 hands a result to a single target; otherwise the result goes to every callback queued under the target key. */
public final class CallbackDispatcher implements ValueConsumer {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind){
            case 0:{
                LoadResult attributes = (LoadResult) o;
                // A null result is replaced with LoadResult(-3), so deliver never receives null.
                if (attributes == null) {
                    attributes = new LoadResult(-3);
                }
                ((BrushRepository) target).deliver(attributes);
                break;
            }default: {
                LoadResult attributes = (LoadResult) o;
                ArrayList<ValueConsumer> listenersList;
                synchronized (PendingRequests.lock) {
                    // The list is taken and removed under the lock so each callback runs once; the
                    // callbacks then run outside the lock.
                    listenersList = (ArrayList<ValueConsumer>) PendingRequests.pendingCallbacks.get((String) target);
                    if (listenersList == null) {
                        // With no entry for this key there is nothing to dispatch.
                        return;
                    }
                    PendingRequests.pendingCallbacks.remove((String) target);
                }
                for (int i = 0, count = listenersList.size(); i < count; ++i) {
                    ((ValueConsumer) listenersList.get(i)).accept(attributes);
                }
                break;
            }
        }
    }
}
