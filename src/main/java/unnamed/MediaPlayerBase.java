/*
 * Abstract player contract that concrete playback engines implement: surface binding, data source,
 * preparation, playback control, seeking, speed, volume, looping, reset and release. Engines
 * report back through a single PlayerEventListener kept in the public eventListener field, which
 * setEventListener replaces. The int constants give shared codes for buffering, video rotation and
 * the prepared state.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

public abstract class MediaPlayerBase {
    /**
     * Same values as MediaPlayer's MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END.
     */
    public static final int BUFFERING_START = 701;
    public static final int BUFFERING_END = 702;
    public static final int INFO_VIDEO_ROTATION = 10001;

    /**
     * Public and null until setEventListener is called; only one listener is kept, and a new one
     * replaces the old.
     */
    public PlayerEventListener eventListener;
    public static final int STATE_PREPARED = 3;

    public void setEventListener(PlayerEventListener listener) {
        eventListener = listener;
    }

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSurface(Surface surface);

    public abstract boolean isPlaying();

    public abstract void seekTo(long pos);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void start3();

    public abstract void pause();

    public abstract void stop();

    public abstract void prepare();

    public abstract int getVideoWidth();

    public abstract void flushBuffers();

    public abstract void prepareAsync();

    public abstract void setDataSource(String uri, Map<String, String> headers);

    /**
     * Alternative to the URI overload for playing from an asset file descriptor.
     */
    public abstract void setDataSourceFd(AssetFileDescriptor afd);

    public abstract void release();

    public abstract void setVolume(float v1, float v2);

    public abstract void setLooping(boolean isLooping);

    public abstract void setSpeed2(float speed);

    public abstract float getSpeed2();

    public abstract long getBufferedPosition();

    public abstract void reset();

    /**
     * Callbacks from the engine to its owner; onInfo carries a what/extra code pair, and
     * onVideoSizeChanged carries the new width and height.
     */
    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
