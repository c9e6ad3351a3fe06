/*
 * Turns task lifecycle callbacks into updates on an AdSlotRegistry. Progress events ask the
 * subclass's createRecord for a record, store it and then write the task status. Pause writes byte
 * counts. Retry and complete write the status after the parent handler runs. Error, cancel and
 * update remove the record and cancel its notification. Subclasses may override isInvalid, which
 * defaults to false, to filter tasks, and shouldSkipRecord, also false by default, to keep a
 * removed record's notification.
 */
package unnamed;

public abstract class DownloadStatusListener extends EventListener2 {

    private final AdSlotRegistry helper;

    public DownloadStatusListener(AdSlotRegistry helper) {
        super();

        // The registry is required because every update path writes to it.
        if (helper == null) throw new IllegalArgumentException("helper must not be null!");

        this.helper = helper;
    }
    public void dispatchById(int id) {
        // Id 0 is treated as no task and is never looked up.
        if (id == 0) return;

        // An id with no snapshot in TaskRegistry is ignored silently.
        DownloadTask3.TaskSnapshot snapshot = TaskRegistry.getInstance().get(id);
        if (snapshot != null) {
            dispatchTask(snapshot.getOrigin());
        }
    }
    public void dispatchTask(DownloadTask3 task) {
        if (isInvalid(task)) return;
        NotificationProgress record = createRecord(task);

        // createRecord may return null to skip storing anything.
        if (record != null) {
            helper.put(record);
        }
    }
    public boolean isInvalid(DownloadTask3 task) {
        return false;
    }

    public abstract NotificationProgress createRecord(DownloadTask3 task);

    public boolean shouldSkipRecord(DownloadTask3 task, NotificationProgress record) {
        return false;
    }

    public void updateRecord(DownloadTask3 task) {
        if (isInvalid(task)) return;
        helper.setItemStatus(task.getId(), task.getStatus());

        // The record is removed before the skip check, so a skipped record still leaves the
        // registry; the skip only spares its notification.
        NotificationProgress record = helper.remove(task.getId());

        if (shouldSkipRecord(task, record)) return;

        if (record != null) {
            record.cancelNotification();
        }
    }

    public void updateStatus(DownloadTask3 task) {
        if (isInvalid(task)) return;
        helper.setItemStatus(task.getId(), task.getStatus());
    }

    public AdSlotRegistry getHelper() {
        return helper;
    }

    public void updateProgress(DownloadTask3 task, int soFarBytes, int totalBytes) {
        if (isInvalid(task)) return;
        // Progress comes from the task's own small-file byte counts, not from the soFarBytes and
        // totalBytes arguments.
        helper.setItemProgress(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    public void onWaiting(DownloadTask3 task) {
    }

    @Override
    public void onStarted(DownloadTask3 task) {
    }

    @Override
    public void onProgress(DownloadTask3 task, int soFarBytes, int totalBytes) {
        // This runs on every progress tick, so createRecord is called and a non-null record is put
        // each time, before the status is written.
        dispatchTask(task);
        updateStatus(task);
    }

    @Override
    public void onPaused(DownloadTask3 task, int soFarBytes, int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void onRetry(DownloadTask3 task, Throwable ex, int retryingTimes, int soFarBytes) {
        super.onRetry(task, ex, retryingTimes, soFarBytes);
        updateStatus(task);
    }

    @Override
    public void onError(DownloadTask3 task, Throwable ex) {
        updateRecord(task);
    }

    @Override
    public void onComplete(DownloadTask3 task) {
        super.onComplete(task);
        updateStatus(task);
    }

    @Override
    public void onCancel(DownloadTask3 task) {
        updateRecord(task);
    }

    @Override
    public void onUpdate(DownloadTask3 task, int soFarBytes, int totalBytes) {
        updateRecord(task);
    }

}
