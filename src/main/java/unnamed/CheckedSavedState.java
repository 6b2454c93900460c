/*
 * Keeps one checked flag on top of the base saved state. The flag is written to the parcel as an
 * int after the parent's fields and read back in the same order. Only a stored 1 restores true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedSavedState extends SavedStateBase {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(5);
    public boolean checked;

    public CheckedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            CheckedSavedState.class.getClassLoader();
        }
        boolean value = false;
        // Any int other than 1, such as 0, leaves the flag false.
        if (parcel.readInt() == 1) {
            value = true;
        }
        this.checked = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
