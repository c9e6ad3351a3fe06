/*
 * Runs FileDownloader's download service in the app's own process: once the service binds back
 * through attachService, each call goes to the handler it passed, and before that to
 * DownloadServiceNotConnectedHelper. bindServiceWithCallback queues an optional runnable and
 * starts the service; attachService stores the handler and runs the queued runnables once;
 * unbindService and onDisconnected clear the handler so calls fall back again. handler is
 * volatile, so a handler set on one thread is seen by callers on others.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Download service run in the app's own process: calls go to the service's handler once it has attached,
 * and to the not-connected helper before that.
 */
public class ServiceDownloadImpl implements DownloadService, FileDownloadServiceBinder.ServiceCallback {
    /**
     * Runnables waiting for the next attachService; each runs once and is then removed, under a
     * lock on the list itself.
     */
    private final List<Runnable> connectedRunnables = new ArrayList<>();
    private volatile FileDownloadServiceBinder handler;

    @Override
    public void bindServiceWithCallback(Context context, Runnable runnable) {
        if (runnable != null) {
            synchronized (connectedRunnables) {
                connectedRunnables.add(runnable);
            }
        }
        Intent intent = new Intent(context, FileDownloadService.SharedMainProcessService.class);
        // From Android O on, a background app may only start the service as a foreground service;
        // FileDownloadUtils decides which start call is needed.
        if (FileDownloadUtils.needMakeServiceForeground(context)) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void unbindService(Context context) {
        context.stopService(new Intent(context, FileDownloadService.SharedMainProcessService.class));
        // The handler is cleared at once, so later calls go to the helper even before
        // onDisconnected arrives.
        handler = null;
    }

    @Override
    public void initService(Context context) {
        bindServiceWithCallback(context, null);
    }

    @Override
    public boolean hasTaskStarted(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.clearTaskData(id) : handler.clearTaskData(id);
    }

    @Override
    public byte getStatus(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.getStatus(id) : handler.getStatus(id);
    }

    @Override
    public boolean isServiceReady() {
        FileDownloadServiceBinder current = handler;
        // Reads handler once into a local, so a disconnect cannot null it between the check and
        // isBinderAlive.
        return current != null && current.isBinderAlive();
    }

    @Override
    public long getSoFarBytes(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.getSofar(id) : handler.getSofar(id);
    }

    @Override
    public boolean enqueueTask(String url, String path, boolean pathAsDirectory, int callbackTimes, int minIntervalMs,
                               int retryTimes, boolean forceReDownload, FileDownloadHeader header, boolean wifiRequired) {
        // Before attach only url, path and pathAsDirectory reach the helper, and the other options
        // are not passed; after attach the call returns true.
        if (handler == null) {
            return DownloadServiceNotConnectedHelper.start(url, path, pathAsDirectory);
        }
        handler.start(url, path, pathAsDirectory, callbackTimes, minIntervalMs, retryTimes, forceReDownload, header,
                wifiRequired);
        return true;
    }

    @Override
    public long getTotalBytes(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.getTotal(id) : handler.getTotal(id);
    }

    @Override
    public boolean isConnected() {
        return handler != null;
    }

    @Override
    public boolean isIdle() {
        return handler == null ? DownloadServiceNotConnectedHelper.isIdle() : handler.isIdle();
    }

    @Override
    public boolean isTaskRunning(int id) {
        // Goes through getStatus, so it uses the same connected or not-connected fallback and then
        // tests for FileDownloader's in-progress states.
        return FileDownloadStatus.isIng(getStatus(id));
    }

    @Override
    public boolean hasTaskRecord(String url, String path) {
        return handler == null ? DownloadServiceNotConnectedHelper.isDownloading(url, path)
                : handler.checkDownloading(url, path);
    }

    @Override
    public void clearTaskStore() {
        if (handler == null) {
            DownloadServiceNotConnectedHelper.clearAllTaskData();
        } else {
            handler.clearAllTaskData();
        }
    }

    @Override
    public boolean pause(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.pause(id) : handler.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        if (handler == null) {
            DownloadServiceNotConnectedHelper.pauseAllTasks();
        } else {
            handler.pauseAllTasks();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (handler == null) {
            DownloadServiceNotConnectedHelper.startForeground(id, notification);
        } else {
            handler.startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (handler == null) {
            DownloadServiceNotConnectedHelper.stopForeground(removeNotification);
        } else {
            handler.stopForeground(removeNotification);
        }
    }

    @Override
    public void attachService(FileDownloadServiceBinder stub) {
        // The handler is set before the queued runnables run, so any call they make already
        // reaches the connected service.
        handler = stub;
        List<Runnable> runnables;
        synchronized (connectedRunnables) {
            // Copies and clears under the lock, then runs outside it, so a runnable that binds
            // again adds to the list without disturbing this loop, and its runnable waits for the
            // next attach.
            runnables = new ArrayList<>(connectedRunnables);
            connectedRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onDisconnected() {
        handler = null;
    }
}
