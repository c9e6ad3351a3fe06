/*
 * Drives three answer-module views under Robolectric, moving the paused main looper by hand so
 * that timed work runs in a fixed order. The video test gives a loopback URL a fake media entry.
 * It then records the player's state and playback callbacks through play, pause, resume and
 * completion, and checks that a URL with no entry ends in the error state. The ad-box test binds
 * one bean twice to a box attached to a live activity and reads its progress bar. The sweep test
 * checks that a cancelled answer timeout never reports its end, while a later sweep or a restarted
 * one does.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;

import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.view.TimeOutProgressBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;

/** The answer module's jobs, run as the quiz page drives them. */
@RunWith(RobolectricTestRunner.class)
public class AnswerJobsTest {
    /**
     * Context for the views built directly and for the media data source key, which must match the
     * one the player builds from the same URL.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A question video plays through the app's player (MediaPlayer under the host) to its end. */
    @Test
    public void questionVideoPlaysToItsEndAndAnUnknownOneFails() {
        String url = "http://127.0.0.1/q1.mp4";
        // MediaInfo takes a 3000 ms duration and no preparation delay, so the player is prepared
        // on the first idle; the second URL below gets no entry and so ends in STATE_ERROR.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        MyVideoView<AndroidMediaPlayer> video = new MyVideoView<>(app);
        // Both listeners append in callback order, so the assertions check the whole sequence and
        // not only the final state.
        List<Integer> states = new ArrayList<>();
        List<Boolean> playing = new ArrayList<>();
        // Only play-state changes are recorded; player-state changes such as full screen are
        // ignored here.
        video.addOnStateChangeListener(new MyVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerState(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        video.setPlaybackListener(new MyVideoView.PlaybackListener() {
            @Override
            public void onPlayerReady() {
            }

            @Override
            public void onPlayerStopped() {
            }

            @Override
            public void onPlaybackChanged(boolean isPlaying) {
                playing.add(isPlaying);
            }
        });

        video.play(null, url);
        // Runs the prepare and start that were posted to the paused main looper; without this idle
        // the player would still be preparing when isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        assertEquals(url, video.getUrl());
        video.pause();
        video.resume();
        // Four seconds of looper time passes the 3000 ms duration, so the shadow player reaches
        // playback completion after the resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of(MyVideoView.STATE_PREPARING, MyVideoView.STATE_PREPARED, MyVideoView.STATE_PLAYING,
                MyVideoView.STATE_PAUSED, MyVideoView.STATE_PLAYING, MyVideoView.STATE_PLAYBACK_COMPLETED), states);
        // Completion adds no playback change, so the list ends on true: start, pause, resume.
        assertEquals(List.of(true, false, true), playing);

        // Cleared so that only the second play's states are checked.
        states.clear();
        video.play("", "http://127.0.0.1/missing.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyVideoView.STATE_ERROR, (int) states.get(states.size() - 1));
    }

    /** The in-page ad box's progress runs on screen, whether it is bound after it is shown or bound again. */
    @Test
    public void adBoxProgressRunsWhenBoundOnScreen() {
        // The activity is set up to resumed, so the box is attached to a window and is on screen
        // when it is bound.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerAView box = new AnswerAView(activity);
        activity.setContentView(box);
        ProgressBar bar = box.findViewById(R.id.progress_bar);
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.progressTimeMillis = 1000;
        // First bind with 1000 ms: after two seconds of looper time the bar stands at 1000.
        box.bind(bean);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1000, bar.getProgress());
        bean.progressTimeMillis = 2000;
        // Rebinding with a new time resets the bar to 0 before any time passes, and it climbs
        // again from there.
        box.bind(bean);
        assertEquals("a new progress time runs from the start", 0, bar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1000, bar.getProgress());
    }

    /** A challenge's answer timeout reports its end only when it runs out, also after an earlier one was cancelled or when restarted. */
    @Test
    public void answerTimeoutSweepReportsItsEndOnlyWhenItRunsOut() {
        // Built on the Application alone with no window; its end callbacks still come through the
        // main looper.
        TimeOutProgressBarView sweep = new TimeOutProgressBarView(app);
        List<String> ends = new ArrayList<>();
        sweep.startSweepAnimation(1, 0, null, () -> {
            ends.add("first");
            return null;
        });
        // Cancelled before any time passes: the two seconds idled next are enough to end a sweep,
        // as the second one shows, yet "first" never arrives.
        sweep.cancelAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(), ends);
        sweep.startSweepAnimation(1, 0, null, () -> {
            ends.add("second");
            return null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("second"), ends);
        sweep.cancelAnimation();
        // Restarting after a cancel reuses the last sweep's callback, so "second" is reported a
        // second time.
        sweep.start2();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("second", "second"), ends);
    }
}
