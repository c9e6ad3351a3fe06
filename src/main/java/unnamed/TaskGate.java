/*
 * Holds tasks back while blocking keys are registered and runs them once all keys are gone. It
 * also tracks an active flag, backed by a SessionTimer, with change listeners. Key and task
 * changes are all handed to ThreadUtils2.dispatchOnMain, so they are applied in the order that
 * dispatcher runs them. setActive, by contrast, notifies listeners on the caller's thread.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskGate {
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> keys = new CopyOnWriteArrayList<>();
    private final List<BooleanListener<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private final SessionTimer state = new SessionTimer();

    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * TaskGate lazily.
     */
    public static class InstanceHolder {
        private static final TaskGate INSTANCE = new TaskGate();

        private InstanceHolder() {
        }

        public static TaskGate getInstance() {
            return INSTANCE;
        }
    }

    public static TaskGate getInstance() {
        return InstanceHolder.getInstance();
    }

    // Runs the queued tasks once the last blocking key has been removed.
    private void removeKey(String key) {
        keys.remove(key);
        if (keys.isEmpty()) {
            for (Runnable runnable : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                runnable.run();
            }
            pendingTasks.clear();
        }
    }

    private void addKey(String key) {
        // Null keys are ignored and duplicates are stored once, so a single removeKey releases a
        // key however often it was added.
        if (key != null) {
            if (this.keys.contains(key)) {
                return;
            }
            this.keys.add(key);
        }
    }

    // Queues the task while other keys are still pending, otherwise runs it right away.
    private void runOrQueue(String key, Runnable task) {
        // A task whose own key is still registered is not blocked by it. For example, with keys
        // [a], runWhenReady("a", t) runs t at once, while runWhenReady("b", u) queues u until a is
        // removed.
        if (!keys.isEmpty() && !keys.contains(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            pendingTasks.add(task);
        } else {
            task.run();
        }
    }

    public void addKeyAsync(String key) {
        ThreadUtils2.dispatchOnMain(() -> addKey(key), false);
    }

    public void setActive(boolean active) {
        state.needsRefresh = active;
        if (active) {
            state.start();
        } else {
            state.reset();
        }
        for (BooleanListener<Boolean> listener : this.listeners) {
            listener.onChanged(active);
        }
    }

    public boolean isActive() {
        // The timer is refreshed before the flag is read, so an expired session can change the
        // result without setActive being called.
        state.refreshIfExpired();
        return state.needsRefresh;
    }

    public void removeListener(BooleanListener<Boolean> listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    public void removeKeyAsync(String key) {
        ThreadUtils2.dispatchOnMain(() -> removeKey(key), false);
    }

    public void addListener(BooleanListener<Boolean> listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public void runWhenReady(String key, Runnable task) {
        ThreadUtils2.dispatchOnMain(() -> runOrQueue(key, task), false);
    }

    private TaskGate() {
    }
}
