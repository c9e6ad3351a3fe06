/*
 * Tracks whether the download service is connected. callback receives download events, and only
 * connection-change events update the stored status and call the subclass's onConnected or
 * onDisconnected.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ConnectionStatusListener extends IDownloadListener {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public ConnectionStatusListener() {
    }

    /**
     * Stays null until the first connection-change event arrives, because the field has no initial
     * value.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    @Override
    public boolean callback(IDownloadEvent baseTask) {
        if (baseTask instanceof DownloadServiceConnectChangedEvent) {
            this.connectStatus = ((DownloadServiceConnectChangedEvent)baseTask).getStatus();
            // Any status other than connected routes to onDisconnected.
            if (this.connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                this.onConnected();
            } else {
                this.onDisconnected();
            }
        }

        // Every event, whether handled or not, gets the same false result.
        return false;
    }
}
