/*
 * Base for parcelable values that declare no special contents, so describeContents always returns
 * zero.
 */
package unnamed;

public abstract class ParcelableBase implements ParcelableValue {
    @Override
    public final int describeContents() {
        return 0;
    }
}
