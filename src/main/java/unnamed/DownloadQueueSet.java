/*
 * Collects optional settings, a listener target and a group of DownloadTask3 objects, then hands
 * the group to the DownloadEngine singleton as one serial or parallel queue. Setters store
 * settings in boxed fields where null means never set, and each setter returns this so calls can
 * be chained. start() copies every set value onto each task, calls provideId on each task's
 * marker, and then enqueues the target once. Tasks must be supplied through one of the four task
 * setters before start or prepareAndStart runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {
    private String path;
    /**
     * Set to true by serialTasks and serialTaskArray and to false by the two parallel setters, so
     * the last of these calls decides the mode passed to enqueue.
     */
    private boolean serial;

    /**
     * Created lazily by the first addListener call; while it is null, start makes no setCallback
     * calls.
     */
    private List<DownloadTask3.TaskCallback> listeners;
    private Object tag;
    /**
     * A null value in any of these boxed fields makes start leave the matching task setting as the
     * task already has it.
     */
    private Integer retryTimes;
    private Integer priority;
    private Integer callbackInterval;
    private Boolean autoRetry;
    private Boolean forceReDownload;
    private Boolean callbackEnabled;
    /**
     * Stays null until a task setter runs; start and prepareAndStart loop over it and throw
     * NullPointerException if it is still null.
     */
    private DownloadTask3[] tasks;

    private EventListener2 target;

    public DownloadQueueSet(EventListener2 target) {
        // Rejecting a null target here means start can bind it to every task and pass it to
        // enqueue without checking it.
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.target = target;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setCallbackEnabled(boolean callbackEnabled) {
        this.callbackEnabled = callbackEnabled;
        return this;
    }

    public DownloadQueueSet serialTasks(List<DownloadTask3> tasks) {
        this.serial = true;
        // The list is copied into a new array of its size, so changes made to the list afterwards
        // do not reach start.
        this.tasks = new DownloadTask3[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public DownloadQueueSet noRetry() {
        // Stores 0 through setRetryTimes; infiniteRetry below stores -1 the same way.
        return setRetryTimes(0);
    }

    public DownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueSet infiniteRetry() {
        return setRetryTimes(-1);
    }

    public DownloadQueueSet setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public DownloadQueueSet addListener(DownloadTask3.TaskCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public DownloadQueueSet parallelTasks(List<DownloadTask3> tasks) {
        this.serial = false;
        this.tasks = new DownloadTask3[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet parallelTaskArray(DownloadTask3... tasks) {
        this.serial = false;
        // The varargs array is stored as it is, not copied, so any change the caller makes to that
        // array before start changes which tasks start.
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setCallbackInterval(int callbackInterval) {
        this.callbackInterval = callbackInterval;
        return this;
    }

    public void start() {
        // Each task receives the target first, then every setting that is not null, then its
        // marker id, so no task is enqueued with an unfinished setup.
        for (DownloadTask3 task : tasks) {
            task.setListener(target);
            if (callbackInterval != null) {
                task.setCallbackProgressTimes(callbackInterval);
            }
            if (callbackEnabled != null) {
                task.setAllowRename(callbackEnabled);
            }
            if (forceReDownload != null) {
                task.setWifiRequired(forceReDownload);
            }
            if (retryTimes != null) {
                task.setMinIntervalMillis(retryTimes);
            }
            if (priority != null) {
                task.setRetryTimes(priority);
            }
            if (tag != null) {
                task.setExtra(tag);
            }
            if (listeners != null) {
                // setCallback is called once per listener, in the order the listeners were added.
                for (DownloadTask3.TaskCallback listener : listeners) {
                    task.setCallback(listener);
                }
            }

            if (path != null) {
                task.setPath(path,true);
            }
            if (autoRetry != null) {
                task.setForceReDownload(autoRetry);
            }

            // provideId runs only after all settings have been applied to the task.
            task.getTaskMarker().provideId();
        }
        // Runs once, after the loop has finished, and passes the same target that was bound to
        // every task together with the serial flag.
        DownloadEngine.getInstance().enqueue(target, serial);
    }


    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public void prepareAndStart() {
        // reset every task before starting the queue again
        for (DownloadTask3 downloadTask3 : tasks) {
            // All tasks are reset before start applies any settings, so a task is never reset
            // after it has been set up.
            downloadTask3.resetState();
        }
        start();
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSet serialTaskArray(DownloadTask3... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }
}
