/*
 * Boxes a RebindHolder in a non-final field that holders may reassign.
 */
package unnamed;

/** Holds a screen's binding for a callback that runs after the screen may be gone. */
public final class BindingHolder {
	public RebindHolder binding;

	public BindingHolder(RebindHolder binding) {
		this.binding = binding;
	}
}
