/*
 * Parcelable pairing an int version with a Payload; writeToParcel writes the version as field 1
 * and the payload as field 2 inside one header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedPayload extends ParcelableBase {
    public static final Parcelable.Creator<VersionedPayload> CREATOR = new CreatorFactory(9);
    public final int version;
    public final Payload payload;

    public VersionedPayload(int version, Payload payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // headerStart must be handed to endHeader after every field is written, which closes the
        // header.
        int headerStart = Analytics.beginHeader(20293, parcel);
        Analytics.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // flags are passed on to the nested payload's own write.
        Analytics.writeParcelable(parcel, 2, this.payload, flags, false);
        Analytics.endHeader(headerStart, parcel);
    }
}
