/*
 * Static helpers that turn numbers into text, round doubles, find an array's maximum and test
 * whether a string is made only of digits. formatFileSize divides by 1024 up to four times,
 * stopping at the first unit whose value is below 1, and rounds that value half-up to the
 * requested scale. Rounding goes through a BigDecimal built from Double.toString, so it works on
 * the short decimal shown for a double rather than its exact binary value. Format patterns and
 * unit suffixes come from StringDecoder.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtils {

    public static String formatDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // String.format uses the default locale, so any locale-sensitive conversion in the decoded
        // pattern, such as a decimal separator, follows the device settings.
        String result = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value
        );
        // Elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatFileSize(double bytes, int scale) {
        long startTime = System.currentTimeMillis();
        double kb = bytes / 1024;
        // Under 1024 bytes, and for any negative input, the raw double is concatenated with no
        // rounding, so 512 becomes 512.0 plus the suffix.
        if (kb < 1) {
            String result = bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // For example, with 1536 bytes kb is 1.5, which is not below 1; mb is then about 0.0015,
        // which is below 1, so the KB branch formats 1.5.
        double mb = kb / 1024;
        if (mb < 1) {
            BigDecimal kbDec = new BigDecimal(Double.toString(kb));
            // At scale 2, HALF_UP turns 1.005 into 1.01; toPlainString keeps exponent notation out
            // even when a negative scale rounds to tens.
            String result = kbDec.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal mbDec = new BigDecimal(Double.toString(mb));
            String result = mbDec.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal gbDec = new BigDecimal(Double.toString(gb));
            String result = gbDec.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Everything from 1024 GB up stays in TB, so 2048 TB at scale 0 prints 2048. NaN or
        // infinite bytes also reach this line and make the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal tbDec = new BigDecimal(Double.toString(tb));
        String result = tbDec.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        BigDecimal bd = new BigDecimal(Double.toString(value));
        // HALF_UP rounds ties away from zero, so 2.25 gives 2.3 and -2.25 gives -2.3; NaN or
        // infinite input throws NumberFormatException.
        double result = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int maxOf(int[] arr) {
        long startTime = System.currentTimeMillis();
        // Seeded from the first element, so an empty array throws ArrayIndexOutOfBoundsException;
        // the loop compares arr[0] with itself once.
        int max = arr[0];
        for (int num : arr) {
            if (num > max) {
                max = num;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public static String formatDouble(double value) {
        long startTime = System.currentTimeMillis();
        // Same steps as formatDecimal, with its own decoded pattern.
        String result = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Every char must pass Character.isDigit, so signs, spaces and decimal points give false,
        // digits from other scripts give true, and a string with no characters returns true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322746L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatDoubleGeneral(double value) {
        long startTime = System.currentTimeMillis();
        // Same steps as formatDecimal, with its own decoded pattern.
        String result = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
