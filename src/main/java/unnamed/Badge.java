/*
 * Immutable record of a streak milestone, with all three values fixed at construction.
 */
package unnamed;

/** A streak milestone: its name, the streak days it takes, and its icon. */
public final class Badge {
    public final String name;
    public final int days;
    public final int iconRes;

    public Badge(String name, int days, int iconRes) {
        this.name = name;
        this.days = days;
        this.iconRes = iconRes;
    }
}
