/*
 * Per-transport channel state: an object buffer built with 16, a closed flag that starts false,
 * and an empty list of pending items.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelState {
    public final ObjectBuffer buffer;
    public boolean closed;
    public final ArrayList pending;
    public final Transport transport;

    public ChannelState(Transport transport) {
        this.transport = transport;
        this.buffer = new ObjectBuffer(16);
        this.pending = new ArrayList<>();
    }
}
