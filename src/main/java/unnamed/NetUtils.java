/*
 * Network helpers. One collapses multi-valued HTTP header maps into single strings. One checks
 * active connectivity through ConnectivityManager. One reduces a URL to scheme, host and any
 * explicit port.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetUtils {
    /**
     * Joins each header's values with ";" in list order, so ["a","b"] becomes "a;b". A null or
     * empty list yields "". The HashMap also accepts a null key.
     */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        Map<String, String> simpleHeaders = new HashMap<>();
        
        StringBuilder headerBuilder = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            List<String> entryValue = entry.getValue();
            // The builder is reused across entries, so it must be cleared before each one or
            // values would leak into the next header.
            headerBuilder.delete(0, headerBuilder.length());
            if (entryValue != null && entryValue.size() > 0) {
                for (String _v : entryValue) {
                    headerBuilder.append(_v);
                    headerBuilder.append(";");
                }
            }
            // Drops the separator appended after the last value.
            if (headerBuilder.length() > 0) {
                headerBuilder.deleteCharAt(headerBuilder.length() - 1);
            }
            simpleHeaders.put(entry.getKey(), headerBuilder.toString());
        }
        return simpleHeaders;
    }
    
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and counts as disconnected.
        return ni != null && ni.isConnected();
    }
    
    
    public static String extractOrigin(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return "";
        }
        try {
            URL url = new URL(rawUrl);
            int port = url.getPort();
            return url.getProtocol() + "://" + url.getHost() + (port != -1 ? ":" + port : "");
        } catch (Exception e) {
            return rawUrl;
        }
    }
}
