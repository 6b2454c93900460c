/*
 * Parcelable holding a version, a name and a count, written as a header-framed object whose fields
 * carry ids 1 to 3. The two-argument constructor fixes version at 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends ParcelableBase {
    public final int count;
    public final int version;
    public final String name;

    public static final Parcelable.Creator<ParcelableInfo> CREATOR =
            new CreatorFactory(7);

    public ParcelableInfo(int version, String name, int count) {
        this.version = version;
        this.name = name;
        this.count = count;
    }

    public ParcelableInfo(String name, int count) {
        this.version = 1;
        this.name = name;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int objectHeader = Analytics.beginObjectHeader(20293, out);
        // Each int field is preceded by a header giving its id and size 4. The last call closes
        // the header opened at the start, using the position that call returned.
        Analytics.writeIntHeader(out, 1, 4);
        out.writeInt(this.version);
        Analytics.writeString(out, 2, this.name, false);
        Analytics.writeIntHeader(out, 3, 4);
        out.writeInt(this.count);
        Analytics.finishObjectHeader(objectHeader, out);
    }
}
