/*
 * Receives download and install callbacks from the Bytedance ad SDK through TTAppDownloadListener.
 * Only onInstalled does visible work, sending the file name and app name to Logger2.error; the
 * other callbacks read none of their arguments and keep no state between calls. Each callback
 * times its own body with two System.currentTimeMillis reads and prints the elapsed value only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AppDownloadListener implements TTAppDownloadListener {
    public AppDownloadListener(AdLoader adItem) {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long millis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long millis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long millis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long millis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onIdle() {
        long millis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onInstalled(String fileName, String appName) {
        long millis = System.currentTimeMillis();
        // Both names go into one log message, file name first, so a single entry shows which file
        // and which app the install callback was about.
        Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
        // Here elapsed covers the logging call, unlike the other callbacks, where nothing runs
        // between the two clock reads.
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
