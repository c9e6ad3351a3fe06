package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ConnectionStatusListener extends BaseFilter {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public ConnectionStatusListener() {
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    @Override
    public boolean handleEvent(BaseTask baseTask) {
        if (baseTask instanceof DownloadServiceConnectChangedEvent) {
            this.connectStatus = ((DownloadServiceConnectChangedEvent)baseTask).getStatus();
            if (this.connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                this.onConnected();
            } else {
                this.onDisconnected();
            }
        }

        return false;
    }
}
