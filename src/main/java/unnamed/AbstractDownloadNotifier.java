package unnamed;

import android.app.Activity;

public abstract class AbstractDownloadNotifier {

    public UpdateInfo update;
    public RequestBuilder2 builder;

    public final AbstractDownloadNotifier setup(RequestBuilder2 builder, UpdateInfo update) {
        this.update = update;
        this.builder = builder;
        return this;
    }

    public final void startDownload() {
        TaskRunner.getInstance().runTask(update, builder);
    }

    public abstract DownloadListener createListener(UpdateInfo update, Activity context);

}
