/*
 * Wraps a Bundle as a Parcelable whose writeToParcel puts it as field 1 between a header opened
 * and closed through Analytics.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable2 extends ParcelableBase {
    public static final Parcelable.Creator<BundleParcelable2> CREATOR = new ParcelableCreator(18);
    public final Bundle bundle;

    public BundleParcelable2(Bundle bundle) {
        // getClass() throws NullPointerException on a null bundle, so the field is never null.
        bundle.getClass();
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        int headerStart = Analytics.beginHeader(20293, parcel);
        Analytics.writeBundle(parcel, 1, this.bundle, false);
        Analytics.endHeader(headerStart, parcel);
    }
}
