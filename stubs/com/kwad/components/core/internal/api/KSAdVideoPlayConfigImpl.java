// Stand-in for the closed Kuaishou (kwad) ad SDK: its implementation of a native ad's video-play config.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private boolean soundEnable = true;

    @Override
    public void setVideoSoundEnable(boolean enable) { soundEnable = enable; }

    public boolean isVideoSoundEnable() { return soundEnable; }
}
