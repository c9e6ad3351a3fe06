package unnamed;

import android.app.Activity;

public abstract class AbstractDownloadNotifier {

    public UpdateInfo update;
    public RequestBuilder2 config;

    public final AbstractDownloadNotifier setup(RequestBuilder2 config, UpdateInfo update) {
        this.update = update;
        this.config = config;
        return this;
    }

    public final void register() {
        TaskRunner.getInstance().runTask(update, config);
    }

    public abstract DownloadListener createListener(UpdateInfo update, Activity context);

}
