/*
 * Holds the last request-frequency settings in static fields, all four replaced at once by update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The request-frequency rules the global ad config last gave (AdConfigManager2.fetchRemoteConfig). */
public final class TimedTaskManager {
    private static int freqTime;
    private static int freqAdIdCeil;
    private static int fillSkipRate;
    private static List<String> fillAudience = new ArrayList<>();

    private TimedTaskManager() {
    }

    /** Takes the window (freqTime), the most requests of one ad id in it, the fill skip rate and its audiences. */
    public static synchronized void update(int time, int adIdCeil, int skipRate, List<String> audience) {
        // update is synchronized, so one caller at a time writes the four values together.
        freqTime = time;
        freqAdIdCeil = adIdCeil;
        fillSkipRate = skipRate;
        // A null audience becomes an empty list, and a given list is copied, so later changes by
        // the caller do not reach the stored one.
        fillAudience = audience == null ? new ArrayList<>() : new ArrayList<>(audience);
    }
}
