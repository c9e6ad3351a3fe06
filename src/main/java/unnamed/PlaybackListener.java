/*
 * Listener that adds to CombinedAdListener and RefreshStateListener eight callbacks reporting
 * progress as current and total, play state, speed and surface visibility. Four of them take a
 * LoadMoreView2 and four take an AdCallback2.
 */
package unnamed;

public interface PlaybackListener extends CombinedAdListener, RefreshStateListener {
    void onSeekProgress(LoadMoreView2 adExposure, int current, int total);

    void onBufferUpdate(AdCallback2 adCallback, int current, int total);

    /**
     * Same parameter list as onSpeedChanged, differing only in the first argument's type.
     */
    void onStateChanged(LoadMoreView2 adExposure, boolean playing, float speedRatio, int sessionId, int indexInQueue, int latencyMs);

    void onPlayStateChanged(LoadMoreView2 adExposure, boolean playing);

    void onSurfaceChanged(AdCallback2 adCallback, boolean visible);

    void onSpeedChanged(AdCallback2 adCallback, boolean playing, float speedRatio, int sessionId, int indexInQueue, int latencyMs);

    void onBufferProgress(AdCallback2 adCallback, int current, int total);

    void onSeekComplete(LoadMoreView2 adExposure, int current, int total);
}
