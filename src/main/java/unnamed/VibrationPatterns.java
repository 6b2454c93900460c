/*
 * Static factories for haptic effects.
 */
package unnamed;

import android.os.VibrationEffect;

/**
 * Vibration effects for taps and error buzzes (API 26 and up).
 */
public final class VibrationPatterns {

    public static VibrationEffect tap() {
        // A single 40 ms pulse at the device's default strength.
        return VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    // The pattern plays once: -1 is the no-repeat index.
    public static VibrationEffect waveform(long[] pattern) {
        // The array alternates off and on durations in milliseconds, starting with a wait before
        // the first pulse.
        return VibrationEffect.createWaveform(pattern, -1);
    }
}
