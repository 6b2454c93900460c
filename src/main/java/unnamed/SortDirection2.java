/*
 * Sort direction enum carrying a wire number for each constant; UNRECOGNIZED stands for values
 * outside the known set.
 */
package unnamed;

public enum SortDirection2 implements Numbered {
    DIRECTION_UNSPECIFIED(0),
    ASCENDING(1),
    DESCENDING(2),
    UNRECOGNIZED(-1);

    public final int number;

    SortDirection2(int i) {
        this.number = i;
    }

    @Override // unnamed.Numbered
    public final int getNumber() {
        // UNRECOGNIZED carries -1, but asking for its number raises IllegalArgumentException
        // through ThrowHelper instead of returning it.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        ThrowHelper.throwIllegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }
}
