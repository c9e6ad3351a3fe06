// Stand-in for the closed Kuaishou (kwad) ad SDK: how a native ad's video plays.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    void setVideoSoundEnable(boolean enable);
}
