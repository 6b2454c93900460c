/*
 * Value type holding one int and two shorts that compares field by field and writes itself into a
 * Parcel inside an object header. Each field is preceded by a field header carrying its number, 1
 * to 3. The shorts are widened and written as ints. CREATOR is a ParcelCreator built with kind 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableTriple extends ParcelableBase {
    public final int first;
    public final short second;
    public final short third;
    public static final Parcelable.Creator<ParcelableTriple> CREATOR = new ParcelCreator(5);

    public ParcelableTriple(int i, short s, short s2) {
        this.first = i;
        this.second = s;
        this.third = s2;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ParcelableTriple)) {
            return false;
        }
        ParcelableTriple t = (ParcelableTriple) other;
        return this.first == t.first && this.second == t.second && this.third == t.third;
    }

    @Override
    public final int hashCode() {
        // Boxes the three fields so that triples equal under equals also hash alike.
        return Arrays.hashCode(new Object[]{this.first, this.second, this.third});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start value from beginObjectHeader is needed by finishObjectHeader, so the two calls
        // must bracket every field write.
        int start = Analytics.beginObjectHeader(20293, dest);
        Analytics.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.first);
        Analytics.writeFieldHeader(dest, 2, 4);
        dest.writeInt((int) this.second);
        Analytics.writeFieldHeader(dest, (int) 3, 4);
        dest.writeInt((int) this.third);
        Analytics.finishObjectHeader(start, dest);
    }
}
