/*
 * Passes the stored value to the flow state's handler, with kind choosing the target: 0 updates
 * the start, 1 updates the end, and any other kind updates the position.
 */
package unnamed;

public final class ActionDispatcher implements StateAction {
    public final int kind;
    public final int value;

    /**
     * The arguments come as value first and kind second, the reverse of the field order.
     */
    public ActionDispatcher(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void apply(FlowState state) {
        int kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0: {
                state.handler.updateStart(value);
                return;
            }
            case 1: {
                state.handler.updateEnd(value);
                return;
            }
            default: {
                state.handler.updatePosition(value);
            }
        }
    }
}
