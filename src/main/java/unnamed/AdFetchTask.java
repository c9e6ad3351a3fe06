package unnamed;

import android.app.Activity;

public abstract class AdFetchTask {

    public AdRequest position;
    public RequestBuilder2 config;

    public final AdFetchTask setup(RequestBuilder2 config, AdRequest position) {
        this.position = position;
        this.config = config;
        return this;
    }

    public final void register() {
        TaskRunner.getInstance().runTask(position, config);
    }

    public abstract DownloadListener loadAd(AdRequest position, Activity context);

}
