/*
 * Holds creation extras in an insertion-ordered map. Equality, hashing and the text form rest only
 * on that map, so holders of different subclasses with equal maps compare equal. Subclasses define
 * how a single extra is looked up.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ExtrasHolder {
    public final LinkedHashMap extras = new LinkedHashMap();


    public abstract Object getExtra(ExtraKey key);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExtrasHolder)) {
            return false;
        }
        LinkedHashMap extras = this.extras;
        LinkedHashMap otherExtras = ((ExtrasHolder) obj).extras;
        return extras == otherExtras || extras.equals(otherExtras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
