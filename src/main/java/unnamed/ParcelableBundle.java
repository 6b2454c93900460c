/*
 * A Parcelable wrapper around a non-null Bundle, written to a Parcel as a single field inside an
 * object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableCreator(13);
    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        // A null bundle is rejected by throwing a NullPointerException (throw null).
        if (bundle != null) {
            this.bundle = bundle;
        } else {
            throw null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // The header is opened, the bundle is written as field 1, and then finishObjectHeader
            // patches the header using the saved start position. The calls must stay in this
            // order.
            int headerStart = Analytics.beginObjectHeader(20293, parcel);
            Analytics.writeBundle(parcel, 1, this.bundle, false);
            Analytics.finishObjectHeader(headerStart, parcel);
            return;
        }
        throw null;
    }
}
