/*
 * Decimal arithmetic, rounding, formatting and random-number helpers, all built on BigDecimal so
 * that sums and products avoid binary floating-point drift. Methods taking doubles first turn each
 * one into text with Double.toString, so 0.1 becomes exactly 0.1 and not its long binary
 * expansion. Methods taking strings parse them directly, and malformed text throws
 * NumberFormatException. The scaled variants round HALF_UP and reject a negative scale before
 * doing any work, and the division helpers fall back to ten decimal places.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils2 {
    /**
     * Scale used by divideDouble and divideDefault, so 1 divided by 3 gives 0.3333333333.
     */
    private static final int defaultScale = 10;

    /**
     * Both ends are inclusive: for min 1 and max 6, Math.random()*6+1 lies in [1,7) and the int
     * cast truncates it to 1..6.
     */
    public static int randomInt(int min, int max) {
        if (max == min) return max;
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static double multiplyRounded(double value1, double value2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // The exact product is turned into a double and then rounded by roundDouble, which goes
        // back through Double.toString.
        return roundDouble(b1.multiply(b2).doubleValue(), scale);
    }

    public static BigDecimal addBig(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.add(b2);
    }

    public static double preciseMultiply(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // With plain doubles 0.1*3 gives 0.30000000000000004, but here it gives 0.3.
        return b1.multiply(b2).doubleValue();
    }

    public static String formatNumber(String number) {
        try {
            // Input that does not parse is returned unchanged, but a null input makes
            // Double.parseDouble throw NullPointerException, which is not caught here.
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String subtractScaled(String value1, String value2, int scale) throws IllegalAccessException {
        if (scale < 0){
            // Negative scale throws the checked IllegalAccessException here and in addScaled, so
            // callers must declare or catch it, while the other scaled methods throw the unchecked
            // IllegalArgumentException.
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // "1.25" minus "0.2" is 1.05, which becomes "1.1" at scale 1.
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String addScaled(String value1, String value2, int scale) throws IllegalAccessException {
        if (scale < 0){
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String multiplyScaled(String value1, String value2, int scale) {
        if (scale < 0){
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // "2.5" times "0.25" is 0.625, which rounds to "0.63" at scale 2.
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double divideDoubleScaled(double value1, double value2, int scale) {
        if (scale < 0){
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // Because a scale and a rounding mode are passed, quotients such as 10/3 that never
        // terminate still return a value (3.33 at scale 2) instead of throwing, but a zero divisor
        // still throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundDouble(double value, int scale) {
        if (scale < 0){
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b = new BigDecimal(Double.toString(value));
        // 2.675 gives 2.68 here because Double.toString yields "2.675", whereas the exact binary
        // value 2.67499... would round to 2.67.
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int randomUpTo(int max) {
        return randomInt(0, max);
    }

    public static double preciseAdd(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    public static boolean isGreaterThan(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // compareTo ignores scale, so "1.0" against "1.00" is not greater.
        return b1.compareTo(b2) > 0;
    }

    public static double divideDouble(double value1, double value2) {
        return divideDoubleScaled(value1, value2, defaultScale);
    }

    public static String scaleString(String value, int scale) {
        if (scale < 0){
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b = new BigDecimal(value);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String divideStringScaled(String value1, String value2, int scale) {
        if (scale < 0){
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // BigDecimal.toString may use exponent notation: "1" divided by "10000000" at scale 7
        // returns "1E-7", not "0.0000001".
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal subtractBig(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.subtract(b2);
    }

    public static String remainderScaled(String value1, String value2, int scale) {
        if (scale < 0){
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // The remainder takes the sign of the dividend: "-7" rem "3" is -1, which becomes "-1.00"
        // at scale 2.
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double preciseSubtract(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }

    public static BigDecimal multiplyBig(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.multiply(b2);
    }

    public static String divideDefault(String value1, String value2) {
        return divideStringScaled(value1, value2, defaultScale);
    }

    public static String formatDouble(double number) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(number);
    }

    public static String formatCount(long count) {
        if (count <= 0) {
            // Zero and negative counts all get the same fixed text.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (count < 10000) {
            return String.valueOf(count);
        }

        // 12345 becomes 1.2345, which rounds to 1.2, and 12500 becomes 1.25, which rounds to 1.3;
        // the double is then appended, so 100000 prints as "10.0" followed by the suffix.
        double tenThousand = count / 10000.0;
        // This one call builds its BigDecimal from the exact binary double rather than from
        // Double.toString.
        BigDecimal b = new BigDecimal(tenThousand);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static BigDecimal remainderBigScaled(BigDecimal value1, BigDecimal value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same rounding rule as remainderScaled, but it takes and returns BigDecimal, so no
        // string parsing happens.
        return value1.remainder(value2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatDefault(double value) {
        return formatDouble(value);
    }

    public static String formatSum(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The sum is computed exactly and only turned into a double for the DecimalFormat pattern.
        return df.format(b1.add(b2).doubleValue());
    }
}
