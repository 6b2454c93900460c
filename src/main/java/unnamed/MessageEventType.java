/*
 * Three message event types, each carrying the fixed number getNumber() returns: 0, 1 and 2.
 */
package unnamed;

public enum MessageEventType implements EnumWithNumber {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    private MessageEventType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
