/*
 * Number helpers that format doubles and byte sizes with patterns and unit suffixes decoded at run
 * time, round half-up through BigDecimal, find an array maximum and test for all-digit strings.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {


    public static String formatDouble(double value) {

        return String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
    }


    /**
     * 转换文件大小
     */
    public static String formatFileSize(double size,int fixLength) {
        // Divides by 1024 step by step and uses the first unit whose value is below 1; for
        // example, 1536 gives kiloByte 1.5 and a megaByte under 1, so with fixLength 1 the result
        // is "1.5" plus the kilobyte suffix.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is concatenated unrounded, so 500 becomes "500.0" plus the
            // suffix.
            return size + StringDecoder.decode(new byte[]{},new byte[]{});
        }


        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(fixLength, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        }


        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(fixLength, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        }


        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(fixLength, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        }


        // Values of 1024 TB or more stay in terabytes.
        BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
        return result4.setScale(fixLength, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
    }


    public static double roundToOneDecimal(double value) {
        // Going through Double.toString rounds the printed decimal, so 0.15 gives 0.2 rather than
        // the 0.1 its binary value would round to.
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }









    public static int maxOf(int[] array) {
        // An empty array throws ArrayIndexOutOfBoundsException here.
        int max = array[0];
        for (int i : array) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    /**
     * 格式化double
     */
    public static String formatDoubleLocal(double value) {
        return String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
    }




    public static boolean isNumeric(String str) {
        if (str == null) return false;
        // Signs and decimal points fail, while an empty string passes as true; Character.isDigit
        // also accepts non-ASCII digits.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }




    public static String formatDoubleShort(double num) {
        return String.format(StringDecoder.decode(new byte[]{},new byte[]{}), num);
    }
}
