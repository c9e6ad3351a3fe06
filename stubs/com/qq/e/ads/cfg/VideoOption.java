// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: how an ad's video plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted = true;
    boolean detailPageMuted;
    int autoPlayPolicy;

    public boolean isAutoPlayMuted() { return autoPlayMuted; }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) { option.autoPlayMuted = muted; return this; }

        public Builder setDetailPageMuted(boolean muted) { option.detailPageMuted = muted; return this; }

        public Builder setAutoPlayPolicy(int policy) { option.autoPlayPolicy = policy; return this; }

        public VideoOption build() { return option; }
    }
}
