/*
 * Exposes the download service's IPC interface by forwarding queries and commands to a
 * DownloadService manager, while foreground-notification calls go to the service itself through a
 * weak reference. Lifecycle hooks link the binder to the process: each onStartCommand hands this
 * binder to DownloadServiceProxy's process callback through attachService, and onDestroy tells
 * that callback the service is gone. The ServiceCallback interface declared at the end is the
 * shape of that callback.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadServiceBinder extends IFileDownloadIPCService.Stub implements ServiceHooks {
    /**
     * Held weakly so the binder does not keep the service alive; once the service is collected,
     * the foreground calls do nothing.
     */
    private final WeakReference<FileDownloadService> serviceReference;
    private final DownloadService manager;



    public FileDownloadServiceBinder(WeakReference<FileDownloadService> serviceReference,
                                     DownloadService manager) {
        this.serviceReference = serviceReference;
        this.manager = manager;
    }

    @Override
    public boolean clearTaskData(int downloadId) {
        // The result is the manager's hasTaskStarted answer for the id; no task data is removed
        // here.
        return manager.hasTaskStarted(downloadId);
    }

    @Override
    public byte getStatus(int id) {
        return manager.getStatus(id);
    }

    @Override
    public boolean checkDownloading(String url, String path) {
        // True when the manager holds a record for this exact url and path pair.
        return manager.hasTaskRecord(url, path);
    }

    @Override
    public long getSofar(int downloadId) {
        return manager.getSoFarBytes(downloadId);
    }

    @Override
    public void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                      int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                      FileDownloadHeader header, boolean isWifiRequired) {
        // Every argument reaches the manager unchanged; the binder adds no checks or defaults.
        manager.enqueueTask(url, path, pathAsDirectory, callbackProgressTimes,
                callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload,
                header, isWifiRequired);
    }

    @Override
    public long getTotal(int downloadId) {
        return manager.getTotalBytes(downloadId);
    }

    @Override
    public boolean isIdle() {
        return manager.isIdle();
    }


    @Override
    public boolean setMaxNetworkThreadCount(int downloadId) {
        // Returns whether the task is running; no thread count is changed.
        return manager.isTaskRunning(downloadId);
    }


    @Override
    public void registerCallback(IFileDownloadIPCCallback callback) {

    }

    @Override
    public void unregisterCallback(IFileDownloadIPCCallback callback) {

    }

    @Override
    public void clearAllTaskData() {
        manager.clearTaskStore();
    }

    @Override
    public void onDestroy() {

        DownloadServiceProxy.getProcessCallback().onDisconnected();
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {


        // Runs on every start command, so the callback may receive this same binder more than
        // once.
        DownloadServiceProxy.getProcessCallback().attachService(this);
    }

    @Override
    public boolean pause(int downloadId) {
        return manager.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        manager.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {

        // If the reference or its service is null, the request is dropped without error.
        if (serviceReference != null && serviceReference.get() != null) {
            serviceReference.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean isRemoveNotification) {
        if (serviceReference != null && serviceReference.get() != null) {
            serviceReference.get().stopForeground(isRemoveNotification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Receives the lifecycle events above: attachService gets this binder on start, and
     * onDisconnected fires on destroy.
     */
    public interface ServiceCallback {
        void attachService(FileDownloadServiceBinder stub);

        void onDisconnected();
    }
}
