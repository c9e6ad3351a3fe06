/*
 * Declares a string-keyed Bitmap cache; put reports success as a boolean and keys exposes the
 * stored keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 *
 * Bitmap缓存接口。
 *
 * 提供了添加、获取、删除和清空缓存的方法。
 */

public interface BitmapCache {

    /**
     * 添加一个资源到缓存中。
     */
    boolean put(String url, Bitmap resource);

    /**
     *  根据key从缓存中获取一个资源。
     */
    Bitmap get(String key);

    Bitmap remove(String key);

    Collection<String> keys();

    void clear();
}
