/*
 * Contract for a file download service built on FileDownloader types: binding and unbinding with a
 * callback, enqueuing a url-to-path task with progress callback, retry, re-download, header and
 * wifi options, querying a task id's status and byte counts, pausing one or all tasks, and
 * foreground notification control.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadService {
    void bindServiceWithCallback(Context context, Runnable runnable);

    void unbindService(Context context);

    void initService(Context context);

    boolean hasTaskStarted(int id);

    byte getStatus(int id);

    boolean isServiceReady();

    long getSoFarBytes(int id);

    boolean enqueueTask(String url, String path, boolean pathAsDirectory, int callbackTimes, int minIntervalMs, int retryTimes, boolean forceReDownload, FileDownloadHeader header, boolean wifiRequired);

    long getTotalBytes(int id);

    boolean isConnected();

    boolean isIdle();

    boolean isTaskRunning(int id);

    boolean hasTaskRecord(String url, String path);

    void clearTaskStore();

    boolean pause(int id);

    void pauseAllTasks();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);
}
