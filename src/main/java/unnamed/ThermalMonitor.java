/*
 * Maps platform thermal levels to a glow pass count that drawing code reads from glowPasses.
 */
package unnamed;

import android.os.PowerManager;

/**
 * Lowers the drawing quality of the generative screens while the device runs hot: three glow
 * passes normally, two from moderate heat, one from severe heat.
 */
public final class ThermalMonitor {
    public int glowPasses = 3;
    /** The listener registered with the PowerManager, kept to unregister it. */
    public Object listener;

    /**
     * The PowerManager constants rise with heat, so critical and hotter levels also give 1 pass,
     * and none or light give 3.
     */
    public void onThermalStatus(int status) {
        if (status >= PowerManager.THERMAL_STATUS_SEVERE) glowPasses = 1;
        else if (status >= PowerManager.THERMAL_STATUS_MODERATE) glowPasses = 2;
        else glowPasses = 3;
    }
}
