/*
 * Reports the type given at construction as its category and does nothing in performRequest, so it
 * never calls setGranted the way the real platform loaders do.
 */
package unnamed;

import android.content.Context;

/** The place of an ad network whose adapter is not in this build: it starts nothing and is never ready. */
public class NoopDownloadHandler extends BasePrivacyManager {
    private final String type;

    public NoopDownloadHandler(String type) {
        this.type = type;
    }

    @Override
    public String resolveCategory() {
        return type;
    }

    @Override
    public void performRequest(Context context, AdConfig4 config) {
    }
}
