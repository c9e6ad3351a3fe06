/*
 * Process-wide wrapper around one cached thread pool: getInstance returns the single TaskExecutor,
 * and execute or submit hand a Runnable to its pool without waiting for it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    /**
     * Cached pool: idle threads are reused, new ones are made when none is free, and threads idle
     * for 60 seconds are removed, so thread count is unbounded under load.
     */
    private final ExecutorService executor;

    private TaskExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first used, and JVM class-initialization
     * locking makes that happen once even across threads.
     */
    public static class SingletonHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private SingletonHolder() {
        }

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            {
                TaskExecutor instance = INSTANCE;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329323040L) {
                    System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return instance;
            }
        }
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        {
            TaskExecutor instance = SingletonHolder.getInstance();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329323040L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Returns at once; exceptions from task surface on the pool thread, not here, and a null task
     * makes execute throw NullPointerException.
     */
    public void submit(Runnable task) {
        long startTime = System.currentTimeMillis();
        {
            executor.execute(task);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329323040L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        {
            TaskExecutor.getInstance().submit(task);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329323040L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
