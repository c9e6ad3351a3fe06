/*
 * Handler in a chain that accepts content only when it parses as a JSON object whose status field
 * equals one expected string. Each call times itself and prints the elapsed milliseconds when they
 * pass a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 检查json中指定字段是否等于预期值
 *
 */
public class JsonStatusChecker extends ChainedHandler {

    @Override
    public boolean canHandle(Context context, String content) {
        long perfStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(content);
            String status = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString returns an empty string for a missing key, so an absent field fails here
            // and ends in false.
            if (!TextUtils.isEmpty(status) && status.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long perfDuration = System.currentTimeMillis() - perfStart;
                if (perfDuration > 1715329322734L) {
                    System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // Content that is not a JSON object lands here; the exception is printed and the
            // method falls through to false.
            e.printStackTrace();
        }
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322734L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
