/*
 * Builds once, when the class loads, an array indexed by LifecycleEvent ordinal that gives seven
 * events the case numbers 1 to 7 for switch statements. Slots that are not assigned stay 0.
 */
package unnamed;

/**
 * Switch table mapping {@link LifecycleEvent} ordinals to case numbers.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] table = new int[LifecycleEvent.values().length];
        // Each assignment has its own try, so a missing enum constant, which throws
        // NoSuchFieldError, only leaves its slot at 0 instead of failing class initialization.
        try {
            table[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = table;
    }
}
