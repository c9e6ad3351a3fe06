/*
 * Holds a shared cached thread pool reached through getInstance(), whose nested holder class
 * creates the manager on first use under the JVM's class-initialization locking. execute hands
 * each Runnable to that pool, which reuses idle threads and starts new ones when none is free.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private ExecutorService executor = Executors.newCachedThreadPool();


    public static ThreadPoolManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

        private SingletonHolder() {}

        public static ThreadPoolManager getInstance() {
            return INSTANCE;
        }
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }
}
