package unnamed;

import android.app.Activity;

public abstract class AdFetchTask {

    public UpdateInfo position;
    public RequestBuilder2 config;

    public final AdFetchTask setup(RequestBuilder2 config, UpdateInfo position) {
        this.position = position;
        this.config = config;
        return this;
    }

    public final void register() {
        TaskRunner.getInstance().runTask(position, config);
    }

    public abstract DownloadListener loadAd(UpdateInfo position, Activity context);

}
