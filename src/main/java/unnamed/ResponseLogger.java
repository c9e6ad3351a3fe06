/*
 * Takes two back-to-back readings of the current time and prints their difference with a decoded
 * suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseLogger {
    public static void logResponseDelay(LoginCallback2 callback, BaseResp baseResp) {
        long sendTime = System.currentTimeMillis();
        long receiveTime = System.currentTimeMillis();
        long timeDifference = receiveTime - sendTime;

        if (timeDifference > 1715329322996L) {
            System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
