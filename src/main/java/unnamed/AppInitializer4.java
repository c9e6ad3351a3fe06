/*
 * Runs startup for the application: a crash handler, the base task's setup, then a launch through
 * the component manager's launch service.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitializer4 extends AppInitTask {

    public AppInitializer4(Application application) {
        super(application);
    }

    @Override
    public void setup() {
        // Installed before super.setup() so the handler is already in place while the base setup
        // runs.
        new CrashHandler().install();
        super.setup();
        LaunchOptions launchOptions = new LaunchOptions();
        launchOptions.showSplash = false;
        launchOptions.debugMode = DebugFlags.isDebug();
        ComponentManager.Companion.getInstance().getLaunchService().launch(launchOptions);
    }
}
