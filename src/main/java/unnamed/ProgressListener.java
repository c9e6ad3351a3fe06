/*
 * Receives ad state changes as one of the three STATE constants.
 */
package unnamed;

/**
 * 状态监听器
 */
public interface ProgressListener {
    int STATE_IDLE = 1;
    int STATE_SHOWN = 2;
    int STATE_CLOSED = 3;
    void onStateChanged(int state);
}
