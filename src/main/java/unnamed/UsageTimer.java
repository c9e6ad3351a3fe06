/*
 * Counts the seconds the app is in use and reports the total through ApiClient2. resume starts a
 * one-minute tick on the Handler, each tick folds the seconds since the last mark into
 * totalSeconds, and pause folds in the last stretch and forces a report. The single instance is
 * built lazily in SingletonHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class UsageTimer {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int REPORT_INTERVAL_SEC = 60;
    private long totalSeconds = 0;
    private long startElapsedMillis = 0;

    private final Runnable tickRunnable = () -> onTick();
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads SingletonHolder,
     * so that thread must have one, and ticks run on it.
     */
    private final Handler handler = new Handler();

    private UsageTimer() {

    }

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable,60 * 1000);
    }

    private boolean isTodayUser() {
        UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.createTime);
        }
        return false;
    }

    private void reportUsage(boolean forceReport) {
        // Outside pause, a report waits until at least 59 seconds have built up; one full
        // 60-second tick adds 60, and 60 >= 59 triggers it.
        if (forceReport || totalSeconds >= (REPORT_INTERVAL_SEC - 1)) {
            try {
                int currentSeconds = (int) totalSeconds;
                ApiClient2.getInstance().setStatus(isTodayUser(), currentSeconds, response -> onReportSuccess(currentSeconds, response), error -> onReportError(currentSeconds, error));
            } catch (Exception e) {
                // a failed report is ignored; the seconds stay counted for the next one
            }
        }
    }

    public void pause(){
        handler.removeCallbacksAndMessages(null);
        updateUsage(true);
    }

    public void resume(){
        handler.removeCallbacksAndMessages(null);
        updateUsage(false);
    }

    private void onReportSuccess(int currentSeconds, JSONObject response) {
        // Only the seconds that were sent are subtracted: 65 sent while 12 more accrued leaves 77
        // - 65 = 12 for the next report.
        totalSeconds -= currentSeconds;
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void onReportError(int currentSeconds, VolleyError error) {
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void updateUsage(boolean prepareReport) {
        // A zero start means timing is stopped, as after pause; the first call only sets the mark
        // and schedules a tick, counting nothing.
        if (startElapsedMillis == 0) {
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            startElapsedMillis = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        long elapsedMillis = SystemClock.elapsedRealtime() - startElapsedMillis;
        int elapsedSeconds = (int) elapsedMillis / 1000;
        // Gaps below zero or above 300 seconds (five report intervals) are discarded: the mark is
        // reset and nothing is added or reported.
        if (elapsedSeconds < 0 || elapsedSeconds > REPORT_INTERVAL_SEC * 5) {
            startElapsedMillis = SystemClock.elapsedRealtime();
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        totalSeconds += elapsedSeconds;
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;

        if (prepareReport) {
            // Pausing clears the mark so the next resume starts a fresh interval instead of
            // counting the paused time.
            startElapsedMillis = 0;
        } else {
            startElapsedMillis = SystemClock.elapsedRealtime();
            scheduleTick();
        }

        if ( !AppPrefs.getInstance().hasStoredValue()) {
            return;
        }

        reportUsage(prepareReport);
    }

    private void onTick() {
        updateUsage(false);
    }

    public static class SingletonHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}
