package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 生命周期追踪器
 *
 * <p>核心功能：
 * <ul>
 *   <li>实现 Application.ActivityLifecycleCallbacks 接口</li>
 *   <li>追踪当前前台 Activity（使用 WeakReference 防止内存泄漏）</li>
 *   <li>监听前后台切换，并通过 EventBus 发送事件</li>
 * </ul>
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 当前前台 Activity 的弱引用
     *
     * <p>使用 WeakReference 避免内存泄漏，不阻止 Activity 被 GC 回收。
     */
    private static WeakReference<Activity> currentActivityRef = null;

    /**
     * 会话追踪器
     *
     * <p>仅在配置提供的 URL 非空时创建。
     */
    private final SessionTracker tracker;

    /**
     * 构造函数
     *
     * <p>根据配置中的 URL 决定是否创建 SessionTracker。
     *
     * @param cfg 广告配置对象，可为 null
     */
    public ActivityLifecycleTracker(AdConfig4 cfg) {
        var gdpr = cfg == null ? null : cfg.getGdprUrl();

        // 创建 SessionTracker（URL 为空时不创建）
        this.tracker = TextUtils.isEmpty(gdpr) ? null : new SessionTracker(gdpr);
    }

    /**
     * 记录并更新当前 Activity
     *
     * <p>安全地处理弱引用：
     * <ul>
     *   <li>如果当前引用指向的不是传入的 Activity，清除旧引用</li>
     *   <li>如果引用为空或已被清除，创建新引用</li>
     * </ul>
     *
     * @param activity 要记录的 Activity
     */
    private void recordActivity(Activity activity) {
        // 清除指向其他 Activity 的旧引用
        if (currentActivityRef != null && currentActivityRef.get() != activity) {
            currentActivityRef.clear();
        }

        // 创建新引用（如果需要）
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }
    }

    /**
     * 获取当前前台 Activity
     *
     * <p>返回 WeakReference 中的 Activity 对象，如果已被清除则返回 null。
     *
     * @return 当前前台 Activity，可能为 null
     */
    public static Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    // ==================== 生命周期回调 ====================

    /**
     * 首次创建标志
     *
     * <p>首个 Activity 创建后置为 false。
     */
    private boolean firstResume = true;

    /**
     * Activity 创建回调
     *
     * <p>记录日志和当前 Activity，并转发给 SessionTracker。
     *
     * @param activity           新创建的 Activity
     * @param savedInstanceState 保存的实例状态（未使用）
     */
    @Override
    public void onActivityCreated(Activity activity,   Bundle savedInstanceState) {

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        // 记录当前 Activity
        recordActivity(activity);

        // 转发给 SessionTracker
        if (tracker != null) tracker.onActivityCreated(activity);

        // 清除首次创建标志
        if (firstResume) {
            firstResume = false;
        }
    }

    /**
     * 启动计数器
     *
     * <p>用于追踪 Activity 的启动/停止状态：
     * <ul>
     *   <li>count > 0: 有 Activity 在前台</li>
     *   <li>count = 0: 所有 Activity 都已停止</li>
     * </ul>
     */
    private int startedCount = 0;

    /**
     * Activity 启动回调
     *
     * <p>执行以下操作：
     * <ol>
     *   <li>记录日志和当前 Activity</li>
     *   <li>增加启动计数器</li>
     *   <li>首个 Activity 启动时（count=1）：
     *     <ul>
     *       <li>安排配置刷新</li>
     *       <li>发送进入前台事件</li>
     *       <li>调用 UserService 的 logout</li>
     *     </ul>
     *   </li>
     *   <li>转发给 SessionTracker</li>
     * </ol>
     *
     * @param activity 启动的 Activity
     */
    @Override
    public void onActivityStarted(Activity activity) {

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        // 记录当前 Activity
        recordActivity(activity);

        // 第一个 Activity 启动时（App 从后台切换到前台）
        startedCount++;
        if (startedCount == 1) {
            // 安排配置刷新
            ConfigManager.getInstance().refreshIfNeeded();
            // 发送进入前台事件
            EventBus.getDefault().post(new IntOption(1));
            ComponentRegistry.get(UserService.class).logout();
        }

        // 转发给 SessionTracker
        if (tracker != null) tracker.onActivityStarted(activity, startedCount);
    }

    /**
     * Activity 停止回调
     *
     * <p>执行以下操作：
     * <ol>
     *   <li>减少启动计数器</li>
     *   <li>最后一个 Activity 停止时（count=0）发送进入后台事件</li>
     *   <li>转发给 SessionTracker</li>
     * </ol>
     *
     * @param activity 停止的 Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {

        // 最后一个 Activity 停止时（App 从前台切换到后台）
        startedCount--;
        if (startedCount == 0) {
            // 发送进入后台事件
            EventBus.getDefault().post(new IntOption(2));
        }

        // 转发给 SessionTracker
        if (tracker != null) tracker.onActivityPaused(activity, startedCount);
    }

    /**
     * Activity 恢复回调
     *
     * <p>执行以下操作：
     * <ol>
     *   <li>记录日志和当前 Activity</li>
     *   <li>交由 NoticeManager 检查并显示对话框</li>
     * </ol>
     *
     * @param activity 恢复的 Activity
     */
    @Override
    public void onActivityResumed(Activity activity) {

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        // 记录当前 Activity
        recordActivity(activity);

        // 检查并显示对话框
        NoticeManager.checkAndShowDialog(activity);
    }

    /**
     * Activity 暂停回调
     *
     * @param activity 暂停的 Activity（未使用）
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // 空实现，当前无需处理
    }

    /**
     * Activity 销毁回调
     *
     * <p>清除对该 Activity 的弱引用，避免悬空引用。
     *
     * @param activity 销毁的 Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // 清除指向被销毁 Activity 的引用
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            currentActivityRef.clear();
        }
    }

    /**
     * Activity 状态保存回调
     *
     * @param activity           保存状态的 Activity（未使用）
     * @param savedInstanceState 要保存的状态（未使用）
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        // 空实现，当前无需处理
    }
}
