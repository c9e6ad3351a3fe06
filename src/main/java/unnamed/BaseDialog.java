/*
 * Base for dialogs about an offered version: a subclass builds the Dialog, and the shared methods
 * report through the callback taken from the builder in attach, start the download through
 * TaskRunner, or record the version as ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class BaseDialog {
    private ResultCallback2 callback;
    public AdRequest dialogInfo;
    public RequestBuilder2 builder;

    public abstract Dialog createDialog(Activity activity);

    public final void cancel() {
        ResultCallback2 callback = this.callback;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public final void startDownload() {
        TaskRunner.getInstance().runTask(this.dialogInfo, this.builder);
    }

    public final void attach(RequestBuilder2 builder) {
        this.builder = builder;
        this.callback = builder.getCallback();
    }

    public void setDialogInfo(AdRequest dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public final void ignoreVersion() {
        ResultCallback2 callback = this.callback;
        if (callback != null) {
            callback.onResult(this.dialogInfo);
        }
        // dialogInfo must already be set here; unlike the callback, it is not null-checked.
        IgnoredVersionStore.addIgnoredVersion(this.dialogInfo.getVersionCode());
    }
}
