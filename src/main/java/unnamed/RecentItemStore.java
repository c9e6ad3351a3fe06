/*
 * Keeps a newest-first list of AdData2 items as one JSON array under a single key in an MMKV
 * store. addItem hands each insertion to a thread pool. There the whole list is read and parsed
 * with fastjson, the item is put at the front, and the list is serialised and written back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecentItemStore {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null when the store is unavailable, the key holds nothing, or the stored JSON fails
     * to parse; callers treat null as an empty list.
     */
    private static List<AdData2> loadList() {
        MMKV mmkv = MmkvCache.getInstance().getMmkv(storeName);
        if (mmkv == null) {
            return null;
        }
        List<AdData2> cachedList = null;
        try {
            String jsonString = mmkv.decodeString(listKey, "");
            if (!TextUtils.isEmpty(jsonString)) {
                cachedList = JSON.parseArray(jsonString, AdData2.class);
            }
        } catch (Exception ignored) {
        }
        return cachedList;
    }

    /**
     * The list has no size limit, and every call rewrites the full array.
     */
    private static void prependItem(AdData2 item) {
        List<AdData2> cachedList = loadList();
        if (cachedList == null) {
            cachedList = new ArrayList<>();
        }
        cachedList.add(0, item);
        saveList(cachedList);
    }

    private static void saveList(List<AdData2> adDataList) {
        MMKV mmkv = MmkvCache.getInstance().getMmkv(storeName);
        if (mmkv == null) {
            return;
        }
        mmkv.encode(listKey, JSON.toJSONString(adDataList));
    }

    public static class InstanceHolder {
        private static final RecentItemStore instance = new RecentItemStore();

        private InstanceHolder() {
        }

        public static RecentItemStore getInstance() {
            return instance;
        }
    }

    public static RecentItemStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns before the item is written, because the write happens later on a pool thread.
     */
    public void addItem(AdData2 item) {
        ThreadPoolManager.getInstance().execute(() -> prependItem(item));
    }

    private RecentItemStore() {
        MmkvCache.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
