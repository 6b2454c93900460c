package unnamed;

/**
 * Job state with no handler list. The active flag separates an active empty job from a new one, as
 * toString shows.
 */
public final class EmptyJobState implements ActiveSource {

    /**
     * Whether this state is active.
     */
    public final boolean active;

    /**
     * Constructor with a state parameter.
     *
     * @param state whether this state is active
     */
    public EmptyJobState(final boolean state) {
        super();
        active = state;
    }

    /**
     * Always returns {@code null}.
     */
    @Override
    public final SourceHandle getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
