/*
 * Keeps one static Application, set by init, and returns its application context. getContext
 * throws IllegalStateException until init has run, and init also refreshes StoragePaths with the
 * application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 保存和管理Application的ApplicationContext
 *
 */
public class AppContextHolder {
    // 保存Application
    private static Application application;

    /**
     * 初始化，保存Application
     * @param application Application对象
     */
    public static void init(Application application) {
        // A later init call replaces the stored application.
        AppContextHolder.application = application;
        //初始化存储路径
        StoragePaths.refreshStoragePaths(application);
    }
    
    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext对象
     *
     * @throws IllegalStateException 如果未调用init方法初始化
     */
    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application.getApplicationContext();
    }
}
