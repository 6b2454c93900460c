/*
 * Parcelable record of an origin, a label and an extras bundle. writeToParcel writes them as
 * fields 1 to 3 between the Analytics header calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of an origin, a label and an extras bundle.
 */
public final class KeyedExtras extends ParcelableBase {
    public static final Parcelable.Creator<KeyedExtras> CREATOR = new ParcelCreatorFactory(24);
    public final String label;
    public final String origin;
    public final Bundle extras;

    /**
     * getClass() throws NullPointerException for a null origin or bundle; label is not checked.
     */
    public KeyedExtras(String origin, String label, Bundle bundle) {
        origin.getClass();
        bundle.getClass();
        this.origin = origin;
        this.label = label;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // The value from writeHeader is passed to endHeader after the fields are written to close
        // the block, so the calls must stay in this order.
        int start = Analytics.writeHeader(20293, parcel);
        Analytics.writeString(parcel, 1, this.origin, false);
        Analytics.writeString(parcel, 2, this.label, false);
        Analytics.writeBundle(parcel, 3, this.extras, false);
        Analytics.endHeader(start, parcel);
    }
}
