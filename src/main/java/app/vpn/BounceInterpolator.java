/*
 * Maps animation time to a damped cosine, 1 − e^(−t/amplitude)·cos(frequency·t). Progress starts
 * at 0 for t = 0, then overshoots and settles toward 1.
 */
package app.vpn;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    public double mAmplitude;
    public double mFrequency;

    public BounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * Example with amplitude 0.2 and frequency 20 at t = 1: e^−5 ≈ 0.0067 and cos(20) ≈ 0.408,
     * giving about 0.997.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
