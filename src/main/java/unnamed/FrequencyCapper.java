/*
 * Tracks keys that reported a limit result during the current calendar day, then rejects sends for
 * those keys in a configured percentage of calls. configure must run first with a non-empty list,
 * because logWithCode and send both return early while the capper is disabled. logWithCode marks
 * or unmarks a key in the shared visitedKeys set, and send checks that set for its value.
 * resetIfNewDay runs before each of these uses and empties the set when the day of month changes.
 * Every mark, unmark and send decision on a marked key is also reported through EventRouter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FrequencyCapper implements StatLogger {
    /**
     * Result code that marks a key in logWithCode when it comes with limitReason.
     */
    private final int FREQUENCY = 20001;
    private final String limitReason = StringDecoder.decode(new byte[]{}, new byte[]{});
    private List<String> keysList;
    private int sampleRate;
    private boolean enabled = false;
    /**
     * -1 means no day recorded yet, so the first resetIfNewDay call only stores today and clears
     * nothing.
     */
    private int lastDay = -1;
    /**
     * Keys marked today: logWithCode adds and removes them, send only reads them, and
     * resetIfNewDay empties the set.
     */
    private Set<String> visitedKeys = new HashSet<>();

    /**
     * Identity mapping, applied both when marking and when looking up, so the two sides stay
     * consistent.
     */
    private String normalizeKey(String key) {
        return key;
    }

    /**
     * Only the day-of-month field is compared; a call on the 3rd after one on the 2nd clears the
     * marks.
     */
    private void resetIfNewDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            visitedKeys.clear();
            lastDay = today;
        }
    }

    @Override
    public void logEvent(String eventName, String tag, String message) {
    }

    @Override
    public void logWithCode(String value, String key, String eventType, int code, String reason) {
        // Nothing happens until configure has enabled the capper, or for any other event type.
        if (!enabled || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) return;
        resetIfNewDay();
        // Code 20001 with the limit reason marks the key for today; any other code clears the mark.
        if (code == FREQUENCY && limitReason.equals(reason)) {
            String normalizedKey = normalizeKey(key);
            // add returns true only the first time a key is marked per day, so the report fires
            // once per key per day.
            if (visitedKeys.add(normalizedKey)) {
                EventRouter.getInstance().reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + value);
            }
        } else {
            String normalizedKey = normalizeKey(key);
            // remove returns true only if the key was marked, so an unmark is reported only for a
            // key that was marked.
            if (visitedKeys.remove(normalizedKey)) {
                EventRouter.getInstance().reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + value + code + "  " + reason);
            }
        }
    }

    @Override
    public int send(String value, String eventType, String tag, boolean x1, boolean x2) {
        // Returning 0 means the send is not rejected; it covers the disabled state, other event
        // types and either flag being set.
        if (!enabled || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType) || x1 || x2) return 0;

        // The tag must be one of the configured keys; a null or empty tag is never capped.
        if (TextUtils.isEmpty(tag) || keysList == null || !keysList.contains(tag)) {
            return 0;
        }

        resetIfNewDay();

        // The sent value is looked up as the key that logWithCode marked.
        String key = normalizeKey(value);
        if (!visitedKeys.contains(key)) {
            return 0;
        }

        // A key marked today is rejected with code 5 in sampleRate percent of calls.
        if (new Random().nextInt(100) < sampleRate) {
            // nextInt(100) yields 0 to 99, so sampleRate 30 rejects draws 0 to 29, about 30%; 0
            // never rejects and 100 always does.
            EventRouter.getInstance().reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            return 5;
        } else {
            // Both branches report the value; only the returned code differs.
            EventRouter.getInstance().reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            return 0;
        }
    }

    /**
     * Replaces the percentage and key list; existing marks survive reconfiguration.
     */
    public void configure(int pct, List<String> keysList) {
        this.sampleRate = pct;
        this.keysList = keysList;
        // A null or empty list disables capping entirely.
        this.enabled = keysList != null && keysList.size() > 0;
        String keys = keysList != null ? keysList.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        EventRouter.getInstance().reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pct + StringDecoder.decode(new byte[]{}, new byte[]{}) + keys + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
