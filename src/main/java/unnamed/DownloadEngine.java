/*
 * Looks up the task snapshots bound to a listener in TaskRegistry and starts the origin task of
 * each.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the queued download tasks bound to a listener: all at once, or in their queue order on one thread.
 */
public class DownloadEngine {
    private static final DownloadEngine INSTANCE = new DownloadEngine();

    /**
     * One executor for the whole process, so serial batches from different enqueue calls also run
     * one after another.
     */
    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();

    public static DownloadEngine getInstance() {
        return INSTANCE;
    }

    public void enqueue(EventListener2 listener, boolean serial) {
        // The list is taken on the caller's thread before any task starts, so tasks bound later
        // are not part of this batch.
        final List<DownloadTask3.TaskSnapshot> queued = TaskRegistry.getInstance().boundTo(listener);
        // In parallel mode every start call runs right away on the caller's thread.
        if (!serial) {
            for (DownloadTask3.TaskSnapshot task : queued) {
                task.getOrigin().start();
            }
            return;
        }
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (DownloadTask3.TaskSnapshot task : queued) {
                    task.getOrigin().start();
                }
            }
        });
    }
}
