package unnamed;

/** Holds a screen for a callback that acts on it; kind tells the callbacks apart. */
public final class ActivityHolder2 implements OnDayTapListener {
    public final Object activity;
    public final int kind;

    public ActivityHolder2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
