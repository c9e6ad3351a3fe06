/*
 * Holds a token, user id and device id picked out of a string map by matching each key against
 * three decoded key constants; the getters return what was found, or null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthParams {
    private String deviceId;
    private String token;
    private String userId;

    /**
     * A null map leaves every field null, and entries whose key matches none of the constants are
     * skipped.
     */
    public AuthParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.token = entry.getValue();
                } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.userId = entry.getValue();
                } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.deviceId = entry.getValue();
                }
            }
        }
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public String toString() {
        // Joins the three values between decoded separators; a field never set appears as the text
        // null.
        return StringDecoder.decode(new byte[0], new byte[0]) + this.token + StringDecoder.decode(new byte[0], new byte[0]) + this.deviceId + StringDecoder.decode(new byte[0], new byte[0]) + this.userId + StringDecoder.decode(new byte[0], new byte[0]);
    }
}
