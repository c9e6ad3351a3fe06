/*
 * Base for setup units: each subclass holds the Application passed at construction and does its
 * own work in setup().
 */
package unnamed;

import android.app.Application;

public abstract class AppModule {

    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public abstract void setup();
}
