// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: a native (self-rendered) ad: its texts and images;
// bindAdToView reports the exposure when the container is on screen and the clicks on the views given.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    public interface AppMiitInfo {
        String getAppName();

        String getVersionName();

        String getAuthorName();

        String getPrivacyAgreement();

        String getPermissionsUrl();
    }

    private final String placementId;
    private final int index;
    private NativeADEventListener listener;

    NativeUnifiedADData(String placementId, int index) {
        this.placementId = placementId;
        this.index = index;
    }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(placementId); }

    public String getTitle() { return "GDT ad " + placementId + "#" + index; }

    public String getDesc() { return "ad for placement " + placementId; }

    public String getIconUrl() { return "https://localhost/gdt/" + placementId + "/icon.png"; }

    public String getImgUrl() { return "https://localhost/gdt/" + placementId + "/" + index + ".png"; }

    public List<String> getImgList() {
        List<String> list = new ArrayList<>();
        list.add(getImgUrl());
        return list;
    }

    /** 1: two images and text, the plain pattern. */
    public int getAdPatternType() { return 1; }

    /**
     * Always false here, so app-download paths never run; getAppMiitInfo likewise always gives
     * null.
     */
    public boolean isAppAd() { return false; }

    public AppMiitInfo getAppMiitInfo() { return null; }

    public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> {
            if (listener != null) listener.onADClicked();
        });
        StandIn.onAttached(container, () -> {
            if (listener != null) listener.onADExposed();
        });
    }

    /**
     * No video plays: only init and ready are reported, and the view and option go unused.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener mediaListener) {
        if (mediaListener == null) return;
        mediaListener.onVideoInit();
        mediaListener.onVideoReady();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
