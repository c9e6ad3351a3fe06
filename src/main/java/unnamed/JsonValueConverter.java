/*
 * Coerces loosely typed JSON values to Double, Boolean, Long, Integer and String, returning null
 * when no conversion applies. It also builds JSONExceptions for failed conversions and for
 * non-finite numbers. Numeric strings for Long and Integer are parsed as doubles and then
 * narrowed, so fractions are truncated toward zero. The exception helpers are declared to return
 * JSONException but every path throws, so callers can write throw helper(...) to satisfy flow
 * analysis.
 */
package unnamed;

import org.json.JSONException;

public class JsonValueConverter {

    /**
     * 将对象转换为double类型
     */
    public static Double toDouble(Object valueObj) {
        if (valueObj instanceof Double) {
            return (Double) valueObj;
        } else if (valueObj instanceof Number) {
            // Other Number types, such as Integer or BigDecimal, are converted by doubleValue.
            return ((Number) valueObj).doubleValue();
        } else if (valueObj instanceof String) {
            try {
                // A string that does not parse falls through to return null rather than throwing.
                return Double.valueOf((String) valueObj);
            } catch (NumberFormatException ignored) {

            }
        }
        return null;
    }

    /**
     * 将对象转换为bool类型
     */
    public static Boolean toBoolean(Object valueObj) {
        if (valueObj instanceof Boolean) {
            return (Boolean) valueObj;
        } else if (valueObj instanceof String) {
            String value = (String) valueObj;
            // Matching ignores case; a string matching neither decoded literal, or any non-string,
            // non-Boolean value, yields null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(value)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(value)) {
                return false;
            }
        }
        return null;
    }

    /**
     * 类型不匹配异常
     */
    public static JSONException typeMismatchException(Object name, Object valueObj, String targetType) throws JSONException {
        // A null value gets a message built only from the name, since there is no class to report.
        if (valueObj == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + valueObj + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + valueObj.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetType);
    }

    /**
     * 检查是否为有限双精度
     */
    public static double checkFinite(double value) throws JSONException {
        // Rejects NaN and both infinities, which JSON text cannot represent.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        return value;
    }

    /**
     * 将对象转换为long类型
     */
    public static Long toLong(Object valueObj) {
        if (valueObj instanceof Long) {
            return (Long) valueObj;
        } else if (valueObj instanceof Number) {
            // Other Number types are narrowed by longValue, so 3.9 gives 3.
            return ((Number) valueObj).longValue();
        } else if (valueObj instanceof String) {
            try {
                // Parsing through double lets "2.5e3" give 2500 and "7.9" give 7, but integers
                // above 2^53 lose precision.
                return (long) Double.parseDouble((String) valueObj);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * 将对象转换为string类型
     */
    public static String toStringValue(Object valueObj) {
        if (valueObj instanceof String) {
            return (String) valueObj;
        } else if (valueObj != null) {
            // Any non-null non-string value is rendered with its toString, so 12 becomes "12".
            return String.valueOf(valueObj);
        }
        return null;
    }

    /**
     * 异常情况
     */
    public static JSONException valueException(Object valueObj, String targetType) throws JSONException {
        // Same pattern as typeMismatchException, but without a field name in the message.
        if (valueObj == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + valueObj + StringDecoder.decode(new byte[]{}, new byte[]{}) + valueObj.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetType);
    }

    /**
     * 将对象转换为integer类型
     */
    public static Integer toInteger(Object valueObj) {
        if (valueObj instanceof Integer) {
            return (Integer) valueObj;
        } else if (valueObj instanceof Number) {
            // Narrowing by intValue keeps only the low 32 bits of a Long, so 4294967296 gives 0.
            return ((Number) valueObj).intValue();
        } else if (valueObj instanceof String) {
            try {
                // A double cast to int saturates, so "1e10" gives Integer.MAX_VALUE.
                return (int) Double.parseDouble((String) valueObj);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }
}
