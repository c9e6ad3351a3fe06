// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media, a native FFmpeg player that no registry
// serves): the same calls, played by the platform's android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    private static int logLevel;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, String> options = new java.util.HashMap<>();

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public static void native_setLogLevel(int level) {
        // The level is only stored here; ijkplayer applies it to its native logging.
        logLevel = level;
    }

    public void setOption(int category, String name, String value) {
        // Options are only stored and never applied to playback, unlike ijkplayer, which hands
        // them to its FFmpeg layer.
        options.put(category + ":" + name, value);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        player.setDataSource(context, uri, headers);
    }

    public void setDataSource(IMediaDataSource source) {
        player.setDataSource(new MediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                return source.readAt(position, buffer, offset, size);
            }

            @Override
            public long getSize() throws IOException {
                return source.getSize();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        });
    }

    public IjkTrackInfo[] getTrackInfo() {
        MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
        IjkTrackInfo[] result = new IjkTrackInfo[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            result[i] = new IjkTrackInfo(tracks[i].getTrackType());
        }
        return result;
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    /** Bytes a second read from the network; the platform player does not tell. */
    public long getTcpSpeed() {
        return 0;
    }

    public void setSpeed(float speed) {
        PlaybackParams params = player.getPlaybackParams();
        params.setSpeed(speed);
        player.setPlaybackParams(params);
    }

    public float getSpeed(float defaultSpeed) {
        try {
            return player.getPlaybackParams().getSpeed();
        } catch (Exception e) {
            return defaultSpeed;
        }
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null : (mp, p) -> listener.onBufferingUpdate(this, p));
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, w, h) -> listener.onVideoSizeChanged(this, w, h, 1, 1));
    }

    public void setOnErrorListener(OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    /** The native layer's callbacks (such as reconnects); the platform player makes none. */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }
}
