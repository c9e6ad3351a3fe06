/*
 * Plays one video per play() call: it releases any previous player, builds a new player and render
 * view from the global PlayerConfig factories, gives the player its source and starts preparation.
 * The player reports back through the PlayerEventListener methods, which move playState and notify
 * listeners. onPrepared seeks to any stored position and starts playback by itself. pause, resume,
 * start and replay act only in a playback state and otherwise rebuild through play, while release
 * saves the position, tears both objects down and returns to STATE_IDLE.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdRenderer;
import unnamed.AudioFocusHelper;
import unnamed.KeyValueTimeStore;
import unnamed.MediaPlayerBase;
import unnamed.PlayerConfig;
import unnamed.VideoViewManager;

/**
 * The app's video view: plays one url (or its cached local copy) with the player and the render view
 * that the global PlayerConfig names, and tells its listeners each play state.
 * MediaPlayerBase's method names are its callers' (start3 = create, pause = prepareAsync, stop = start,
 * prepare = pause, flushBuffers = release, getBufferedPosition = current position).
 */
public class MyVideoView<P extends MediaPlayerBase> extends FrameLayout implements MediaPlayerBase.PlayerEventListener {
    /**
     * A normal run goes 0, 1, 2, 3, with 4 on pause, 6 and 7 around buffering, 5 at the end and -1
     * on error.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /** Play state listener. */
    public interface OnStateChangeListener {
        /** The player's screen state (normal, full screen). */
        void onPlayerState(int playerState);

        /** One of the STATE_* values. */
        void onPlayStateChanged(int playState);
    }

    /** Playback listener. */
    public interface PlaybackListener {
        void onPlayerReady();

        void onPlayerStopped();

        default void onPlaybackChanged(boolean playing) {
        }
    }

    private final List<OnStateChangeListener> stateListeners = new ArrayList<>();
    private PlaybackListener playbackListener;
    /**
     * Null before the first play and after release; the public controls reach it only through
     * isInPlaybackState or a null check.
     */
    private P player;
    private AdRenderer renderView;
    private AudioFocusHelper audioFocusHelper;
    private boolean audioFocusEnabled;
    private int scaleType;
    private int playState = STATE_IDLE;
    /**
     * url keys the stored positions and is what getUrl returns. source is what the player actually
     * opened, either the cached path or the url. replay and start pass source back as the local
     * path, so a cached copy is reused.
     */
    private String url;
    private String source;
    /**
     * Remembered so that each new player made by play also starts silent.
     */
    private boolean muted;

