// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: a draw (full-screen video feed) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }

    /**
     * This does nothing here, unlike the CSJ SDK, where it decides whether a click on the ad may
     * pause its video.
     */
    public void setCanInterruptVideoPlay(boolean can) {
    }

    /**
     * The activity is ignored here, unlike the CSJ SDK, which uses it for a download ad's
     * app-download dialogs.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }
}
