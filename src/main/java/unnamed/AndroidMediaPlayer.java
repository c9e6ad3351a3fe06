/*
 * Adapts android.media.MediaPlayer to the MediaPlayerBase contract and relays the platform
 * player's callbacks to eventListener. start3 must run first: it creates the platform player and
 * registers this object for all six callbacks. flushBuffers detaches those callbacks, nulls the
 * field and releases the old player on a background thread. Most operations catch exceptions and
 * report them through eventListener.onError instead of throwing. The preparing flag, set by pause
 * just before prepareAsync, limits how rendering-start events are forwarded, while onPrepared
 * starts playback and announces rendering itself for media with no video track.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

public class AndroidMediaPlayer extends MediaPlayerBase implements
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until start3 runs and again after flushBuffers; the other methods dereference it, so
     * they need to be called inside that window.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Set by pause before preparation and cleared when the first MEDIA_INFO_VIDEO_RENDERING_START
     * reaches onInfo; it gates forwarding of that event.
     */
    private boolean preparing;
    /**
     * Last percentage delivered by onBufferingUpdate; getVideoWidth returns this value.
     */
    private int bufferPercent;
    /**
     * The application context is kept instead of the passed one so holding it does not keep an
     * Activity alive; it resolves URI data sources.
     */
    private Context appContext;

    public AndroidMediaPlayer(Context context){
        this.appContext = context.getApplicationContext();
    }



    /**
     * Reports whether any track is of video type; an empty track array, or any exception thrown by
     * getTrackInfo, yields false.
     */
    private boolean hasVideoTrack() {
        try {
            MediaPlayer.TrackInfo[] trackInfoList = mediaPlayer.getTrackInfo();
            for (MediaPlayer.TrackInfo trackInfo : trackInfoList) {
                if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    return true;
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        eventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        // Returning true marks the error as handled, so the platform player does not go on to call
        // onCompletion for it.
        eventListener.onError();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 渲染开始事件只在准备之后转发一次
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // Clearing the flag after forwarding drops later rendering-start events until pause
            // prepares again.
            if (preparing) {
                eventListener.onInfo(what, extra);
                preparing = false;
            }
        } else {
            eventListener.onInfo(what, extra);
        }
        // Every info event is reported to the platform as handled.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        eventListener.onPrepared();

        // Prepared is reported first; stop() then calls the platform start, so playback begins as
        // soon as preparation ends.
        stop();

        // 没有视频轨道时不会回调渲染开始，这里主动通知
        if (!hasVideoTrack())
            eventListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The callback's arguments are replaced by the sizes read back from the player; zero in
        // either means the size is unknown, so nothing is forwarded.
        width = mp.getVideoWidth();
        height = mp.getVideoHeight();

        if (width == 0 || height == 0) {
            return;
        }

        eventListener.onVideoSizeChanged(width, height);
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 without querying the player.
        return 0;
    }

    @Override
    public void seekTo(long delayMillis) {
        try {
            // Narrowed to int milliseconds, so values above Integer.MAX_VALUE (about 24.8 days)
            // wrap.
            mediaPlayer.seekTo((int) delayMillis);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public void setDataSource(String source, Map<String, String> header) {
        try {
            // Headers travel with the parsed URI; any failure is reported through onError instead
            // of being thrown.
            mediaPlayer.setDataSource(appContext, Uri.parse(source), header);
        } catch (Exception e) {
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor afd) {
        try {
            // Only the slice starting at the descriptor's offset and running for its length is
            // used, so one asset stored inside a larger file can be played.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (Exception e) {
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try{
            mediaPlayer.setSurface(surface);
        } catch (Exception e){
            // Unlike the other setters, no stack trace is printed before reporting.
            eventListener.onError();
        }
    }

    @Override
    public void release() {

    }

    @Override
    public long getBufferedPosition() {
        // Returns the playback position in milliseconds, not the buffering percentage.
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        try{
            mediaPlayer.setDisplay(holder);
        }catch (Exception e){
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void prepareAsync() {
        // Stops via reset(), then returns the platform player to its idle state, detaches surface
        // and display and restores full volume, so a new data source can be set afterwards.
        reset();
        mediaPlayer.reset();
        mediaPlayer.setSurface(null);
        mediaPlayer.setDisplay(null);
        mediaPlayer.setVolume(1, 1);
    }

    @Override
    public int getVideoWidth() {
        // Returns the last buffering percentage rather than a pixel width.
        return bufferPercent;
    }

    @Override
    public void start3() {
        // Every other method uses the player assigned here; the release() call below has an empty
        // body.
        mediaPlayer = new MediaPlayer();

        release();

        // The stream type is set before any data source is given, because the platform reads it at
        // preparation.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // These six registrations mirror the six cleared in flushBuffers.
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void stop() {
        try {
            // Calls the platform start; onPrepared relies on this to begin playback.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            // The flag is raised before the asynchronous call so that the rendering-start event
            // produced by this preparation is forwarded.
            preparing = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public void reset() {
        try {
            // Calls the platform stop; prepareAsync and flushBuffers both run this first.
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public void setLooping(boolean isLoop) {
        mediaPlayer.setLooping(isLoop);
    }

    @Override
    public void prepare() {
        try {
            // Calls the platform pause.
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            eventListener.onError();
        }
    }

    @Override
    public void setSpeed2(float speed) {
        // PlaybackParams exist only from API 23; on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                mediaPlayer.setPlaybackParams(playbackParams);
            } catch (Exception e) {
                e.printStackTrace();
                eventListener.onError();
            }
        }
    }

    @Override
    public void flushBuffers() {
        // Listeners are cleared first so the platform player delivers no further callbacks during
        // teardown.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        reset();
        // The field is nulled before release so later calls cannot reach the released instance;
        // the local copy lets the worker thread release it away from the calling thread.
        android.media.MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;

        Thread thread = new Thread() {
            public void run() {
                try {
                    mp.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();

    }

    @Override
    public float getSpeed2() {
        // Stays 1, normal speed, below API 23 or when reading the params fails.
        float realSpeed = 1;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                realSpeed = playbackParams.getSpeed();
            } catch (Exception e) {
                e.printStackTrace();
                eventListener.onError();
            }
        }
        return realSpeed;
    }
}
