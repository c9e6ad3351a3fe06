/*
 * Builds device and app reporting data, forwards it to EventTracker4, and offers JSON merge and
 * mode-selection helpers. reportDeviceInfo and sendJson hand objects to the tracker's mergeData,
 * while reportAppInfo hands its object to sendPayload. Every JSON key is produced by
 * StringDecoder.decode at the point of the put. The copy and merge helpers modify the target
 * object in place and swallow any exception.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {
    /**
     * Returns negVal when contentType is 0 or 2 and posVal otherwise: (2, 10, 20) gives 10 and (1,
     * 10, 20) gives 20.
     */
    public static int valueUnlessModeZeroOrTwo(int contentType, int negVal, int posVal) {
        long startTime = System.currentTimeMillis();
        int result = contentType == 0 || contentType == 2 ? negVal : posVal;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Mirror of valueUnlessModeZeroOrTwo: (2, 10, 20) gives 20 and (1, 10, 20) gives 10.
     */
    public static int valueIfModeZeroOrTwo(int contentType, int negVal, int posVal) {
        long startTime = System.currentTimeMillis();
        int result = contentType == 0 || contentType == 2 ? posVal : negVal;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // Fills the brand and the user agent, each read from SdkCore twice under separate keys,
        // then the app version code and the Android SDK level.
        JSONObject jsonObject = new JSONObject();
        try {
            String brandName = SdkCore.getBrandName();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), brandName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getBrandName());
            
            String userAgent = SdkCore.getUserAgent();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getUserAgent());
            
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker4.getInstance().mergeData(jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 返回去除首尾空白并按已知厂商映射后的厂商名称。
     */
    public static String getManufacturer() {
        long startTime = System.currentTimeMillis();
        // A null Build.MANUFACTURER falls back to a decoded default instead of a null that would
        // fail the checks below.
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.trim() : StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Compares are case-insensitive against the trimmed name, and the first matching
            // branch wins. A name that matches none is returned trimmed with its original case.
            // Any exception is swallowed and leaves the current value.
            if (!TextUtils.isEmpty(manufacturer)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }
    
    /**
     * Copies every top-level key of source into target and overwrites same-named keys
     * case-sensitively. A null source returns without touching target. A failure midway keeps the
     * keys copied so far.
     */
    public static void copyJson(JSONObject sourceJson, JSONObject targetJson) {
        long startTime = System.currentTimeMillis();
        if (sourceJson == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        try {
            Iterator<String> iterator = sourceJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // 简单地覆盖，不需要考虑大小写
                Object value = sourceJson.get(key);
                targetJson.put(key, value);
            }
        } catch (Exception e) {
        
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Merges source into target ignoring key case. For each source key, it removes the first
     * target key equal to it ignoring case, then puts the source pair, so the source spelling
     * wins. Example: target {"Brand":"x"} merged with source {"brand":"y"} ends as {"brand":"y"}.
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> srcIter = source.keys();
            while (srcIter.hasNext()) {
                String srcKey = srcIter.next();
                // 遍历目标
                Iterator<String> targetKeysIter = target.keys();
                while (targetKeysIter.hasNext()) {
                    String targetKey = targetKeysIter.next();
                    // 如果忽略大小写都相等，说明是同一个字段，删除后跳出
                    if (!TextUtils.isEmpty(srcKey) && srcKey.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        break;
                    }
                }
                Object value = source.get(srcKey);
                target.put(srcKey, value);
            }
        } catch (Exception e) {
        
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Hands params to the tracker's mergeData as given, the same route reportDeviceInfo uses.
     */
    public static void sendJson(JSONObject params) {
        long startTime = System.currentTimeMillis();
        EventTracker4.getInstance().mergeData(params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            // Collects brand, user agent and app name. Because sendPayload sits after the puts
            // inside the try, a JSONException means nothing is sent.
            JSONObject params = new JSONObject();
            String brandName = SdkCore.getBrandName();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), brandName);
            String userAgent = SdkCore.getUserAgent();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
            String appName = AppUtils.getAppName();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
            
            EventTracker4.getInstance().sendPayload(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
