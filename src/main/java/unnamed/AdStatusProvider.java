package unnamed;

import android.content.Context;

/**
 * 广告状态接口
 */
public interface AdStatusProvider extends AdComponent {

    /**
     * 请求广告状态接口
     */
    void requestAdState(Context context, LoadCallback2<Boolean> callback);

    /**
     * 获取广告状态
     */
    int getAdStatus(Context context);

    /**
     * 获取单日最大展示次数
     */
    int getShowLimit(Context context);

    /**
     * 获取代码位ID
     */
    String getPlacementId();
}
