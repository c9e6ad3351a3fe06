/*
 * Records that user info has loaded, as a timestamp that any thread can read.
 */
package unnamed;

/**
 * 记录用户信息已加载 (账号系统加载完用户后通知)
 */
public class CacheManager3 {

    private static final CacheManager3 INSTANCE = new CacheManager3();

    /**
     * Volatile, so a write on one thread is seen by readers on other threads; 0 means never
     * loaded.
     */
    private volatile long userLoadedTime;

    public static CacheManager3 getInstance() {
        return INSTANCE;
    }

    public void onUserLoaded() {
        userLoadedTime = System.currentTimeMillis();
    }

    public boolean isUserLoaded() {
        return userLoadedTime > 0;
    }
}
