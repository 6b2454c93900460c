/*
 * Defers one updateRolloutState call with the stored rollout state to whatever runs this Runnable.
 * Both kind values run the same call, so kind does not change behaviour.
 */
package unnamed;

public final class ResultRunnable implements Runnable {
    public final RolloutStateUpdater receiver;
    public final RolloutState value;
    public final int kind;

    public ResultRunnable(RolloutStateUpdater receiver, RolloutState value, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                receiver.updateRolloutState(value);
                return;
            }
            default: {
                receiver.updateRolloutState(value);
                return;
            }
        }
    }
}
