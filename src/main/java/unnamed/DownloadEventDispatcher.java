/*
 * Routes download message snapshots to one process-wide listener, either directly or through a
 * DownloadDispatcher2 built around that listener. setListener replaces the listener and its
 * handler together, and dispatch picks the route by snapshot type. Until a listener is set, or
 * after it is set to null, dispatched snapshots are dropped.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class DownloadEventDispatcher {

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshot);
    }

    /**
     * Both fields are volatile so that dispatch, called on another thread, sees the latest values
     * written by setListener.
     */
    private volatile DownloadDispatcher2 handler;
    private volatile SnapshotListener listener;

    public static DownloadEventDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The nested holder class is initialized only on first access, so INSTANCE is created the
     * first time getInstance is called.
     */
    public static final class InstanceHolder {
        private static final DownloadEventDispatcher INSTANCE = new DownloadEventDispatcher();

        public static DownloadEventDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public void setListener(SnapshotListener listener) {
        this.listener = listener;

        if (listener == null) {
            this.handler = null;
        } else {
            // A new handler is built on every call, so the handler made for an earlier listener is
            // dropped along with it.
            handler = new DownloadDispatcher2(5, listener);
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof TrackingMarker) {
            // TrackingMarker 类型的快照直接交给监听器处理
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else {
            // 其他类型的快照交给 handler 分发
            if (handler != null) {
                handler.dispatch(snapshot);
            }
        }
    }
}
