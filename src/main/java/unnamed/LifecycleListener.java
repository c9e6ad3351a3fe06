/*
 * Callbacks for the play, pause, completion and release stages of playback.
 */
package unnamed;

public interface LifecycleListener {

    /**
     * 播放
     */
    void onPlay();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 完成
     */
    void onComplete();

    /**
     * 释放
     */
    void onRelease();
}
