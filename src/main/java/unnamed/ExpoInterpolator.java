/*
 * Maps progress through easeCurve, which scales input by 8. Below s = 1 (input 0.125) it rises as
 * s − (1 − e^−s), then approaches 1 exponentially, and both pieces meet at 1/e.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Viscous-fluid style easing, normalized so that an input of 1 maps to 1.
 */
public class ExpoInterpolator implements Interpolator {

    private static final float SCALE = 8.0f;
    private static final float START_NORMALIZER = 1.0f / easeCurve(1);
    /**
     * START_NORMALIZER is about 1/0.99942 ≈ 1.0006, so OFFSET is zero up to float rounding and
     * keeps input 1 at 1. It must be declared after START_NORMALIZER.
     */
    private static final float OFFSET = 1.0f - START_NORMALIZER * easeCurve(1);

    private static float easeCurve(float s) {
        s *= SCALE;
        if (s < 1) {
            return s - (1 - (float) Math.exp(-s));
        } else {
            return (1 - (float) Math.exp(1 - s)) * (1 - 1 / (float) Math.E) + 1 / (float) Math.E;
        }
    }

    @Override
    public float getInterpolation(float input) {
        float result = START_NORMALIZER * easeCurve(input);
        return result > 0 ? result + OFFSET : result;
    }
}
