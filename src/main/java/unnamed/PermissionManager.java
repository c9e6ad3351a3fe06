/*
 * PermissionManager is a lazily created singleton that wraps one runtime permission request
 * through PermissionUtils and throttles it with timestamps kept in MMKV. The constructor loads two
 * timestamps into memory, and saveTimestamp persists a new one and mirrors it into the matching
 * field. requestPermission runs onGrant at once if the permission is already granted. If a denial
 * was recorded less than a day ago, it instead runs onDeny and opens the settings dialog without
 * requesting. Otherwise it records the ask time and the rationale tip, then requests, and both
 * result callbacks clear the tip before running the caller's callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 权限管理器，用于处理权限请求和存储权限相关的时间戳。
 * 封装了权限请求、设置页跳转的逻辑。
 */
public class PermissionManager {
    /** 单例实例 */
    private static volatile PermissionManager instance;

    /** 内存中缓存的时间戳 */
    private long lastAskTime;

    /** 内存中缓存的时间戳，用于一天内的请求限制 */
    private long lastDeniedTime;

    /** 存储key */
    private static final String storageKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 权限说明的保存与清除
     */
    private final PermissionTipManager rationaleStore;

    public interface PrefKeys {
        String PREF_KEY = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /** 一天的毫秒数 */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 私有构造函数，单例模式
     */
    private PermissionManager() {
        // 获取 MMKV
        MMKV kv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
        // 读取存储的时间戳
        lastAskTime = kv.getLong(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
        // A stored value of 0 means nothing was recorded, which requestPermission treats as no
        // throttle.
        lastDeniedTime = kv.getLong(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
        rationaleStore = new PermissionTipManager();
    }

    /**
     * 获取单例实例
     * @return PermissionManager
     */
    public static PermissionManager getInstance() {
        // Double-checked locking on a volatile field: the unsynchronised check skips the lock once
        // the instance exists, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示提示框引导用户去系统设置页面
     *
     * @param activity 当前Activity
     */
    public static void showSettingsPrompt(PermissionManager manager, Activity activity, String rationale) {
        // This static entry point lets code holding a manager reach the private settings flow with
        // its own rationale text.
        manager.openAppSettings(activity, rationale);
    }

    /**
     * 引导用户去系统设置页面开启权限
     * @param activity 当前触发请求的Activity
     */
    private void openAppSettings(Activity activity, String rationale) {
        // The first runnable runs on confirm: it shows a toast and starts an intent whose data is
        // a URI built from this app's package name. NEW_TASK is added so the intent starts its own
        // task. The second runnable does nothing on cancel.
        PermissionTipDialog2 dialog = new PermissionTipDialog2(activity);
        dialog.showDialog(StringDecoder.decode(new byte[]{},new byte[]{}), rationale, ()->{
            ToastUtils.showLong(StringDecoder.decode(new byte[]{},new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, ()->{});
    }

    /**
     * 从存储中获取指定key的长整型值
     *
     * @param key 存储的键
     * @return 存储的值，如果不存在则返回0
     */
    public long getStoredLong(String key) {
        MMKV kv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Returns 0 when the key is absent, matching the default the constructor uses.
        return kv.getLong(key, 0);
    }

    /**
     * 保存权限说明文本
     *
     * @param info 权限说明文本
     */
    public void recordRationale(String info) {
        // The text goes to the tip manager's showTip; clearRationale undoes it through cancelTip.
        rationaleStore.showTip(info);
    }

    /**
     * 保存当前时间戳到存储中
     *
     * @param key 时间戳对应的键名
     */
    public void saveTimestamp(String key) {
        long now = System.currentTimeMillis();
        MMKV kv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The value is persisted before the memory fields are updated. A key that matches neither
        // decoded name is only persisted, and no field changes.
        kv.putLong(key, now);

        // 更新内存中的时间戳
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            lastAskTime = now;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            lastDeniedTime = now;
        }
    }

    /**
     * 请求权限的主方法
     *
     * @param activity        当前Activity
     * @param rationale       权限说明
     * @param onGrant         权限授予回调
     * @param onDeny          权限拒绝回调
     */
    public void requestPermission(
            final Activity activity,
            final String rationale,
            final Runnable onGrant,
            final Runnable onDeny
    )
    {
        // 1. 如果已经获得了权限，则直接回调
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))) {
            // An already granted permission writes no timestamp and shows no tip.
            onGrant.run();
            return;
        }

        // 2. 如果有理由则使用传入的理由，否则使用默认理由
        final String useRationale = TextUtils.isEmpty(rationale) ? StringDecoder.decode(new byte[]{},new byte[]{}) : rationale;

        // 3. 距上次记录不足一天时，直接走拒绝回调并引导去设置页
        if (lastDeniedTime != 0 && (System.currentTimeMillis() - lastDeniedTime) < PermissionManager.ONE_DAY_MILLIS) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            onDeny.run();
            openAppSettings(activity, useRationale);
            return;
        }

        // 4. 保存时间戳和权限理由
        saveTimestamp(StringDecoder.decode(new byte[]{},new byte[]{}));
        recordRationale(useRationale);

        // 记录请求开始时间
        final long startTime = System.currentTimeMillis();

        // 5. 发起权限请求
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{},new byte[]{})))
                .rationale((transActivity, shouldRequest) -> {
                    // The rationale hook always continues the request at once, without showing any
                    // explanation first.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        // 清除权限理由
                        clearRationale();
                        // 权限已授予，执行授予回调
                        onGrant.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        // 清除权限理由
                        clearRationale();

                        // 请求后500ms内即返回拒绝结果时，引导用户去设置页
                        boolean hasAlwaysDenied = !deniedForever.isEmpty();
                        boolean hasDeniedOnly = !denied.isEmpty();

                        // The prompt needs both forever-denied and ordinary denied entries and a
                        // result within 500ms of startTime. For example, a result after 200ms with
                        // one entry in each list shows the prompt before onDeny runs.
                        if (hasAlwaysDenied && hasDeniedOnly && System.currentTimeMillis() - startTime < 500L) {
                            showSettingsPrompt(PermissionManager.this, activity, useRationale);
                        }

                        // 执行拒绝回调
                        onDeny.run();
                    }
                }).theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * 清除保存的权限理由
     */
    public void clearRationale() {
        // Called from both request outcomes so the tip recorded before the request never outlives
        // it.
        rationaleStore.cancelTip();
    }

}
