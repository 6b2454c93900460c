package unnamed;

/**
 * The publish request's extras: first the screen, second the remixed parent drawing's id (or
 * null), third the ids of the brushes used.
 */
public final class TaskHost {
	public Object first;
	public Object second;
	public Object third;

	public TaskHost(Object first, Object second, Object third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
