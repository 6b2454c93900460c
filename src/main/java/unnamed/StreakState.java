/*
 * Immutable holder of one streak read. StreakObserver uses days for the counters and the next
 * milestone, longest for unlocked badges, and the activity map for the heatmap, the week row and
 * perfect months.
 */
package unnamed;

import java.util.Map;

/**
 * One read of user-streaks/<uid>: the current streak (days), the best one, the active days, the
 * freezes left, the drawings per "yyyy-MM-dd" day, and the last drawing's time.
 */
public final class StreakState {
    public final int days;
    public final int longest;
    public final int totalDays;
    public final int freezeCount;
    public final Map<String, Integer> activity;
    public final long lastDrawTimestamp;

    public StreakState(int days, int longest, int totalDays, int freezeCount, Map<String, Integer> activity, long lastDrawTimestamp) {
        this.days = days;
        this.longest = longest;
        this.totalDays = totalDays;
        this.freezeCount = freezeCount;
        // The map is kept as passed, not copied.
        this.activity = activity;
        this.lastDrawTimestamp = lastDrawTimestamp;
    }
}
