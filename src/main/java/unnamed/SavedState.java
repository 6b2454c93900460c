/*
 * Parcelable state that adds an int index and a selected flag after the data written by its
 * superclass. Reading and writing must keep the same order: superclass data first, then the index,
 * then the flag stored as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(9);
    public int index;
    public boolean selected;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.index = parcel.readInt();
        // Any non-zero int reads as true; writeToParcel writes only 1 or 0.
        this.selected = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.index);
        out.writeInt(this.selected ? 1 : 0);
    }

    /**
     * This wrapping constructor leaves index at 0 and selected at false until they are set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
