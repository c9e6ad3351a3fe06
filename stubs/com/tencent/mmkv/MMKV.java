/*
 * Stand-in for Tencent MMKV (a closed native key-value store): a working store kept in memory per
 * store id and written to one file per id under <files dir>/mmkv. Only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Object> loaded = new HashMap<>();
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                loaded = (HashMap<String, Object>) in.readObject();
            } catch (Exception ignored) {
                // an unreadable file starts an empty store, as a lost store would
            }
        }
        values = loaded;
    }

    public static String initialize(Context context) {
        synchronized (INSTANCES) {
            File dir = new File(context.getFilesDir(), "mmkv");
            if (!dir.equals(rootDir)) {
                INSTANCES.clear();
                rootDir = dir;
            }
            rootDir.mkdirs();
            return rootDir.getAbsolutePath();
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, "kv_" + mmapID.replace('/', '_')));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * Each change rewrites the whole map to the file by Java serialization, and a failed write
     * only returns false while memory keeps the change, whereas real MMKV appends to a
     * memory-mapped file.
     */
    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private synchronized boolean save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        // Values keep their Java type here, so reading a key with another type's getter gives the
        // default, whereas real MMKV stores no type and decodes the raw bytes.
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    // The SharedPreferences-shaped members MMKV also has.

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public MMKV putString(String key, String value) {
        put(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        put(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        put(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        put(key, value);
        return this;
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }
}
