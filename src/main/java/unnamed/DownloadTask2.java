/*
 * Contract for one download task: its id, filename, byte progress, status byte and error, with
 * start, pause, reset and free controls. Starter starts a task and decides whether to accept a
 * listener; DownloadListener consumes FileDownloader message snapshots and builds an error
 * snapshot from a throwable.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask2 extends Listeners.SpeedListener {

    long getTotalBytes();

    void reset();

    void startTask();

    long getSoFarBytes();

    Throwable getThrowable();

    byte getStatus();

    boolean pause();

    boolean isRunning();

    boolean isCompleted();

    boolean isOver();

    void free();

    int getId();

    String getFilename();

    public interface Starter {
        void start();

        boolean acceptStart(EventListener2 listener);
    }

    interface DownloadListener {
        boolean onProgressSnapshot(MessageSnapshot messageSnapshot);

        boolean onPendingSnapshot(MessageSnapshot messageSnapshot);

        boolean onCompleteSnapshot(MessageSnapshot snapshot);

        MessageSnapshot createErrorSnapshot(Throwable throwable);

        DownloadCallback getTaskQueue();

        boolean handleSnapshot(MessageSnapshot messageSnapshot);
    }
}
