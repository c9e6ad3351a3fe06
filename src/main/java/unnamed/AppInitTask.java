/*
 * Startup module whose setup initialises the provider held by the ComponentManager singleton.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitTask extends AppModule {
    public AppInitTask(Application application) {
        super(application);
    }

    @Override
    public void setup() {
        ComponentManager.Companion.getInstance().getProvider().init();
    }
}
