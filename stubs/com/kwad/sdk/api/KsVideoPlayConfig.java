// Stand-in for the closed Kuaishou (kwad) ad SDK: how a full-screen ad's video plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean soundEnable = true;
    boolean landscape;

    public void setVideoSoundEnable(boolean enable) { soundEnable = enable; }

    public boolean isVideoSoundEnable() { return soundEnable; }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) { config.landscape = landscape; return this; }

        public Builder videoSoundEnable(boolean enable) { config.soundEnable = enable; return this; }

        public KsVideoPlayConfig build() { return config; }
    }
}
