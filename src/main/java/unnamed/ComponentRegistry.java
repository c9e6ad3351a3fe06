/*
 * Keeps AdComponent types in two steps: register records a class under a key, initAll creates one
 * instance per recorded class and initializes it, and get returns the instance stored under a
 * class's canonical name. Both maps are static HashMaps with no locking. Every register call must
 * come before the first initAll that stores an instance.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {

    private static final Map<String, Class<?>> classMap = new HashMap<>();
    private static final Map<String, AdComponent> instanceMap = new HashMap<>();

    /**
     * A repeated key replaces the earlier class.
     */
    public static void register(String key, Class<?> clz) {
        // 保存class
        long start = System.currentTimeMillis();
        classMap.put(key, clz);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329323026L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initAll(Application app) {
        long start = System.currentTimeMillis();
        // Once any instance is stored, later calls return here, so classes registered afterwards
        // are never instantiated.
        if (!instanceMap.isEmpty()) {
            // 已初始化
            long duration2 = System.currentTimeMillis() - start;
            if (duration2 > 1715329323026L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classMap.entrySet()) {
            String key = entry.getKey();
            Class<?> clz = entry.getValue();
            AdComponent component = null;
            try {
                // Needs an accessible no-argument constructor. On failure the class is logged and
                // skipped.
                component = (AdComponent) clz.newInstance();
            } catch (Exception e) {
                Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clz +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (component != null) {
                // init sits outside the try, so an exception here escapes initAll and leaves
                // earlier instances stored, and later calls then return early.
                component.init(app);
                instanceMap.put(key, component);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329323026L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends AdComponent> T get(Class<T> clazz) {
        long start = System.currentTimeMillis();
        // A component is found only if it was registered under exactly its canonical name. The
        // cast to T is unchecked.
        AdComponent component = instanceMap.get(clazz.getCanonicalName());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329323026L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) component;
    }
}
