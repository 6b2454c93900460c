/*
 * Writes the sparse array as a count, then an int array of keys, then a parcelable array of
 * values, with both arrays in the same index order. The Parcel constructor reads the same three
 * parts back in that order and rebuilds the array with append. A null array is written with count
 * 0, so after a round trip it comes back empty rather than null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Saved state holding a sparse array of child parcelables keyed by int.
 */
public final class SparseParcelableState extends ParcelableStateBase {
    /**
     * Stays null after the superState constructor until a caller assigns it.
     */
    public SparseArray<Parcelable> items;

    public SparseParcelableState(Parcelable superState) {
        super(superState);
    }

    public SparseParcelableState(Parcel in, ClassLoader loader) {
        super(in, loader);

        int len = in.readInt();
        int[] keys = new int[len];
        in.readIntArray(keys);

        Parcelable[] values = in.readParcelableArray(loader);

        items = new SparseArray<>(len);
        for(int i = 0; i < len; i++) {
            // append fits here because keyAt returned the keys in ascending order when they were
            // written.
            items.append(keys[i], values[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null array is written as count 0 with two empty arrays, keeping the layout the reader
        // expects.
        int len = items != null ? items.size() : 0;
        dest.writeInt(len);

        int[] keys = new int[len];
        Parcelable[] values = new Parcelable[len];

        for(int i = 0; i < len; i++) {
            keys[i] = items.keyAt(i);
            values[i] = items.valueAt(i);
        }

        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }

    public static final Parcelable.Creator<SparseParcelableState> CREATOR =
            new SparseParcelableCreator(3);

}
