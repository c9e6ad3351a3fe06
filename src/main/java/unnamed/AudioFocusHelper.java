/*
 * Pauses a MyVideoView when audio focus is lost and starts it again when focus returns.
 * requestFocus asks the AudioManager for lasting focus on the music stream. The system reports
 * changes through onAudioFocusChange, which drops a repeat of the last recorded state and posts
 * the real work to the main thread. There, handleFocusChange pauses or restarts the view. The view
 * is held through a WeakReference, so once it is collected every callback returns without effect.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.MyVideoView;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private WeakReference<MyVideoView> videoViewRef;
    private AudioManager audioManager;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when a focus request is refused, so that the next gain starts playback even though the
     * view was not paused here.
     */
    private boolean resumeOnFocusGain = false;
    private boolean pausedByFocus = false;
    /**
     * Holds 1 after a granted request, otherwise the last focus-change code seen; since
     * AUDIOFOCUS_GAIN is also 1, a gain callback right after a granted request counts as a repeat
     * and is ignored.
     */
    private int focusState = 0;

    public AudioFocusHelper(@NonNull MyVideoView videoView) {
        this.videoViewRef = new WeakReference<>(videoView);
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService("audio");
    }

    private void handleFocusChange(int i) {
        MyVideoView MyVideoView = this.videoViewRef.get();
        if (MyVideoView == null) {
            return;
        }
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK matches neither branch, so a duck request leaves
        // playback and volume unchanged.
        if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i == AudioManager.AUDIOFOCUS_LOSS) {
            if (MyVideoView.isPlaying()) {
                pausedByFocus = true;
                MyVideoView.pause();
                return;
            }
            return;
        }
        if (i == AudioManager.AUDIOFOCUS_GAIN || i == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
            // Either flag triggers a start; both are cleared so a later gain does not start the
            // view again.
            if (this.resumeOnFocusGain || this.pausedByFocus) {
                MyVideoView.start();
                this.resumeOnFocusGain = false;
                this.pausedByFocus = false;
            }
            // Full volume is restored on every gain unless the view is muted.
            if (!MyVideoView.isMute()) {
                MyVideoView.setVolume(1.0f, 1.0f);
            }
        }
    }

    public void abandonFocus() {
        if (this.audioManager == null) {
            return;
        }
        // focusState is left as it was, so if it still holds 1, a later requestFocus returns
        // before asking again.
        this.resumeOnFocusGain = false;
        this.audioManager.abandonAudioFocus(this);
    }

    public void requestFocus() {
        if (this.focusState == 1) {
            return;
        }
        if (this.audioManager == null) {
            return;
        }
        if (1 == this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
            focusState = 1;
        } else {
            this.resumeOnFocusGain = true;
        }
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Example: two AUDIOFOCUS_LOSS callbacks in a row post only one pause, because the second
        // equals the stored state.
        if (this.focusState == focusChange) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });
        this.focusState = focusChange;
    }
}
