package unnamed;

/** Set on the streak heatmap; a tapped day shows its count in the listener's screen. */
public interface OnDayTapListener {
}
