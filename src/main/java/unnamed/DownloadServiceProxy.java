/*
 * Provides one process-wide DownloadService that forwards every call to a delegate chosen once,
 * when the instance is built. If FileDownloadProperties reports processNonSeparate, the delegate
 * is a ServiceDownloadImpl; otherwise it is a SeparateProcessConnection. Callers reach the
 * instance only through getInstance and the nested holder class. The forwarding methods add no
 * logic of their own, so their results, including those for unknown ids, come straight from the
 * delegate.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

public class DownloadServiceProxy implements DownloadService {

    /**
     * Read once per instance, so changing processNonSeparate after the singleton exists does not
     * switch the delegate.
     */
    private final DownloadService delegate = FileDownloadProperties.getImpl().processNonSeparate
            ? new ServiceDownloadImpl() : new SeparateProcessConnection();

    public static DownloadServiceProxy getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Returns the delegate as a ServiceCallback only in the non-separate mode where it is a
     * ServiceDownloadImpl; in separate-process mode it returns null, so callers must check for
     * null.
     */
    public static FileDownloadServiceBinder.ServiceCallback getProcessCallback() {
        return getInstance().delegate instanceof ServiceDownloadImpl
                ? (FileDownloadServiceBinder.ServiceCallback) getInstance().delegate
                : null;
    }

    /**
     * INSTANCE is created by the JVM when this class is first initialized, which happens on the
     * first get call, and only once.
     */
    public static final class SingletonHolder {
        private static final DownloadServiceProxy INSTANCE = new DownloadServiceProxy();

        public static DownloadServiceProxy get() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }

    @Override
    public void bindServiceWithCallback(Context context, Runnable runnable) {
        delegate.bindServiceWithCallback(context, runnable);
    }

    @Override
    public void unbindService(Context context) {
        delegate.unbindService(context);
    }

    @Override
    public void initService(Context context) {
        delegate.initService(context);
    }

    @Override
    public boolean hasTaskStarted(int taskId) {
        return delegate.hasTaskStarted(taskId);
    }

    @Override
    public byte getStatus(int id) {
        return delegate.getStatus(id);
    }

    @Override
    public boolean isServiceReady() {
        return delegate.isServiceReady();
    }

    @Override
    public long getSoFarBytes(int id) {
        return delegate.getSoFarBytes(id);
    }

    @Override
    public boolean enqueueTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                               int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                               FileDownloadHeader headers, boolean isWifiRequired) {
        return delegate.enqueueTask(url, path, pathAsDirectory, callbackProgressTimes,
                callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, headers, isWifiRequired);
    }

    @Override
    public long getTotalBytes(int id) {
        return delegate.getTotalBytes(id);
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public boolean isTaskRunning(int id) {
        return delegate.isTaskRunning(id);
    }

    @Override
    public boolean hasTaskRecord(String url, String path) {
        return delegate.hasTaskRecord(url, path);
    }

    @Override
    public void clearTaskStore() {
        delegate.clearTaskStore();
    }

    @Override
    public boolean pause(int id) {
        return delegate.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean matters) {
        delegate.stopForeground(matters);
    }

    /**
     * Private so that the holder's INSTANCE is the only DownloadServiceProxy.
     */
    private DownloadServiceProxy() {
    }
}
