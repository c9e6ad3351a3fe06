// Stand-in for the closed Baidu mobads ad SDK: the native/express ad loader. Each load answers on the main
// thread through the listener given, with an ad built from the placement, or an error.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String placementId;
    private String appSid;

    public BaiduNativeManager(Context context, String placementId) {
        this(context, placementId, false);
    }

    /**
     * cacheVideo is ignored here; in Baidu's SDK it decides whether ad videos are cached.
     */
    public BaiduNativeManager(Context context, String placementId, boolean cacheVideo) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        StandIn.answer(appSid, placementId, listener::onNativeFail, () -> {
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(placementId, 0));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        StandIn.answer(appSid, placementId, listener::onNativeFail, () -> {
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, placementId, params));
            listener.onNativeLoad(ads);
        });
    }
}
