/*
 * Builds ThreadPoolExecutors whose threads come from NamedThreadFactory and end after 15 idle
 * seconds. The cached pool grows without a bound, while the queued and fixed pools cap threads at
 * a given size.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

	private static final int KEEP_ALIVE_SECONDS = 15;

	/**
	 * With no core threads and a SynchronousQueue, each task goes straight to an idle thread or a
	 * new one, so the thread count is unbounded.
	 */
	public static ThreadPoolExecutor newCachedPool(String name) {
		return new ThreadPoolExecutor(0, Integer.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory(name));
	}

	public static ThreadPoolExecutor newQueuedPool(int maximumPoolSize, LinkedBlockingQueue<Runnable> workQueue, String name) {
		ThreadPoolExecutor executor = new ThreadPoolExecutor(maximumPoolSize, maximumPoolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, new NamedThreadFactory(name));
		// Lets even core threads time out, so an idle pool shrinks to zero threads.
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}

	public static ThreadPoolExecutor newFixedPool(int maximumPoolSize, String name) {
		// The unbounded queue means the pool never passes maximumPoolSize threads, and extra tasks
		// wait in line.
		return newQueuedPool(maximumPoolSize, new LinkedBlockingQueue<>(), name);
	}

	public static class NamedThreadFactory implements ThreadFactory {
		private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
		private final ThreadGroup group;
		private final AtomicInteger threadNumber = new AtomicInteger(1);
		private final String namePrefix;

		public NamedThreadFactory(String name) {
			group = Thread.currentThread().getThreadGroup();
			namePrefix = HashUtils.formatThreadName(name);
		}

		@Override
		public Thread newThread(Runnable r) {
			// Names are the prefix plus a per-factory counter starting at 1. A stack size of 0
			// asks for the default.
			Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
			// New threads inherit daemon status and priority from the creating thread, so both are
			// reset here.
			if(thread.isDaemon()) {
				thread.setDaemon(false);
			}
			if(thread.getPriority() != Thread.NORM_PRIORITY) {
				thread.setPriority(Thread.NORM_PRIORITY);
			}
			return thread;
		}
	}

}
