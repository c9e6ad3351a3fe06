/*
 * Joins the app startup sequence by creating a DailyFlagChecker in init and forwarding initialize
 * and preload to it. Init must run first, or those two calls reach a null delegate.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer3 extends AppDelegate implements ConfigConstants2 {

    private DailyFlagChecker delegate;

    @Override
    public void init(Application application) {
        super.init(application);
        delegate = new DailyFlagChecker();
    }

    @Override
    public void initialize(ResponseListener<Boolean> callback) {
        delegate.initialize(callback);
    }

    @Override
    public void preload(Context application) {
        delegate.preload(application);
    }
}
