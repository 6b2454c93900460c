/*
 * Immutable base for events that carry a type string and a long timestamp, both fixed at
 * construction and read through getters.
 */
package unnamed;

public abstract class TypedEvent {

    private final String type;
    private final long timestamp;

    public TypedEvent(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }
}
