/*
 * Static helpers for null-tolerant checks, quiet closing, digit counting, range clamping and
 * number formatting with a fixed locale. They work independently, except that toMaskedString uses
 * digitCount to choose between the plain number and the mask. Format patterns and mask pieces come
 * from StringDecoder.decode on every call rather than from cached fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    public static boolean isEmpty(@Nullable CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Null is ignored. An IOException from close is printed and swallowed, while unchecked
     * exceptions still propagate to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Number of decimal digits of a positive value; 0 for zero or negative values.
     */
    public static int digitCount(int x) {
        return x <= 0 ? 0 : (int) (Math.log10(x) + 1);
    }

    public static int digitCountLong(long x) {
        // Uses the same log10 rule as digitCount: for example, 12345L gives about 4.09, plus 1 is
        // 5.09, truncated to 5.
        return x <= 0 ? 0 : (int) (Math.log10(x) + 1);
    }

    public static String formatDouble(double x) {
        // The locale is fixed rather than taken from the default, so the output does not vary with
        // device settings.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), x);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static String formatFloat(float x) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), x);
    }

    /**
     * Returns the value as text, or a fixed placeholder pattern when it has more
     * digits than {@code maskLength}.
     */
    public static String toMaskedString(int x, int maskLength) {
        // For example, x = 12345 with maskLength 3 has 5 digits, which exceeds 3. The loop then
        // appends one piece three times and one final piece follows. A negative x counts as 0
        // digits, so it is printed as is whenever maskLength is zero or more.
        if (CommonUtils.digitCount(x) > maskLength) {
            StringBuilder mask = new StringBuilder();
            for (int i = 1; i <= maskLength; i++) {
                mask.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            mask.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return mask.toString();
        } else {
            return String.valueOf(x);
        }
    }

    /**
     * This assumes min <= max. If min exceeds max, any value below min yields min and every other
     * value yields max.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

}
