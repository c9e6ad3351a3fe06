/*
 * Callback contract for a download task: the on methods each receive the download library's
 * MessageSnapshot for one kind of status change, dispatchTaskEvent hands a task snapshot to a
 * status listener, and the remaining methods query or release the implementer's state.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallback {

    void clearCallbacks();

    boolean isAttached();

    boolean isInterrupted();

    boolean isRunning();

    void onAborted(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    void onPending(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void releaseResources();

    void dispatchTaskEvent(DownloadTask3.TaskSnapshot taskSnapshot, DownloadTask3.StatusListener listener);
}
