// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: a feed ad (a native ad in a list).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }
}
