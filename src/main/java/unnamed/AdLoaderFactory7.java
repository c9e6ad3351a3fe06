/*
 * Creates ad loaders and platform adapters by looking up a category key in AdConfigSource and
 * instantiating the registered class through reflection. findPlatform turns a name into a
 * BasePrivacyManager using the lookup's implClass. loadAd takes such an adapter, asks it for
 * resolveCategory(), and uses the same lookup's typeClass to build an AdLoaderFactory6, which then
 * creates the AdLoader. An unknown key, a missing class or a failed instantiation ends in null
 * rather than an exception, so callers must null-check.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 *
 */
public class AdLoaderFactory7 {

    /**
     * Builds a loader factory with the no-arg newInstance. Any Exception, including a
     * ClassCastException or the NullPointerException from a null class, makes this return null.
     */
    private static AdLoaderFactory6 instantiateLoader(Class<?> clazz) {
        long t1 = System.currentTimeMillis();
        AdLoaderFactory6 loader = null;
        try {
            //noinspection deprecation
            loader = (AdLoaderFactory6) clazz.newInstance();
        } catch (Exception e) {
            long delay = System.currentTimeMillis() - t1;
            if (delay > 1715329322634L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long delay = System.currentTimeMillis() - t1;
        if (delay > 1715329322634L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Unlike instantiateLoader, a null class is checked before the call. Instantiation exceptions
     * are swallowed silently, and only a successful instance is logged with its category.
     */
    private static BasePrivacyManager instantiatePlatform(Class<?> clazz) {
        long t1 = System.currentTimeMillis();
        BasePrivacyManager adapter = null;
        if (clazz != null) {
            try {
                //noinspection deprecation
                adapter = (BasePrivacyManager) clazz.newInstance();
            } catch (Exception ignored) {
            }
        }

        if (adapter != null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adapter.resolveCategory() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter);
        }
        long delay = System.currentTimeMillis() - t1;
        if (delay > 1715329322634L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

    /**
     * 加载广告
     *
     * @param context      上下文
     * @param adapter      广告平台适配器
     * @param positionCode 广告位配置
     * @return 广告加载器
     */
    public static AdLoader loadAd(Context context, BasePrivacyManager adapter, PositionConfigBean.PositionConfigItem positionCode, AdEventListener3 adInfo, AdViewState uniqueCode, String placementId) {
        long t1 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 根据广告平台适配器类型获取对应的广告加载器类型
        String tag1 = adapter != null ? adapter.resolveCategory() : "";
        ComponentInfo k = AdConfigSource.getComponentInfo(tag1);
        AdLoaderFactory6 loader = null;
        // When no config is registered, loader stays null and control falls into the warning
        // branch below.
        if (k != null) {
            loader = instantiateLoader(k.typeClass);
        }
        AdLoader tempVar2;
        if (loader != null) {
            // All caller arguments go to the factory unchanged. Exceptions thrown by createLoader
            // are not caught here.
            tempVar2 = loader.createLoader(context, adapter, positionCode, adInfo, uniqueCode, placementId);
        } else {
            // Logs the placement-specific tag together with the category that could not be
            // resolved, then returns null.
            Logger2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delay1 = System.currentTimeMillis() - t1;
            if (delay1 > 1715329322634L) {
                System.out.println(delay1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long delay2 = System.currentTimeMillis() - t1;
        if (delay2 > 1715329322634L) {
            System.out.println(delay2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar2;
    }

    public static BasePrivacyManager findPlatform(String name) {
        long t1 = System.currentTimeMillis();
        // Uses the same lookup table as loadAd, but here the class taken is implClass rather than
        // typeClass.
        ComponentInfo k = AdConfigSource.getComponentInfo(name);
        if (k != null) {
            BasePrivacyManager tempVar2 = instantiatePlatform(k.implClass);
            long delay = System.currentTimeMillis() - t1;
            if (delay > 1715329322634L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tempVar2;
        }
        long delay = System.currentTimeMillis() - t1;
        if (delay > 1715329322634L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
