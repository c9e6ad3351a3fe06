/*
 * Holds a single Runnable in a public field that callers may replace.
 */
package unnamed;

public class TaskHolder {
    public Runnable task;

    public TaskHolder(Runnable task) {
        this.task = task;
    }
}
