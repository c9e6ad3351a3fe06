/*
 * Declares the contract for one download task: setters configure its URL, save path, headers,
 * listeners, retries, tags and how often progress is reported. start, pause and cancel then drive
 * the task, while getters report bytes, speed, status and errors. Every setter returns
 * DownloadTask3, so configuration can be written as one chained call that ends in start. Nested
 * interfaces describe an id source, a ready callback that receives the task, a snapshot over a
 * task tied to a DownloadTask2.DownloadListener, and three progress hooks.
 */
package unnamed;

public interface DownloadTask3 {
    int getProgressInterval();

    /**
     * As interface fields, this key and DEFAULT_PRIORITY are implicitly public static final, so
     * every implementation and caller shares the same values.
     */
    String SPEED_LIMIT_KEY = "SpeedLimit";

    int DEFAULT_PRIORITY = 10;

    boolean isPriority();

    boolean isQueued();

    DownloadTask3 setQueueListener(TaskCallback listener);

    int getPriority();

    Throwable getLastError();

    DownloadTask3 resetState();

    boolean isComplete();

    DownloadTask3 setRetryTimes(int retryTimes);

    boolean isAutoRename();

    DownloadTask3 setAllowRename(boolean allowRename);

    int getCallbackProgressTimes();

    boolean isValid();

    /**
     * The long form can hold byte counts above Integer.MAX_VALUE, which the int getters such as
     * getTotalBytes and getSmallFileTotalBytes cannot.
     */
    long getTotalBytesLong();

    int getDownloadId();

    int getRetryTimes();

    String getMimeType();

    boolean pause();

    DownloadTask3 setExtra(Object extra);

    boolean isPendingStart();

    DownloadTask3 setMinIntervalMillis(int interval);

    DownloadTask3 setFilename(String filename);

    IdProvider getTaskMarker();

    boolean isOverwriting();

    DownloadTask3 setTag(int key, Object tag);

    DownloadTask3 setListener(EventListener2 listener);

    DownloadTask3 setSavePath(String saveDir);

    Object getTagAt(int key);

    int start();

    boolean isFinished();

    DownloadTask3 setCallback(TaskCallback callback);

    boolean isMarkedForDelete();

    boolean addCallback(TaskCallback callback);

    DownloadTask3 setPath(String path, boolean pathAsDirectory);

    DownloadTask3 setCallbackProgressTimes(int times);

    DownloadTask3 setWifiRequired(boolean wifiRequired);

    int getQueueIndex();

    long getSoFarBytesLong();

    boolean isReused();

    boolean isWifiRequired();

    DownloadTask3 setUrl(String url);

    DownloadTask3 setForceReDownload(boolean forceReDownload);

    DownloadTask3 setCallbackProgressMinInterval(int minIntervalMillis);

    Throwable getErrorCause();

    int getCallbackProgressMinInterval();

    DownloadTask3 addHeader(String name, String value);

    boolean cancel();

    String getFilename();

    int getId();

    EventListener2 getListener();

    String getPath();

    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    int getSpeed();

    byte getStatus();

    Object getTag();

    String getTargetFilePath();

    int getTotalBytes();

    String getUrl();

    boolean isRunning();

    /**
     * Nested interfaces here are implicitly public and static, so they can be implemented without
     * any DownloadTask3 instance.
     */
    interface IdProvider {
        int provideId();
    }

    interface TaskCallback {
        void onTaskReady(DownloadTask3 task);
    }

    /**
     * getOrigin links each snapshot back to the DownloadTask3 it was taken from.
     */
    interface TaskSnapshot {
        DownloadTask3 getOrigin();

        boolean isBoundTo(EventListener2 listener);

        void prepare();

        void setProgress(int value);

        int getCompletedCount();

        void markStarted();

        Object getData();

        boolean isSuccess();

        void free();

        void reset();

        boolean isCancelled();

        DownloadTask2.DownloadListener getDownloader();

        boolean isSegmentDone(int id);

        void markCompleted();

        boolean isOver();
    }

    interface StatusListener {
        void onProgress();

        void onBegin();

        void onComplete();
    }
}
