/*
 * Stores a request and builder through setup, then hands both to the shared TaskRunner on
 * startDownload; subclasses supply the download listener.
 */
package unnamed;

import android.app.Activity;

public abstract class AdFetchTask {

    public AdRequest update;
    public RequestBuilder2 builder;

    public final AdFetchTask setup(RequestBuilder2 builder, AdRequest update) {
        this.update = update;
        this.builder = builder;
        return this;
    }

    public final void startDownload() {
        TaskRunner.getInstance().runTask(update, builder);
    }

    public abstract DownloadListener createListener(AdRequest update, Activity context);

}
