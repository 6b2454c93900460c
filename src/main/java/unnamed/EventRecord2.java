/*
 * Immutable parcelable event record with a name, a params object, an origin and two timestamps.
 * Writing goes through ParcelCreator.writeRecord, and reading goes through the CREATOR instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable analytics event with a name, params and origin.
 */
public final class EventRecord2 extends ParcelableBase {
    public static final Parcelable.Creator<EventRecord2> CREATOR = new ParcelCreator(7);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestampMs;
    public final long creationTsExtended;

    public EventRecord2(String name, EventParams params, String origin, long timestampMs, long creationTsExtended) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestampMs = timestampMs;
        this.creationTsExtended = creationTsExtended;
    }

    /**
     * Takes name, params and origin from another record and swaps in both timestamps. params is
     * the same object, not a copy. other must be non-null.
     */
    public EventRecord2(EventRecord2 other, long newTimestampMs, long newCreationTsExtended) {
        Preconditions3.checkNotNull(other);
        this.name = other.name;
        this.params = other.params;
        this.origin = other.origin;
        this.timestampMs = newTimestampMs;
        this.creationTsExtended = newCreationTsExtended;
    }

    /**
     * The timestamps are left out of the string.
     */
    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeRecord(this, parcel, flags);
    }
}
