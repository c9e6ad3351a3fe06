/*
 * Process-wide singleton that keeps one MMKV store per namespace in a map. getMmkv returns a
 * cached store or, on first use of a namespace, initializes MMKV once and opens the store by id.
 * clearAll wipes the data of every cached store but keeps the map entries.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class MmkvCache {

    private static final MmkvCache instance = new MmkvCache();

    private final HashMap<String, MMKV> mmkvCache = new HashMap<>();

    /**
     * Guards initMmkv so MMKV.initialize runs only on its first call.
     */
    private boolean initialized = false;

    private MmkvCache() {

    }

    public static MmkvCache getInstance() {
        return instance;
    }

    public void clearAll() {

        for (String key : mmkvCache.keySet()) {
            if (mmkvCache.containsKey(key)) {

                // 清除数据
                MMKV mmkv = mmkvCache.get(key);
                if (mmkv != null) {
                    // Wipes the store's contents; the store stays in the map and can be reused.
                    mmkv.clearAll();
                }

            }
        }
    }

    public void initMmkv() {
        if (!initialized) {
            // Initializes with the application from Utils.getApp.
            MMKV.initialize(Utils.getApp());
            initialized = true;
        }
    }

    public MMKV getMmkv(String namespace) {

        if (mmkvCache.containsKey(namespace)) {
            MMKV mmkv = mmkvCache.get(namespace);
            // A null entry under this key falls through and is replaced by a freshly opened store.
            if (mmkv != null) {
                return mmkv;
            }
        }

        // 确保MMKV已初始化
        initMmkv();

        MMKV mmkv = MMKV.mmkvWithID(namespace);
        // Only non-null stores are cached, so a failed open is tried again on the next call.
        if (mmkv != null) {
            mmkvCache.put(namespace, mmkv);
        }
        return mmkv;
    }

}
