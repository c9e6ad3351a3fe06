/*
 * Instances are cached per store name in a static map, so every caller of one store shares a
 * single pending editor. The map's lock guards opening, and each instance's own lock guards its
 * editor. Reads go straight to SharedPreferences, so they don't see puts that haven't been
 * committed yet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's SharedPreferences stores (web, user, cache). Reads go to the store; writes are collected
 * in one pending edit per store until commit2() (written now) or commitAsync() (written in the background).
 * A key that holds a value of another type reads as the default.
 */
public class PrefsHelper {
    private static final String WEB_STORE = "web_store";
    private static final String USER_STORE = "user_store";
    private static final String CACHE_STORE = "cache_store";
    /**
     * Keyed by store name and emptied only by clearAllStores, after which the next open builds a
     * new helper.
     */
    private static final Map<String, PrefsHelper> STORES = new HashMap<>();

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static PrefsHelper open(Context context, String name) {
        synchronized (STORES) {
            PrefsHelper helper = STORES.get(name);
            if (helper == null) {
                // The application context is used so that a cached helper holds no reference to an
                // Activity.
                helper = new PrefsHelper(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
                STORES.put(name, helper);
            }
            return helper;
        }
    }

    public static PrefsHelper openWebStore(Context context) {
        return open(context, WEB_STORE);
    }

    public static PrefsHelper openUserStore(Context context) {
        return open(context, USER_STORE);
    }

    public static PrefsHelper openCacheStore(Context context) {
        return open(context, CACHE_STORE);
    }

    /** Writes the pending edits of every opened store and releases the stores; their data stays. */
    public static void clearAllStores() {
        synchronized (STORES) {
            for (PrefsHelper helper : STORES.values()) {
                // commit2 is used rather than commitAsync, so this call blocks until every store's
                // edits are written.
                helper.commit2();
            }
            // A helper obtained before this call still works but is no longer the shared one, so
            // its later edits and those of a freshly opened helper go to separate editors.
            STORES.clear();
        }
    }

    /**
     * A new editor is made on the first put after a commit. The method is synchronized so that two
     * threads writing at once share one editor instead of one replacing the other's.
     */
    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            // On a type mismatch, such as a key written with putString("n", "5") and read with
            // getInt("n", 0), the ClassCastException is caught and the default 0 is returned.
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        Set<String> set;
        try {
            set = prefs.getStringSet(key, defValue);
        } catch (ClassCastException e) {
            set = defValue;
        }
        // A copy is returned, so callers may change it without touching the stored set; with no
        // stored value and a null default, the result is null.
        return set == null ? null : new HashSet<>(set);
    }

    public PrefsHelper putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PrefsHelper putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PrefsHelper putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public PrefsHelper putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PrefsHelper putStringSet(String key, Set<String> value) {
        edit().putStringSet(key, value);
        return this;
    }

    public synchronized boolean commit2() {
        if (editor == null) {
            // With nothing pending, this counts as success.
            return true;
        }
        boolean ok = editor.commit();
        // The editor is dropped even when commit fails, so a later commit2 doesn't retry the
        // failed edits.
        editor = null;
        return ok;
    }

    public synchronized void commitAsync() {
        if (editor != null) {
            // apply returns no result, and the write finishes after this method has returned.
            editor.apply();
            editor = null;
        }
    }
}
