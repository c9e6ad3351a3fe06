package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器的存储接口。
 */
public interface AdLoaderStore {

    /**
     * 标准化缓存 key。
     *
     * @param key 原始 key
     * @return 标准化后的 key
     */
    String normalizeKey(String key);

    /**
     * 存储一个广告加载器。
     *
     * @param key       key
     * @param keyValues 要存储的值
     */
    void storeLoader(String key, AdLoader keyValues);

    /**
     * [addSubCache 添加子缓存]
     */
    void addSubCache(String key, AdLoaderStore subCache);

    Set<LoaderEntry> getEntries(String ttlKey, boolean setTtl);

    Collection<? extends SortedSet<LoaderEntry>> getSortedGroups();

    Set<LoaderEntry> getEntriesFor(String key);



    /**
     * [findLoader 获取指定key的广告加载器]
     */
    AdLoader findLoader(String keyType, String keyValue, int i);
}
