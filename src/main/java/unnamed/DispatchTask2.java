/*
 * Reacts to active and inactive transitions for one of three targets, chosen by kind. Kind 0 marks
 * a ConnectionCall active or inactive in its client's registry, kind 1 starts or stops a
 * ChannelManager, and any other kind sets or clears an ActiveStateOwner's flag. The target is
 * stored as a PendingCall and cast in each case, so the kind passed to the constructor must match
 * the target's class.
 */
package unnamed;

public final class DispatchTask2
extends ActivityTracker {
    public final int kind;
    public final PendingCall target;

    public DispatchTask2(PendingCall pendingCall, int kind) {
        super(2);
        this.kind = kind;
        this.target = pendingCall;
    }

    @Override
    public final void onActive() {
        switch (this.kind) {
            case 0: {
                ConnectionCall call = (ConnectionCall)this.target;
                ((ClientHolder)call.owner.client).service.registry.setActive(call, true);
                return;
            }
            case 1: {
                ((ChannelManager)this.target).start();
                return;
            }
            default: {
                ((ActiveStateOwner)this.target).flag.set(true);
                return;
            }
        }
    }

    @Override
    public final void onInactive() {
        switch (this.kind) {
            case 0: {
                ConnectionCall call = (ConnectionCall)this.target;
                ((ClientHolder)call.owner.client).service.registry.setActive(call, false);
                return;
            }
            case 1: {
                ChannelManager channelManager = (ChannelManager)this.target;
                // Stop is skipped once the manager has been released, so becoming inactive after
                // release does nothing.
                if (!channelManager.released.get()) {
                    channelManager.stop();
                }
                return;
            }
            default: {
                ((ActiveStateOwner)this.target).flag.set(false);
                return;
            }
        }
    }
}
