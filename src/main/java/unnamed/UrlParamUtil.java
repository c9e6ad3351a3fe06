/*
 * Adds query parameters to a URL in two passes. Keys already present with a non-empty value get
 * their value rewritten by a regex replace on the raw string. The remaining keys are appended
 * through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * URL参数工具类
 * 
 * <p>用于URL参数的拼接和替换。</p>
 * 
 * @see Uri
 */
public class UrlParamUtil {
    /**
     * A null or empty URL or key returns the URL unchanged. The key goes into the regex pattern as
     * given, and the value into the replacement.
     */
    private static String replaceParam(String originUrl, String key, String value) {
        if (!TextUtils.isEmpty(originUrl) && !TextUtils.isEmpty(key)) {
            originUrl = originUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        return originUrl;
    }

    /**
     * 给url追加参数，已存在的参数则替换其值
     *
     * @param url    要追加参数的url
     * @param params 包含各个参数的map
     */
    public static String appendParams(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        Map<String, String> mapFilter = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // A key present with an empty value counts as absent, so it is appended rather than
            // replaced.
            if (!TextUtils.isEmpty(uri.getQueryParameter(key))) {
                url = replaceParam(url, key, entry.getValue());
            } else {
                mapFilter.put(key, entry.getValue());
            }
        }

        // The URL is parsed again here because the replacements above may have changed it.
        if (mapFilter.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : mapFilter.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        return url;
    }
}
