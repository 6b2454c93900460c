package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

/**
 * Represents a byte array with an associated tag string.
 * A null check can be forced into the construction of this class.
 */
public final class TaggedBytes extends ParcelableBase
{
    public static final Parcelable.Creator<TaggedBytes> CREATOR = new CreatorFactory(29);

    /**
     * Indicates if nulls are not allowed for the construction of this class.
     */
    public final boolean checkNulls;

    /**
     * The byte array as a payload for this class.
     */
    public final byte[] payload;

    /**
     * The associated tag string for the payload.
     */
    public final String label;

    /**
     * Creates the tagged byte array, optionally checking its arguments for null.
     *
     * @param label The tag which is associated with this byte array.
     * @param payload The byte array.
     * @param checkNulls Whether the label and the payload are checked for null.
     */
    public TaggedBytes(String label, byte[] payload, boolean checkNulls)
    {

        // Check nulls for the arguments if 'checkNulls' is true.
        if (checkNulls)
        {

            // Check that the provided payload is not null.
            NullChecks.checkNotNull(payload);

            // Check that the provided label is not null.
            NullChecks.checkNotNull(label);

        }

        // With checkNulls false, label and payload may stay null; equals and hashCode accept
        // nulls.
        this.checkNulls = checkNulls;
        this.payload = payload;
        this.label = label;

    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof TaggedBytes))
        {
            return false;
        }

        TaggedBytes that = (TaggedBytes) obj;
        // The payload is compared by content. The checkNulls flag also counts, so otherwise equal
        // values with different flags are unequal.
        return checkNulls == that.checkNulls && Arrays.equals(payload, that.payload) && Objects.equals(label, that.label);
    }

    @Override
    public final int hashCode()
    {
        int result = Objects.hash(checkNulls, label);
        // Arrays.hashCode hashes the array content, which keeps hashCode consistent with equals.
        result = 31 * result + Arrays.hashCode(payload);
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Field ids 1 to 3 fix the parcel layout. The returned position must be passed to
        // endHeader after the last field.
        int headerPosition = Analytics.beginHeader(20293, dest);
        Analytics.writeFieldHeader(dest, 1, 4);
        // The flag is written as an int, 1 for true and 0 for false.
        dest.writeInt(checkNulls ? 1 : 0);
        Analytics.writeByteArrayField(dest, 2, payload, false);
        Analytics.writeStringField(dest, 3, label, false);
        Analytics.endHeader(headerPosition, dest);
    }
}
