/*
 * Talks to the file download service running in a separate process over Binder IPC, supplying the
 * binder-to-interface conversion and the callback registration hooks for the
 * FileDownloadConnection base. Every download operation first checks isConnected. When
 * disconnected it delegates to DownloadServiceNotConnectedHelper; otherwise it calls the remote
 * IFileDownloadIPCService. A RemoteException from the remote call is printed and turned into a
 * fallback value (false, 0, or true for isIdle) instead of propagating. Download events come back
 * through SeparateProcessCallback, which hands each MessageSnapshot to the shared
 * DownloadEventDispatcher.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;

public class SeparateProcessConnection extends FileDownloadConnection<SeparateProcessConnection.SeparateProcessCallback, IFileDownloadIPCService> {

    public SeparateProcessConnection() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public SeparateProcessCallback createCallback() {
        return new SeparateProcessCallback();

    }

    @Override
    public void registerCallback(IFileDownloadIPCService service, SeparateProcessCallback callback) throws RemoteException {
        service.registerCallback(callback);
    }

    @Override
    public IFileDownloadIPCService asInterface(IBinder binder) {
        // Standard AIDL conversion: for a binder from another process this yields a proxy whose
        // calls may throw RemoteException.
        return IFileDownloadIPCService.Stub.asInterface(binder);
    }

    @Override
    public void unregisterCallback(IFileDownloadIPCService service, SeparateProcessCallback callback) throws RemoteException {
        service.unregisterCallback(callback);
    }

    @Override
    public boolean isIdle() {
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.isIdle();
        }
        try {
            return this.getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the remote call threw; the service is then reported as idle.
        return true;
    }

    @Override
    public boolean isTaskRunning(int id) {
        if (!this.isConnected()) {
            // isIng decides from the status byte whether the task is in progress, and the same
            // check applies whether the byte comes from the helper or the service.
            return FileDownloadStatus.isIng(DownloadServiceNotConnectedHelper.getStatus(id));
        }
        try {
            return FileDownloadStatus.isIng(this.getService().getStatus(id));
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the result of clearTaskData from the helper or the remote service, so calling it
     * also clears that task's stored data; a remote failure yields false.
     */
    @Override
    public boolean hasTaskStarted(int id) {
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.clearTaskData(id);
        }
        try {
            return this.getService().clearTaskData(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean enqueueTask(String url, String path, boolean pathIsDirectory, int progressCount,
            int progressMinInterval, int retryCount, boolean forceRedownload,
            FileDownloadHeader header, boolean wifiRequired) {
        // When disconnected, only url, path and pathIsDirectory reach the helper; the progress,
        // retry, force, header and wifi settings are dropped.
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.start(url, path, pathIsDirectory);
        }
        try {
            this.getService().start(url, path, pathIsDirectory, progressCount, progressMinInterval,
                    retryCount, forceRedownload, header, wifiRequired);
            // True means the remote start call returned without throwing, not that the download
            // succeeded.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean pause(int id) {
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.pause(id);
        }
        try {
            return this.getService().pause(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void pauseAllTasks() {
        if (!this.isConnected()) {
            DownloadServiceNotConnectedHelper.pauseAllTasks();
            return;
        }
        try {
            this.getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasTaskRecord(String url, String path) {
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.isDownloading(url, path);
        }
        try {
            // Asks the remote service whether this url and path are downloading; when
            // disconnected, the helper's isDownloading answers instead.
            return this.getService().checkDownloading(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void clearTaskStore() {
        if (!this.isConnected()) {
            DownloadServiceNotConnectedHelper.clearAllTaskData();
            return;
        }
        try {
            // A failure is only printed, so the caller gets no sign that the store was not
            // cleared.
            this.getService().clearAllTaskData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte getStatus(int id) {
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.getStatus(id);
        }
        // 0 is returned if the remote call throws, and callers cannot tell that apart from a real
        // status of 0.
        byte status = 0;
        try {
            status = this.getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public long getSoFarBytes(int id) {
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.getSofar(id);
        }
        // Zero on failure, as in getTotalBytes below.
        long soFar = 0L;
        try {
            soFar = this.getService().getSofar(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return soFar;
    }

    @Override
    public long getTotalBytes(int id) {
        if (!this.isConnected()) {
            return DownloadServiceNotConnectedHelper.getTotal(id);
        }
        long total = 0L;
        try {
            total = this.getService().getTotal(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return total;
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (!this.isConnected()) {
            DownloadServiceNotConnectedHelper.startForeground(id, notification);
            return;
        }
        try {
            this.getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!this.isConnected()) {
            DownloadServiceNotConnectedHelper.stopForeground(removeNotification);
            return;
        }
        try {
            this.getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // The finally block clears runningInForeground even when the remote call throws, but
            // the disconnected branch returns without touching it.
            this.runningInForeground = false;
        }
    }

    /**
     * Binder stub registered with the remote service. Each incoming snapshot is forwarded
     * unchanged to the DownloadEventDispatcher singleton.
     */
    public static class SeparateProcessCallback extends IFileDownloadIPCCallback.Stub {

        @Override
        public void callback(MessageSnapshot snapshot) throws RemoteException {
            DownloadEventDispatcher.getInstance().dispatch(snapshot);
        }
    }
}
