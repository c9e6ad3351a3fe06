/*
 * Empty implementation of PlaybackListener in which every callback does nothing: refresh layout
 * changes, buffering, seek progress and completion, play state, speed, surface and state events.
 * Subclasses can override only the events they need and inherit no-ops for the rest. Both
 * onStateChanged overloads are covered, one taking old and new RefreshState values and one taking
 * a LoadMoreView2 with loading progress.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshEventAdapter implements PlaybackListener {
    @Override
    public void onResult(@NonNull RefreshLayout content) {
    }

    @Override
    public void onRefreshLayoutChanged(@NonNull RefreshLayout layout) {
    }

    @Override
    public void onBufferUpdate(AdCallback2 callback, int bufferedCount, int position) {
    }

    @Override
    public void onSeekProgress(LoadMoreView2 view, int position, int duration) {
    }

    @Override
    public void onPlayStateChanged(LoadMoreView2 view, boolean isPlaying) {
    }

    @Override
    public void onSpeedChanged(AdCallback2 callback, boolean isPlaying, float speed, int position, int duration, int bufferedPercent) {
    }

    @Override
    public void onBufferProgress(AdCallback2 callback, int bufferedCount, int position) {
    }

    @Override
    public void onSeekComplete(LoadMoreView2 view, int bufferedPercent, int position) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
    }

    @Override
    public void onSurfaceChanged(AdCallback2 callback, boolean hasSurface) {
    }

    @Override
    public void onStateChanged(LoadMoreView2 view, boolean isLoading, float progress,int bufferedCount, int position, int bufferedPercent) {
    }
}
