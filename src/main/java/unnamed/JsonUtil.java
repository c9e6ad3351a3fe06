/*
 * Static JSON helpers: one reads a string field as null when it is absent or JSON null, and one
 * pretty-prints JSON text. The formatter scans the text one character at a time, adding line
 * breaks and tab indentation around braces, brackets and commas. It does not parse or validate the
 * text, so malformed input is reformatted rather than rejected.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类
 */
public class JsonUtil {

    /**
     * 安全获取字符串，如果字段不存在或为null则返回null
     *
     * @param jo  JSONObject对象
     * @param key 字段名
     * @return 字段值（不存在或null返回null，空字符串保持为空字符串）
     */
    public static String optStringOrNull(JSONObject jo, String key) throws JSONException {
        // Checking isNull as well as has means an explicit JSON null also yields null, while an
        // empty string is returned unchanged.
        if (jo.has(key) && !jo.isNull(key)) {
            return jo.getString(key);
        }
        return null;
    }

    /**
     * 格式化Json字符串
     *
     * @param jsonStr Json字符串
     * @return String 格式化后的Json字符串
     */
    public static String formatJson(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr))
            return "";
        StringBuilder sb = new StringBuilder();
        // last holds the previous character, so a quote or comma right after a backslash is
        // treated as escaped.
        char last = '\0';
        char current = '\0';
        int indent = 0;
        boolean isInQuotationMarks = false;
        try {
            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                    // Toggling isInQuotationMarks makes braces, brackets and commas inside string
                    // values copy through without line breaks or indent changes.
                    case '"':
                        if (last != '\\'){
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // Closing marks move to a new line one level shallower; for example
                        // {"a":1} becomes "{", newline, tab, "a":1, newline, "}".
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    // A comma outside quotes ends the line, and the next line keeps the current
                    // indent.
                    case ',':
                        sb.append(current);
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }
        } catch (Exception e) {
            // Any exception during the scan yields an empty string instead of partial output.
            return "";
        }
        return sb.toString();
    }
    private static void appendIndent(StringBuilder sb, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception ignored) {
        }
    }
}
