/*
 * Eases animation progress out elastically: a sine wave of the given period, with its amplitude
 * decaying as 2^(-10·input), plus 1, so input 0 gives sin(-π/2)+1 = 0 and input 1 lands within
 * about 0.001 of 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticOutInterpolator implements Interpolator {
    private float period;

    public ElasticOutInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {

        return (float) ((Math.pow(2.0, -10 * input) * Math.sin((input - period / 4) * (2 * Math.PI) / period)) + 1);
    }
}
