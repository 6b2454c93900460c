/*
 * Parcelable that carries one boolean, written between begin and finish header calls, with
 * instances created through the shared ParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelable extends ParcelableBase {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelableCreator(12);
    public final boolean flag;

    public FlagParcelable(boolean z) {
        this.flag = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = Analytics.beginHeader(20293, parcel);
        Analytics.writeHeader(parcel, 1, 4);
        // The boolean goes into the parcel as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        Analytics.finishHeader(beginHeader, parcel);
    }
}
