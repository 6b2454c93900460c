/*
 * Carries one boolean as a Parcelable with value equality and hashing; writeToParcel frames it as
 * field 1 between Analytics.beginParcel and endParcel, and CREATOR is a ParcelCreator built with
 * 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new ParcelCreator(2);
    public final boolean flag;

    public BooleanParcelable2(boolean z) {
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable2)) {
            return false;
        }
        return this.flag == ((BooleanParcelable2) obj).flag;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = Analytics.beginParcel(20293, parcel);
        Analytics.writeFieldHeader(parcel, 1, 4);
        // The boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        // endParcel takes the position beginParcel returned, so the two calls must pair around the
        // fields.
        Analytics.endParcel(start, parcel);
    }
}
