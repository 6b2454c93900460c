/*
 * Wraps one boolean for parceling: writeToParcel writes it as field 1, a 4-byte int of 1 or 0,
 * between beginHeader and endHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelableCreator(11);

    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fails fast with a NullPointerException on a null parcel before any header is written.
        parcel.getClass();
        int header = Analytics.beginHeader(20293, parcel);
        Analytics.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        Analytics.endHeader(header, parcel);
    }
}
