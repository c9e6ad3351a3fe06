package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class BaseDialog {
    private ResultCallback2 presenter;
    public UpdateInfo dialogInfo;
    public RequestBuilder2 dialogParams;

    public abstract Dialog createDialog(Activity activity);

    public final void release() {
        ResultCallback2 callback = this.presenter;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public final void showDialog() {
        TaskRunner.getInstance().runTask(this.dialogInfo, this.dialogParams);
    }

    public final void attach(RequestBuilder2 params) {
        this.dialogParams = params;
        this.presenter = params.getCallback();
    }

    public void setDialogInfo(UpdateInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public final void dismiss() {
        ResultCallback2 callback = this.presenter;
        if (callback != null) {
            callback.onResult(this.dialogInfo);
        }
        IgnoredVersionStore.addIgnoredVersion(this.dialogInfo.getVersionCode());
    }
}
