/*
 * Contract for components that are initialized with the app's Application instance.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer {

    /**
     * 初始化
     */
    void initWithApplication(Application application);

}
