/*
 * Routes download message snapshots to a fixed set of workers. While a snapshot id still has work
 * pending, later snapshots with that id go to the same worker, and new ids go to an idle or
 * least-loaded worker. Each worker runs the shared listener on its own executor and then drops the
 * id from its pending list. All pending lists are read and changed under the lock on the workers
 * list.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class DownloadDispatcher2 {
    private final DownloadEventDispatcher.SnapshotListener callback;
    private final List<Worker> workers;

    public class Worker {
        /**
         * Holds one entry per snapshot that is queued but not yet delivered. An id appears once
         * for each such snapshot, and each delivery removes one occurrence.
         */
        private final List<Integer> pendingIds = new ArrayList();
        private final Executor executor;

        public Worker(int index) {
            // Each worker owns its own executor, created with a size of 1 and a name that carries
            // the worker index.
            this.executor = ThreadPools.newFixedPool(1, "Flow-" + index);
        }

        public void enqueue(final MessageSnapshot messageSnapshot) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    DownloadDispatcher2.getCallback(DownloadDispatcher2.this).onSnapshot(messageSnapshot);
                    synchronized (DownloadDispatcher2.this.workers) {
                        // The pending entry is removed only after the listener returns. Until
                        // then, later snapshots with the same id keep being routed to this worker.
                        // The removal uses the same lock that dispatch holds.
                        DownloadDispatcher2.Worker.getPendingIds(DownloadDispatcher2.Worker.this).remove(Integer.valueOf(messageSnapshot.getId()));
                    }
                }
            });
        }

        public static List getPendingIds(Worker worker) {
            return worker.pendingIds;
        }

        public void addId(int i) {
            this.pendingIds.add(Integer.valueOf(i));
        }
    }

    public static DownloadEventDispatcher.SnapshotListener getCallback(DownloadDispatcher2 downloadDispatcher2) {
        return downloadDispatcher2.callback;
    }

    public DownloadDispatcher2(int workerCount, DownloadEventDispatcher.SnapshotListener snapshotListener) {
        this.callback = snapshotListener;
        this.workers = new ArrayList();
        for (int i = 0; i < workerCount; i++) {
            this.workers.add(new Worker(i));
        }
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        Worker worker;
        Worker worker2 = null;
        try {
            synchronized (this.workers) {
                // First looks for a worker that already has this id pending, so that the id stays
                // on that worker.
                int id = messageSnapshot.getId();
                Iterator<Worker> it = this.workers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        worker = null;
                        break;
                    }
                    worker = it.next();
                    if (Worker.getPendingIds(worker).contains(Integer.valueOf(id))) {
                        break;
                    }
                }
                worker2 = worker;
                if (worker == null) {
                    // When no worker holds the id, the first worker with nothing pending is taken;
                    // otherwise the one with the fewest pending, with the earliest winning ties.
                    // Example: for pending sizes 3, 1, 2, i becomes 3 at the first worker and 1 at
                    // the second, and 2 is not smaller, so the second worker is chosen.
                    int i = 0;
                    for (Worker worker3 : this.workers) {
                        if (Worker.getPendingIds(worker3).size() <= 0) {
                            worker2 = worker3;
                            break;
                        } else if (i == 0 || Worker.getPendingIds(worker3).size() < i) {
                            i = Worker.getPendingIds(worker3).size();
                            worker2 = worker3;
                        }
                    }
                }
                // The id is recorded inside the lock before the snapshot is queued, so a
                // concurrent dispatch of the same id finds it. At least one worker must exist,
                // because the chosen worker is used without a null check.
                worker2.addId(id);
            }
        } finally {
            worker2.enqueue(messageSnapshot);
        }
    }
}
