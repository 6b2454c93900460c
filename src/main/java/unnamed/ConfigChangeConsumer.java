/*
 * Reacts to one of four kinds of value, chosen by kind at construction, by clearing a flag on the
 * host, but only while the host is active. Kind 0 expects a Configuration, 1 an Integer, 2 a
 * ModeChange and every other kind a StateChange, and each clears a different flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChangeConsumer implements ValueConsumer {
    public final int kind;
    public final FragmentManagerRef host;

    public ConfigChangeConsumer(FragmentManagerRef host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (this.host.isActive()) {
                    this.host.setLayoutDirty(false);
                    return;
                }
                return;
            case 1:
                Integer level = (Integer) obj;
                // Only a level of exactly 80 clears the gravity flag; any other level, or an
                // inactive host, leaves it alone.
                if (this.host.isActive() && level.intValue() == 80) {
                    this.host.setGravityDirty(false);
                    return;
                }
                return;
            case 2:
                ModeChange modeChange = (ModeChange) obj;
                if (this.host.isActive()) {
                    boolean modeEnabled = modeChange.enabled;
                    this.host.setAnimating(false);
                    return;
                }
                return;
            // All kinds besides 0, 1 and 2 land here, so such a kind paired with a value that is
            // not a StateChange throws ClassCastException.
            default:
                StateChange stateChange = (StateChange) obj;
                if (this.host.isActive()) {
                    boolean stateEnabled = stateChange.enabled;
                    this.host.setVisibleDirty(false);
                    return;
                }
                return;
        }
    }
}
