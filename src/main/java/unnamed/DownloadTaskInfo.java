/*
 * Read-only view of a download task: its id, URL, file name, status, progress, byte counts,
 * retries and error.
 */
package unnamed;

public interface DownloadTaskInfo {
    Throwable getException();

    boolean isPaused();

    boolean isCompleted();

    int getRetryCount();

    String getFileName();

    int getId();

    byte getStatus();

    int getProgress();

    long getTotalBytes();

    boolean isRunning();

    int getErrorCode();

    long getDownloadedBytes();

    String getUrl();
}
