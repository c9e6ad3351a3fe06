/*
 * Extends AdComponent with an async Boolean check and a context-based preload.
 */
package unnamed;

import android.content.Context;

/**
 * 每日标记检查组件: initialize 回调检查结果, preload 预加载
 */
public interface ConfigConstants2 extends AdComponent {
    void initialize(ResponseListener<Boolean> callback);

    void preload(Context context);
}
