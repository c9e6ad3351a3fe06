/*
 * Components get the Application through init, whose default only passes it to setApplication;
 * getApplication and getContext return whatever the implementation stores.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** A component of the SDK that ComponentRegistry creates and starts with the Application. */
public interface AdComponent {
    default void init(Application application) {
        setApplication(application);
    }

    Application getApplication();

    void setApplication(Application application);

    Context getContext();
}
