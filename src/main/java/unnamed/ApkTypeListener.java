package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 广点通 APK 类型监听器
 */
public interface ApkTypeListener {

    /**
     * 类型确定后回调
     *
     * @param finalType 最终类型
     */
    public void onTypeFound(GdtApkType.Type finalType);

    /**
     * 类型变化回调
     *
     * @param newStatus 新的类型
     */
    public void onTypeChanged(GdtApkType.Type newStatus);
}
