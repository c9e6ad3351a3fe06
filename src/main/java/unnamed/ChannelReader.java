/*
 * Reads a channel string stored in an APK file through ChannelFileReader and parses it as a flat
 * JSON object into a string map. It then splits the CHANNEL_KEY entry from the rest to build
 * RequestHeaders, returning null whenever an earlier step yields nothing.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelReader() {

    }

    public static String readChannelString(File apkFile) {
        return ChannelFileReader.readFile(apkFile, 1903654775);
    }

    /**
     * 读取map
     *
     * @param apkFile apk file
     * @return 读取到的渠道map, 如果失败则返回null
     */
    public static Map<String, String> parseChannelMap(File apkFile) {
        // Malformed JSON lands in the catch below, so a null result covers both a missing channel
        // string and one that does not parse.
        try {
            String channelString = readChannelString(apkFile);
            if (channelString == null)
                return null;
            JSONObject jsonObject = new JSONObject(channelString);
            Iterator<?> keys = jsonObject.keys();
            Map<String, String> result = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                String value = jsonObject.getString(key);
                result.put(key, value);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static RequestHeaders readChannelInfo(File apkFile) {
        Map<String, String> map = parseChannelMap(apkFile);
        if (map == null)
            return null;
        String channel = map.get(CHANNEL_KEY);
        // Removing the key after reading it leaves only the other entries for RequestHeaders;
        // channel is null when the key is absent.
        map.remove(CHANNEL_KEY);
        return new RequestHeaders(channel, map);
    }
}
