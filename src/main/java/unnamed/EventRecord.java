/*
 * Immutable value pairing an integer event type with a long timestamp; equality, hashing and the
 * text form use exactly these two fields.
 */
package unnamed;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int i, long j) {
        this.eventType = i;
        this.eventTimestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof EventRecord)) {
                return false;
            }
            EventRecord eventRecord = (EventRecord) obj;
            if (this.eventType != eventRecord.eventType || this.eventTimestamp != eventRecord.eventTimestamp) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimestamp;
        // Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves, then mixes in
        // the scaled type; equal records always hash equally because only the two compared fields
        // feed in.
        return ((int) (j ^ (j >>> 32))) ^ ((this.eventType ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventRecord{eventType=");
        sb.append(this.eventType);
        sb.append(", eventTimestamp=");
        sb.append(this.eventTimestamp);
        sb.append("}");
        return sb.toString();
    }
}
