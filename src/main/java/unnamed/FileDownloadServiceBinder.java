package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadServiceBinder extends RemoteService.IpcStub implements ServiceHooks {
    private final WeakReference<FileDownloadService> serviceReference;
    private final TaskManager manager;



    public FileDownloadServiceBinder(WeakReference<FileDownloadService> serviceReference,
                                     TaskManager manager) {
        this.serviceReference = serviceReference;
        this.manager = manager;
    }

    @Override
    public boolean isTaskRunning(int downloadId) {
        return manager.hasTaskStarted(downloadId);
    }

    @Override
    public byte getStatus(int id) {
        return manager.getStatus(id);
    }

    @Override
    public boolean checkDownloading(String url, String path) {
        return manager.hasTaskRecord(url, path);
    }

    @Override
    public long getSoFar(int downloadId) {
        return manager.getSoFarBytes(downloadId);
    }

    @Override
    public void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                      int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                      FileDownloadHeader header, boolean isWifiRequired) {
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
    public boolean hasTask(int downloadId) {
        return manager.isTaskRunning(downloadId);
    }


    @Override
    public void registerCallback(CallbackBase callback) {

    }

    @Override
    public void unregisterCallback(CallbackBase callback) {

    }

    @Override
    public void releaseAll() {
        manager.clearTaskStore();
    }

    @Override
    public void onDestroy() {

        DownloadServiceProxy.getInstance().onDisconnected();
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {


        DownloadServiceProxy.getInstance().attachService(this);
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

    public interface ServiceCallback {
        void attachService(FileDownloadServiceBinder stub);

        void onDisconnected();
    }
}
