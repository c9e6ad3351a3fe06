/*
 * Answers the two context callbacks by sending the context to AppInfoReporter: detailed info when
 * the context is created, device info once it is ready. A private helper starts an activity as a
 * new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * 提供Activity启动和上下文回调的实现
 */
public class AdLauncher extends AppDelegate implements AdContextListener {
    /**
     * 启动指定的Activity
     *
     * @param context 执行启动操作的上下文
     * @param targetActivity 要启动的目标Activity类
     * @param extrasIntent 可选的额外Intent数据，用于传递给目标Activity
     */
    private void launch(Context context, Class<?> targetActivity, Intent extrasIntent) {
        // The caller's intent is reused so that its extras reach the target, but setClass replaces
        // any component it already named.
        Intent intent = extrasIntent != null ? extrasIntent : new Intent();
        intent.setClass(context, targetActivity);
        // setFlags replaces every flag already on a reused intent with NEW_TASK alone, which a
        // non-activity context needs to start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, intent);
    }

    @Override
    public void onAdContextCreated(Context context) {
        AppInfoReporter.reportDetailedInfo(context);
    }

    @Override
    public void onAdContextReady(Context context) {
        AppInfoReporter.reportDeviceInfo(context);
    }
}
