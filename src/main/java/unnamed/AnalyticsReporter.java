/*
 * Forwards analytics events to the statistics provider from ComponentManager. Only events in a
 * whitelist get through, and when a reflective field probe succeeds each event's JSON attributes
 * gain an extra integer entry. The probe runs once and its result is cached per instance.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AnalyticsReporter implements EventTracker2 {

    /**
     * 上报白名单
     */
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});

    /**
     * 可用性缓存
     */
    private Boolean featureCache = null;

    /**
     * 可用性判断
     */
    private boolean isFeatureAvailable() {
        // 有缓存直接返回缓存
        if (featureCache != null) {
            // Null means not yet probed; once set, the reflection check never runs again for this
            // instance.
            return featureCache;
        }
        // 检测字段是否存在
        try {
            Messages2.Levels.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            featureCache = true;
        } catch (Throwable e) {
            featureCache = false;
        }

        return featureCache;
    }

    /**
     * 跟踪上报事件
     *
     * @param context   context 对象
     * @param event     事件名称
     * @param eventVals 事件属性
     */
    @Override
    public void trackEvent(Context context, String event, JSONObject eventVals) {
        // 是否在上报白名单内
        if (!allowedEvents.contains(event)) {
            return;
        }

        // 可用时补充事件属性
        try {
            if (isFeatureAvailable()) {
                if (eventVals != null) {
                    // The entry is written in place on the caller's JSONObject, and any exception
                    // from the probe or the put is swallowed, so the event is still tracked.
                    eventVals.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            }
        } catch (Throwable ignored) {
        }

        ComponentManager.Companion.getInstance().getStatisticsProvider().track(event, eventVals);
    }
}
