/*
 * Singleton list of task snapshots; add, lookup by id and listener queries all lock on the list
 * itself, and boundTo hands back a new list, never the live one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The download tasks queued to run: a task joins when it is put in the queue (its task marker hands out its id),
 * and is found again by its id or by the listener it is bound to.
 */
public class TaskRegistry {
    private static final TaskRegistry INSTANCE = new TaskRegistry();

    private final List<DownloadTask3.TaskSnapshot> tasks = new ArrayList<>();

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    public void add(DownloadTask3.TaskSnapshot task) {
        synchronized (tasks) {
            // A snapshot equal to one already present is skipped, so adding it twice keeps one
            // entry.
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
    }

    public DownloadTask3.TaskSnapshot get(int id) {
        synchronized (tasks) {
            // Linear scan in insertion order; the first snapshot whose origin has the id wins, and
            // null means none matched.
            for (DownloadTask3.TaskSnapshot task : tasks) {
                if (task.getOrigin().getId() == id) {
                    return task;
                }
            }
        }
        return null;
    }

    public List<DownloadTask3.TaskSnapshot> boundTo(EventListener2 listener) {
        List<DownloadTask3.TaskSnapshot> bound = new ArrayList<>();
        synchronized (tasks) {
            for (DownloadTask3.TaskSnapshot task : tasks) {
                if (task.isBoundTo(listener)) {
                    bound.add(task);
                }
            }
        }
        return bound;
    }
}
