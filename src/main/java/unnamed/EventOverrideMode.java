package unnamed;

import android.util.SparseArray;

/**
 * The numeric codes are 0 and 5, not the ordinals.
 */
public enum EventOverrideMode {
    NOT_SET,

    EVENT_OVERRIDE;

    static {
        // number-to-value table; it is filled but not kept
        SparseArray<EventOverrideMode> lookup = new SparseArray<>();
        lookup.put(0, NOT_SET);
        lookup.put(5, EVENT_OVERRIDE);
    }
}
