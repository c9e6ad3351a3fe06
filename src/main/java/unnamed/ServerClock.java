/*
 * Gives a server-aligned clock. Calibrate stores the offset between a server timestamp and the
 * monotonic elapsedRealtime, and now adds that offset back. Until the first calibration, now
 * returns the device wall clock.
 */
package unnamed;

import android.os.SystemClock;

public class ServerClock {

    private static volatile ServerClock instance;
    private long offset;
    private boolean calibrated;

    private ServerClock() {

    }

    public static ServerClock getInstance() {
        if (instance == null) {
            synchronized (ServerClock.class) {
                if (instance == null) {
                    instance = new ServerClock();
                }
            }
        }
        return instance;
    }

    public synchronized long calibrate(long serverTimeMillis) {
        // tPhone + offset = tServer
        offset = serverTimeMillis - SystemClock.elapsedRealtime();
        calibrated = true;
        return serverTimeMillis;
    }

    public synchronized long now() {
        if (!calibrated) return System.currentTimeMillis(); // fallback
        return offset + SystemClock.elapsedRealtime();
    }
}
