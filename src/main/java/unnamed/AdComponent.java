package unnamed;

import android.app.Application;
import android.content.Context;

/** A component of the SDK that ComponentRegistry creates and starts with the Application (init). */
public interface AdComponent {
    void init(Application application);

    Application getApplication();

    Context getContext();
}
