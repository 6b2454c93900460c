package unnamed;

/** Hands the brush library to its adapter, which reports the brush tapped. */
public final class ListenerHolder {
	public final BrushFragment fragment;

	public ListenerHolder(BrushFragment fragment) {
		this.fragment = fragment;
	}
}