    public MyVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        PlayerConfig config = VideoViewManager.getConfig();
        audioFocusEnabled = config.audioFocus;
        scaleType = config.screenScaleType;
    }

    /** Sets the scale type (VideoSizeMeasurer's screen scale). */
    public void setScreenScaleType(int type) {
        scaleType = type;
        // With no render view yet, the type waits in scaleType and play applies it.
        if (renderView != null) {
            renderView.setBackgroundRes(type);
        }
    }

    /** Whether the view takes the audio focus while it plays. */
    public void setEnableAudioFocus(boolean enabled) {
        audioFocusEnabled = enabled;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        // Null and already-added listeners are ignored, so each listener is told once per change.
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    /** Plays url from localPath when a cached copy is there, else from the network. */
    public void play(String localPath, String url) {
        // Releases first so the old position is saved and the old render view removed; this also
        // sends STATE_IDLE and onPlayerStopped when a player existed.
        release();
        playState = STATE_IDLE;
        this.url = url;
        // play(null, u) opens u; play("/c.mp4", u) opens the cached file but still keys positions
        // by u.
        this.source = TextUtils.isEmpty(localPath) ? url : localPath;
        if (TextUtils.isEmpty(source)) {
            return;
        }
        PlayerConfig config = VideoViewManager.getConfig();
        @SuppressWarnings("unchecked")
        P created = (P) config.playerFactory.createProvider(getContext());
        player = created;
        player.setEventListener(this);
        player.start3();
        player.setDataSource(source, null);
        renderView = config.renderViewFactory.createPlayer(getContext());
        // Bound before the view is added, so the render view can hand over its surface once that
        // surface is created.
        renderView.bindAdData(player);
        renderView.setBackgroundRes(scaleType);
        addView(renderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (muted) {
            player.setVolume(0f, 0f);
        }
        // If onError already set STATE_ERROR during the steps above, preparation is skipped, and
        // STATE_PREPARING does not overwrite the error state.
        if (playState != STATE_ERROR) {
            player.pause();
            setPlayState(STATE_PREPARING);
        }
    }

    public String getUrl() {
        return url;
    }

    /** Plays the current video again from its start. */
    public void replay() {
        // Example: after the end the state is COMPLETED, which is not a playback state, so play
        // rebuilds the player; onCompletion stored 0 for the url, so playback starts from the
        // beginning.
        if (isInPlaybackState()) {
            player.seekTo(0);
            startInPlaybackState();
        } else if (url != null) {
            play(source, url);
        }
    }

    public void start() {
        // Only an idle view with a url is rebuilt. PREPARING starts by itself in onPrepared, while
        // ERROR and COMPLETED stay until play or replay.
        if (isInPlaybackState()) {
            startInPlaybackState();
        } else if (playState == STATE_IDLE && url != null) {
            play(source, url);
        }
    }

    /** Resumes a paused video. */
    public void resume() {
        if (isInPlaybackState() && !player.isPlaying()) {
            startInPlaybackState();
        }
    }

    public void pause() {
        // Does nothing unless a player is actually playing, so a repeated pause sends no second
        // STATE_PAUSED.
        if (isInPlaybackState() && player.isPlaying()) {
            player.prepare();
            setPlayState(STATE_PAUSED);
            if (audioFocusHelper != null) {
                audioFocusHelper.abandonFocus();
            }
            if (playbackListener != null) {
                playbackListener.onPlaybackChanged(false);
            }
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    public boolean isMute() {
        return muted;
    }

    public void setVolume(float left, float right) {
        // Muted only when both channels are 0 or less, so (0, 0.5) is not muted. The flag is kept
        // even without a player and applied at the next play.
        muted = left <= 0f && right <= 0f;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    /** Stops and lets go of the player and the render view; the position is kept for the url. */
    public void release() {
        if (player == null) {
            return;
        }
        KeyValueTimeStore progress = VideoViewManager.getConfig().progressManager;
        // Saved only in a playback state, so the 0 written by onCompletion survives a release
        // after the end.
        if (progress != null && url != null && isInPlaybackState()) {
            progress.putTime(url, player.getBufferedPosition());
        }
        // STATE_IDLE is sent only after teardown, so listeners never see IDLE while the old player
        // still exists.
        player.flushBuffers();
        player = null;
        if (renderView != null) {
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        if (audioFocusHelper != null) {
            audioFocusHelper.abandonFocus();
        }
        setPlayState(STATE_IDLE);
        if (playbackListener != null) {
            playbackListener.onPlayerStopped();
        }
    }

    private void startInPlaybackState() {
        // Starts the player. Focus is requested on every start, and the helper is made once and
        // reused.
        player.stop();
        if (audioFocusEnabled) {
            if (audioFocusHelper == null) {
                audioFocusHelper = new AudioFocusHelper(this);
            }
            audioFocusHelper.requestFocus();
        }
        setPlayState(STATE_PLAYING);
        if (playbackListener != null) {
            playbackListener.onPlaybackChanged(true);
        }
    }

    private boolean isInPlaybackState() {
        return player != null && playState != STATE_ERROR && playState != STATE_IDLE
                && playState != STATE_PREPARING && playState != STATE_PLAYBACK_COMPLETED;
    }

    private void setPlayState(int state) {
        playState = state;
        // Iterates over a copy, so a listener may add listeners during the callback without
        // breaking the loop.
        for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    @Override
    public void onPrepared() {
        // Example: a stored 12000 seeks there before playback starts; 0, from no entry or a
        // finished run, starts at the beginning.
        setPlayState(STATE_PREPARED);
        KeyValueTimeStore progress = VideoViewManager.getConfig().progressManager;
        long position = progress != null && url != null ? progress.getTime(url) : 0;
        if (position > 0) {
            player.seekTo(position);
        }
        if (playbackListener != null) {
            playbackListener.onPlayerReady();
        }
        if (!player.isPlaying()) {
            startInPlaybackState();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        // Buffering start and end map to their own states. The rendering-start event sets PLAYING
        // only when the state is not already PLAYING, so a start is not reported twice.
        if (what == MediaPlayerBase.BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == MediaPlayerBase.BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && playState != STATE_PLAYING) {
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        // Stores 0 so the next play of this url starts from the beginning.
        KeyValueTimeStore progress = VideoViewManager.getConfig().progressManager;
        if (progress != null && url != null) {
            progress.putTime(url, 0);
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) {
            renderView.setSize(width, height);
        }
    }
}
