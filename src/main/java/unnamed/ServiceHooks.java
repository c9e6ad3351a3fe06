/*
 * Lifecycle callbacks matching Android Service's bind, start-command and destroy events.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceHooks {
    IBinder onBind(Intent intent);

    void onDestroy();

    void onStartCommand(final Intent intent, int flags, int startId);
}
