/*
 * Holds one process-wide map from string keys to AdSourceIDConfig entries, filled from
 * AdPositionCache.loadAdSourceConfigs(). init creates the single instance on its first call and
 * replaces that instance's map on every call. refresh simply re-runs init, and reset empties the
 * current map before refreshing. getInstance throws IllegalStateException until init, refresh or
 * reset has run once, so one of them must come before any lookup. getConfigs and getConfig
 * tolerate a null map, returning an empty map or null. Nothing synchronizes the static instance or
 * its map.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/***
 * 配置管理类
 */
public class AdSourceConfigManager {
    /**
     * Created only by init, which refresh and reset both reach; getInstance never creates it.
     */
    private static AdSourceConfigManager mInstance;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts as an empty HashMap and is then replaced by whatever
     * AdPositionCache.loadAdSourceConfigs() returns on each init.
     */
    private Map<String, AdSourceIDConfig> configs;

    private AdSourceConfigManager() {
        this.configs = new HashMap<>();
    }

    public static AdSourceConfigManager getInstance() {
        long st = System.currentTimeMillis();
        if (mInstance == null) {
            final IllegalStateException ret = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - st;
            if(dur > 1715329322616L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw ret;
        }
        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322616L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mInstance;
    }

    /**
     * 初始化配置管理
     */
    @Deprecated
    public static void init(Context context) {
        // The context argument is never read, which is why refresh can pass null.
        long st = System.currentTimeMillis();
        if (mInstance == null) {
            mInstance = new AdSourceConfigManager();
        }
        // The map is replaced, not merged, so keys missing from the new load disappear. A caller
        // still holding the previous map from getConfigs keeps that old object.
        mInstance.configs = AdPositionCache.loadAdSourceConfigs();

        Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + mInstance.configs.toString());

        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322616L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * 重置配置管理器
     */
    public static void reset() {
        long st = System.currentTimeMillis();
        // Clearing first empties the old map object, which any caller still holding it from
        // getConfigs will see. With no instance yet, refresh below creates one.
        if (mInstance != null) {
            mInstance.configs.clear();
        }
        AdSourceConfigManager.refresh();

        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322616L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void refresh() {
        long st = System.currentTimeMillis();
        init(null);

        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322616L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live internal map, not a copy, so changes made by callers affect later getConfig
     * lookups. For a null map a new empty map is returned on each call, and anything written into
     * it is lost.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long st = System.currentTimeMillis();
        if (this.configs == null) {
            final HashMap<String, AdSourceIDConfig> ret = new HashMap<>();
            long dur = System.currentTimeMillis() - st;
            if(dur > 1715329322617L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322617L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.configs;
    }

    public AdSourceIDConfig getConfig(String key) {
        long st = System.currentTimeMillis();
        if (null == this.configs) {
            long dur = System.currentTimeMillis() - st;
            if(dur > 1715329322617L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key returns null. A key mapped to null also returns null from get, so callers
        // cannot tell the two apart. Example: getConfig("x") with no "x" entry gives null.
        if (!this.configs.containsKey(key)) {
            long dur = System.currentTimeMillis() - st;
            if(dur > 1715329322617L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final AdSourceIDConfig ret = this.configs.get(key);
        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322617L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
