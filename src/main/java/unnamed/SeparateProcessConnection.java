package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class SeparateProcessConnection extends FileDownloadConnection<SeparateProcessConnection.SeparateProcessCallback, RemoteService> {

    public SeparateProcessConnection() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public SeparateProcessCallback createCallback() {
        return new SeparateProcessCallback();

    }

    @Override
    public void registerCallback(RemoteService service, SeparateProcessCallback callback) throws RemoteException {
        service.registerCallback(callback);
    }

    @Override
    public RemoteService asInterface(IBinder binder) {
        return RemoteService.IpcStub.asInterface(binder);
    }

    @Override
    public void unregisterCallback(RemoteService service, SeparateProcessCallback callback) throws RemoteException {
        service.unregisterCallback(callback);
    }

    @Override
    public boolean isIdle() {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.isIdle();
        }
        try {
            this.getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean isDownloading(int id) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.isDownloading(id);
        }
        try {
            return this.getService().isDownloading(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean clearTask(int id) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.clearTask(id);
        }
        try {
            return this.getService().clearTask(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean startDownload(String url, String path, boolean pathIsDirectory, int progressCount,
            int progressMinInterval, int retryCount, boolean forceRedownload,
            FileDownloadHeader header, boolean wifiRequired) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.startDownload(url, path, pathIsDirectory);
        }
        try {
            this.getService().startDownload(url, path, pathIsDirectory, progressCount, progressMinInterval,
                    retryCount, forceRedownload, header, wifiRequired);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean pause(int id) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.pause(id);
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
            LocalDownloadDispatcher.pauseAllTasks();
            return;
        }
        try {
            this.getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkTempFile(String url, String path) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.checkTempFile(url, path);
        }
        try {
            return this.getService().checkTempFile(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void clearAllTaskData() {
        if (!this.isConnected()) {
            LocalDownloadDispatcher.clearAllTaskData();
            return;
        }
        try {
            this.getService().clearAllTaskData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte getStatus(int id) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.getStatus(id);
        }
        byte status = 0;
        try {
            status = this.getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public long getSoFar(int id) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.getSoFar(id);
        }
        long soFar = 0L;
        try {
            soFar = this.getService().getSoFar(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return soFar;
    }

    @Override
    public long getTotal(int id) {
        if (!this.isConnected()) {
            return LocalDownloadDispatcher.getTotal(id);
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
            LocalDownloadDispatcher.startForeground(id, notification);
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
            LocalDownloadDispatcher.stopForeground(removeNotification);
            return;
        }
        try {
            this.getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            this.runningInForeground = false;
        }
    }

    public static class SeparateProcessCallback extends CallbackBase.CallbackStub {

        @Override
        public void handleSnapshot(MessageSnapshot snapshot) throws RemoteException {
            DownloadEventDispatcher.getInstance().dispatch(snapshot);
        }
    }
}
