// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: the reward's server-side verification data.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    String userId;
    String customData;

    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) { options.userId = userId; return this; }

        public Builder setCustomData(String data) { options.customData = data; return this; }

        public ServerSideVerificationOptions build() { return options; }
    }
}
