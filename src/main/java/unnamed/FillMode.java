/*
 * Set on the colour therapy view by FillModeListener from the checked button.
 */
package unnamed;

/**
 * How a touch colours a region of the colour therapy view: TAP fills the tapped region,
 * BRUSH paints along a drag, clipped to the region the drag started in.
 */
public enum FillMode {
    TAP,
    BRUSH
}
