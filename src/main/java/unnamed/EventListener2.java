/*
 * Base class for receiving a download task's lifecycle events. Subclasses must handle the waiting,
 * started, progress, update, paused and error events. The result, cancel, retry and complete hooks
 * do nothing by default, and shouldNotify returns false unless overridden.
 */
package unnamed;

public abstract class EventListener2 {

    /**
     * 构造函数
     * @param priority 优先级
     */
    public EventListener2(final int priority){
        // The priority argument is ignored and only a warning is logged, so both constructors
        // build the same listener.
        FileDownloadLog.warn(this, "not handle priority any more");
    }

    /**
     * 构造函数
     */
    public EventListener2(){

    }

    public void onResult(final DownloadTask3 task, final String url, final boolean z, final int i, final int i2){

    }

    public abstract void onWaiting(final DownloadTask3 task);

    public abstract void onProgress(final DownloadTask3 task, final int soFarBytes, final int totalBytes);

    public abstract void onStarted(final DownloadTask3 task);

    public void onCancel(final DownloadTask3 task) throws Throwable{

    }

    public boolean shouldNotify(){
        return false;
    }

    public abstract void onUpdate(final DownloadTask3 task, final int soFarBytes, final int totalBytes);

    public void onRetry(final DownloadTask3 task, final Throwable th, final int retryingTimes, final int soFarBytes){

    }

    public abstract void onPaused(final DownloadTask3 task, final int soFarBytes, final int totalBytes);

    public void onComplete(final DownloadTask3 task){

    }

    public abstract void onError(final DownloadTask3 task, final Throwable th);
}
