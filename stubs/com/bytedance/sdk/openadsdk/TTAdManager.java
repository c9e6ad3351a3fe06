// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: the ad manager (ad natives, bidding tokens).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A bidding token for the slot: empty until the SDK has started. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (!TTAdSdk.isInitSuccess() || slot == null) return "";
        return "csj:" + TTAdSdk.config().appId + ":" + slot.getCodeId() + ":" + adType + ":" + express;
    }

    public String getSDKVersion() {
        // This stub returns a fixed text, while the real SDK returns its version string.
        return "stand-in";
    }
}
