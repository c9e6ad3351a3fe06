/*
 * Process-wide singleton implementing AdConfigStore over two kinds of state: an in-memory flag map
 * and values persisted through PrefsHelper. The user store holds one string set, which
 * onKeysLoaded overwrites and countMatches compares against. The web store holds a set of unit
 * ids, added to by removeKey and checked by isAllowed, and a timestamp string written by reset and
 * read by getStatus. setEnabled and isReady share the flag map.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore implements AdConfigStore{
    /**
     * Held only in memory, so flags set through setEnabled are lost when the process ends.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    private SettingsStore(){}

    /**
     * A key mapped to null is treated like a missing key and yields defaultValue; otherwise the
     * stored Boolean is unboxed.
     */
    private boolean getFlag(final String key, final boolean defaultValue) {
        if (flags.containsKey(key)) {
            if (flags.get(key) == null) {
                return defaultValue;
            }
            return flags.get(key);
        } else {
            return defaultValue;
        }
    }

    public static SettingsStore getInstance() {
        // The holder's instance is created when that nested class is first initialised, so
        // creation is lazy and happens once under the JVM's class-initialisation rules.
        return SingletonHolder.getInstance();
    }

    @Override
    public void onKeysLoaded(Set<String> keys) {
        // Null input leaves the stored set unchanged; otherwise the set is replaced as a whole.
        if (keys == null) {
            return;
        }
        PrefsHelper prefsHelper = PrefsHelper.openUserStore(AppSystemUtils.getApplication());
        prefsHelper.putStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), keys);
        prefsHelper.commitAsync();
    }

    @Override
    public int countMatches(Set<String> keys) {
        PrefsHelper prefsHelper = PrefsHelper.openUserStore(AppSystemUtils.getApplication());
        Set<String> current = prefsHelper.getStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), new HashSet<>());
        if (keys != null) {
            // Mutates the caller's set, leaving only keys not already stored. Example: stored
            // {a,b}, input {a,c} becomes {c} and 1 is returned.
            keys.removeAll(current);
            return keys.size();
        }
        return 0;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        flags.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isEnabled);
    }

    @Override
    public boolean isAllowed(String unitId) {
        PrefsHelper prefsHelper = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        Set<String> set = prefsHelper.getStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), new HashSet<>());
        return set.contains(unitId);
    }

    @Override
    public boolean isReady() {
        // Defaults to true until setEnabled stores a value.
        return getFlag(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
    }

    @Override
    public String getStatus() {
        PrefsHelper prefsHelper = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // Empty string until reset has written a timestamp.
        return prefsHelper.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    }

    @Override
    public void reset() {
        PrefsHelper prefsHelper = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // The time comes from ServerClock rather than the device clock and is formatted in the
        // YYYY_MM_DD_HH_MM_SS style.
        prefsHelper.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), DateUtils3.formatDate(new Date(ServerClock.getInstance().now()),DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefsHelper.commitAsync();
    }

    @Override
    public void removeKey(String unitId) {
        PrefsHelper prefsHelper = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        Set<String> set = prefsHelper.getStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), new HashSet<>());
        // Adding an id already present has no effect; the whole set is written back, so isAllowed
        // then returns true for this id.
        set.add(unitId);
        prefsHelper.putStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), set);
        prefsHelper.commitAsync();
    }

    public static class SingletonHolder{
        private static final SettingsStore INSTANCE = new SettingsStore();

        private SingletonHolder(){}

        public static SettingsStore getInstance() {
            return INSTANCE;
        }
    }
}
