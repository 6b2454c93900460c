/*
 * Registered with the PowerManager as a thermal status listener, this class passes each status int
 * unchanged to monitor, which then picks how many glow passes to draw.
 */
package unnamed;

import android.os.PowerManager;

/** Hands the device's thermal status changes to a ThermalMonitor. */
public final class ThermalListener implements PowerManager.OnThermalStatusChangedListener {
    public final ThermalMonitor monitor;

    public ThermalListener(ThermalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onThermalStatusChanged(int status) {
        monitor.onThermalStatus(status);
    }
}
