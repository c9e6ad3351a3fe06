/*
 * Keeps one process-wide instance, created on first use, that holds an application context and
 * hands out one AlarmScheduler per sub-file name. Each scheduler is built for the package name, a
 * separator and the sub-file name, then kept in a map. Later calls with the same name therefore
 * return the same object. Lookup and creation happen together under a lock on that map.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * description ：SharedPreference 缓存
 */
public class SharedPrefsCache {

    /**
     * Created by the first getInstance call; the context passed to later calls is ignored.
     */
    private static SharedPrefsCache instance;

    // SharedPreference文件分隔符
    private static final String keySeparator = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private Context appContext;
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();

    /**
     * The application context is kept where available so that an Activity passed in is not held by
     * the singleton; the given context is used only when getApplicationContext() returns null.
     */
    private SharedPrefsCache(Context context) {
        Context temp = context.getApplicationContext();
        this.appContext = temp != null ? temp : context;
    }

    /**
     * The null check and the assignment are not under a lock.
     */
    public static SharedPrefsCache getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (null == instance) {
            instance = new SharedPrefsCache(context);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322773L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return instance;
    }

    /**
     * 获取SharedPrefs的实例
     *
     * @param subFileName 子文件名称
     * @return SharedPrefs
     */
    public AlarmScheduler getPrefs(String subFileName) {
        // A null or empty name returns null at once without touching the cache.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(subFileName)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1715329322773L) {
                System.out.println(elapsed +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
            return null;
        }
        // Locking the map makes the get-then-put atomic, so two threads asking for the same name
        // receive one shared AlarmScheduler.
        synchronized (cache) {
            AlarmScheduler file;
            try {
                file = cache.get(subFileName);
                if (file == null) {
                    // The name joins the package name, the separator and the sub-file name, so
                    // different sub-files map to distinct names within the same app.
                    file =
                            new AlarmScheduler(
                                    appContext, appContext
                                    .getPackageName() + keySeparator + subFileName
                            );
                    cache.put(subFileName, file);
                }
            } catch (Throwable error) {
                // A failure in construction is timed and then rethrown; nothing is cached for that
                // name, so the next call tries again.
                long failedElapsed = System.currentTimeMillis() - startTime;
                if (failedElapsed > 1715329322773L) {
                    System.out.println(failedElapsed +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                }
                throw error;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1715329322773L) {
                System.out.println(elapsed +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
            return file;
        }
    }
}
