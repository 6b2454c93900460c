/*
 * Pairs a callback's target with an int kind; both are fixed once constructed and never change.
 */
package unnamed;

/** Holds the object that a callback reports to; kind tells its callers apart. */
public final class ActivityHolder3 {
    public final Object target;
    public final int kind;

    public ActivityHolder3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
