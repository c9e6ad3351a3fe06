/*
 * A contract for a video playback engine, covering sync and async preparation and transport
 * controls. It also covers position and buffering queries, looping, mute, speed, rotation, frame
 * capture, quality and video dimensions.
 */
package unnamed;

import android.graphics.Bitmap;

public interface VideoPlayer {
    void prepare();

    void prepareAsync();

    boolean isPrepared();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long ms);

    boolean isPlaying();

    boolean isBuffering();

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    boolean isLooping();

    void setLooping(boolean isLooping);

    void setMute(boolean isMute);

    void setSpeed(float speed);

    float getSpeed();

    void setRotation(float rotate);

    Bitmap captureFrame();
    
    void setQuality(int quality);

    int getVideoWidth();

    int[] getVideoSize();

    void setAutoPlay(boolean autoPlay);
}
