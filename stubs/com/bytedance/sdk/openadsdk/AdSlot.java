// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: an ad request (code id, size, count, bid).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int adCount = 1;
    int imgWidth;
    int imgHeight;
    float expressWidth;
    float expressHeight;
    String bidAdm;
    String userId;
    String mediaExtra;

    public String getCodeId() { return codeId; }

    public int getAdCount() { return adCount; }

    public String getBidAdm() { return bidAdm; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        /**
         * This setter is ignored here, as are the native ad type, orientation, render control,
         * prime rit and load sequence setters; the real builder keeps them in the slot.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }

        public Builder setImageAcceptedSize(int w, int h) { slot.imgWidth = w; slot.imgHeight = h; return this; }

        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressWidth = w; slot.expressHeight = h; return this; }

        public Builder setNativeAdType(int type) { return this; }

        public Builder withBid(String adm) { slot.bidAdm = adm; return this; }

        public Builder setUserID(String userId) { slot.userId = userId; return this; }

        public Builder setMediaExtra(String extra) { slot.mediaExtra = extra; return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder supportRenderControl() { return this; }

        public Builder setPrimeRit(String rit) { return this; }

        public Builder setAdloadSeq(int seq) { return this; }

        public AdSlot build() { return slot; }
    }
}
