/*
 * Gives 1 - e^(-t/amplitude)·cos(frequency·t), which starts at 0 and oscillates toward 1; with
 * amplitude 0.2 and frequency 20, t = 1 gives about 0.997.
 */
package com.zenrovia.whiteboard.util;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public BounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
