/*
 * Enumerates queue overflow policies with their wire numbers. UNRECOGNIZED stands for numbers the
 * enum does not know.
 */
package unnamed;

public enum OverflowPolicy implements Numbered {
    POLICY_UNSPECIFIED(0),
    DISCARD_OLDEST(1),
    IGNORE_NEWEST(2),
    UNRECOGNIZED(-1);

    public final int number;

    OverflowPolicy(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number. Its stored -1 is never returned; asking for it raises
        // an error through ThrowHelper.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        ThrowHelper.throwIllegalArgument("Can't get the number of an unknown enum value.");
        // Reached only if the helper returns. It satisfies Java's rule that the method must return
        // a value.
        return 0;
    }
}
