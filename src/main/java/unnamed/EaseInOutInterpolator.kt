/*
 * Shapes animation progress with a cube-root curve centred at 0.5 instead of the parent's
 * accelerate-decelerate curve. The curve is steepest at the midpoint and flattens toward both
 * ends.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

class EaseInOutInterpolator : AccelerateDecelerateInterpolator() {

    // Cube-root curve centred at 0.5; inputs at or below 0 give 0, inputs above 1 give 1.
    override fun getInterpolation(input: Float): Float {
        var interpolation = 0.0f
        if (input <= 0f) {
            interpolation = 0.0f
        } else if (input < 0.5f) {
            // Math.pow gives NaN for a negative base with a fractional exponent, so the root is
            // taken of 0.5 - input and then negated. For example, input 0.25 gives 0.5 -
            // 0.6312*0.63 ≈ 0.102.
            val cubicRoot = Math.pow((0.5 - input), NumberUtils2.divideDouble(1.0, 3.0))
            val intermediate = NumberUtils2.preciseMultiply(0.6312, NumberUtils2.preciseMultiply(-1.0, cubicRoot))
            interpolation = 0.5f + intermediate.toFloat()
        } else if (input == 0.5f) {
            interpolation = 0.5f
        } else {
            if (0.5f < input && input <= 1.0f) {
                // Input 1.0 gives 0.5 + 0.6312*0.7937 ≈ 1.001, and inputs just above 0 give about
                // -0.001.
                val power = Math.pow(input - 0.5, NumberUtils2.divideDouble(1.0, 3.0))
                val factor = NumberUtils2.preciseMultiply(0.6312, power)
                interpolation = 0.5f + factor.toFloat()
            } else {
                interpolation = 1.0f
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val part1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val part2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val keyValue = part1 + input + part2 + interpolation

        return interpolation
    }
}
