/*
 * setBuilder must come before any other call, since every method reads the builder. onResponse
 * runs the builder's parser and checker, then posts either noUpdate or hasUpdate to the main
 * handler; a throwable from parsing or checking goes to onError. The callback's start and error
 * notices are posted to the main thread too, and a null callback is skipped at every stage.
 */
package unnamed;

import android.app.Activity;

/**
 * 检查更新的流程: 解析响应, 判断是否需要更新, 弹出更新提示或直接下载; 各阶段转给检查回调
 */
public class LifecycleForwarder {

    private RequestBuilder2 builder;

    public void setBuilder(RequestBuilder2 builder) {
        this.builder = builder;
    }

    /** 检查开始 */
    public void onStart() {
        ResultCallback2 callback = builder.getCallback();
        if (callback != null) {
            MainThreadHelper.getMainHandler().post(callback::onStart2);
        }
    }

    public void onResponse(String response) {
        try {
            AdRequest update = builder.getUpdateParser().resolve(response);
            // A null parse result and a failed check are treated alike, as no update.
            if (update == null || !builder.getUpdateChecker().check(update)) {
                MainThreadHelper.getMainHandler().post(this::noUpdate);
            } else {
                MainThreadHelper.getMainHandler().post(() -> hasUpdate(update));
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void onError(Throwable t) {
        UpdateLogger.logError(t, "check update failed");
        ResultCallback2 callback = builder.getCallback();
        if (callback != null) {
            MainThreadHelper.getMainHandler().post(() -> callback.onError2(t));
        }
    }

    private void noUpdate() {
        ResultCallback2 callback = builder.getCallback();
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void hasUpdate(AdRequest update) {
        ResultCallback2 callback = builder.getCallback();
        if (callback != null) {
            callback.onUpdate(update);
        }
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        // Without a matching strategy or a live top activity, no prompt is shown and the update
        // goes straight to TaskRunner.runTask.
        if (builder.getStrategy().matches(update) && MainThreadHelper.isActivityAlive(activity)) {
            BaseDialog prompt = builder.getCheckDialog();
            prompt.attach(builder);
            prompt.setDialogInfo(update);
            DialogUtil.show(prompt.createDialog(activity));
        } else {
            TaskRunner.getInstance().runTask(update, builder);
        }
    }
}
