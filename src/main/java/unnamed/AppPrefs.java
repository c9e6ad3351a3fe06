/*
 * Reads and writes app settings across four stores: an in-process HashMap, an MMKV instance looked
 * up by name through MmkvCache, a PrefsHelper store opened on the application, and a
 * MediaStoreKeyValueStore for one integer. Callers reach the instance methods through the lazily
 * created singleton, while the launch counter and the device-id check are static. PrefsHelper
 * setters mostly follow each put with commit2, and one uses commitAsync instead. setSwitchFlag can
 * post a sticky EventBus event. canShowAds combines a stored key check with getRemoteOrStoredFlag,
 * where a remote config value overrides the stored one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {

    /**
     * Name of the MMKV instance that every MMKV-backed method asks MmkvCache for; it is static so
     * the static launch-count methods can use it.
     */
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Key that isCachedBoolSet looks up in memoryCache; when it is absent that method reports
     * false.
     */
    private final String boolCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key written by setCachedBool and read by isCachedFlagEnabled; when it is absent the read
     * reports true.
     */
    private final String flagCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String intCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile makes a thread that sees a non-null instance in getInstance also see it fully
     * constructed, which the unlocked first check relies on.
     */
    private static volatile AppPrefs instance;
    /**
     * Values here live only as long as this object, so they are lost when the process ends; they
     * are boxed and must be unboxed by type on read.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * Returns 0 both when the MMKV instance is unavailable and when no count has been stored yet.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvCache.getInstance().getMmkv(prefsName);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0);
        }
        return 0;
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the current count and writes it back plus one, so a stored 4 becomes 5; nothing is
     * written when the MMKV instance is null.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvCache.getInstance().getMmkv(prefsName);
        if (mmkv != null) {
            long count = getLaunchCount() + 1L;
            mmkv.encode(launchCountKey, count);
        }
    }

    // True when the last character of the device id has an even code point
    public static boolean isDeviceIdEven(Context context) {
        String deviceId = DeviceParams.getDeviceIdentifier(context);
        // The empty check runs first, so a null or empty id returns false without calling charAt.
        // For example, an id ending in '4' (code 52) gives true, and one ending in 'a' (code 97)
        // gives false.
        return !TextUtils.isEmpty(deviceId) && Integer.valueOf(deviceId.charAt(deviceId.length() - 1)).intValue() % 2 == 0;
    }

    /**
     * Overwrites any earlier value; getCachedInt returns it until the object is discarded.
     */
    public void setCachedInt(int value) {
        memoryCache.put(intCacheKey, value);
    }

    public boolean isCachedBoolSet() {
        if (memoryCache.containsKey(boolCacheKey)) {
            return (boolean) memoryCache.get(boolCacheKey);
        }
        return false;
    }

    /**
     * Defaults to true when nothing has been cached, unlike isCachedBoolSet, which defaults to
     * false.
     */
    public boolean isCachedFlagEnabled() {
        if (memoryCache.containsKey(flagCacheKey)) {
            return (boolean) memoryCache.get(flagCacheKey);
        }
        return true;
    }

    /**
     * Returns -1 for a missing key, a null value, or a value that is not an Integer, because the
     * ClassCastException is caught. For example, after setCachedInt(7) it returns 7, and with
     * nothing set it returns -1. A stored -1 cannot be told apart from absence.
     */
    public int getCachedInt() {
        if (memoryCache.containsKey(intCacheKey)) {
            Object object = memoryCache.get(intCacheKey);
            if (object != null) {
                try {
                    return (int) object;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Writes flagCacheKey, so it changes what isCachedFlagEnabled returns and leaves
     * isCachedBoolSet unchanged.
     */
    public void setCachedBool(boolean value) {
        memoryCache.put(flagCacheKey, value);
    }

    public void setMmkvFlag(boolean value) {
        // These MMKV accessors use getMmkv's result directly, so they need MmkvCache to return an
        // instance for prefsName.
        MmkvCache.getInstance().getMmkv(prefsName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setMmkvCachedText(String insetDataValue) {
        MmkvCache.getInstance().getMmkv(prefsName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), insetDataValue);
    }

    public String getMmkvCachedText() {
        // MMKV decodeString yields null when the key has never been written.
        return MmkvCache.getInstance().getMmkv(prefsName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getMmkvValue() {
        return MmkvCache.getInstance().getMmkv(prefsName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMmkvNotice(String string) {
        MmkvCache.getInstance().getMmkv(prefsName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
    }

    public void setMmkvString(String string) {
        MmkvCache.getInstance().getMmkv(prefsName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
    }

    public String getMmkvNotice() {
        return MmkvCache.getInstance().getMmkv(prefsName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStringSetting(String string) {
        // Unlike saveStringSetting, no commit2 follows the put here.
        PrefsHelper.openWebStore(AppSystemUtils.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
    }

    public String getStringSetting() {
        // Returns an empty string when the key is absent.
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public String getTextSetting() {
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Nullable
    public String getOptionalSetting() {
        // The null default lets callers tell a missing value from a stored empty string, which
        // getTextSetting cannot do.
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public void saveStringSetting(String string) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        prefs.commit2();
    }

    public void setLongSetting(long insetDataValue) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), insetDataValue);
        prefs.commit2();
    }

    public long getLongSetting() {
        // Returns 0 when no value has been stored.
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void setSettingFlag(boolean insetDataValue) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), insetDataValue);
        prefs.commit2();
    }

    public boolean isStoredFlagSet() {
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setStatusFlag(boolean insetDataValue) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), insetDataValue);
        prefs.commit2();
    }

    public void setEnabledFlag(boolean insetDataValue) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), insetDataValue);
        prefs.commit2();
    }

    public void setSwitchFlag(boolean insetDataValue) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), insetDataValue);
        prefs.commit2();
        // The check runs after commit2. postSticky keeps the last event so that subscribers
        // registering later still receive the new value.
        if (isStoredFlagEnabled()) {
            EventBus.getDefault().postSticky(new SplashEventSubscriber(insetDataValue));
        }
    }

    public boolean isStoredFlagEnabled() {
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isStoredFlagActive() {
        // Defaults to true when the key is absent, whereas isStoredFlagEnabled defaults to false.
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isSecondaryFlagSet() {
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isPrimaryFlagActive() {
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isMmkvFlagSet() {
        // Reads the MMKV store, not PrefsHelper, and returns false when the key is absent.
        return MmkvCache.getInstance().getMmkv(prefsName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setActiveFlag(boolean insetDataValue) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), insetDataValue);
        prefs.commit2();
    }

    public boolean isFeatureDisabled() {
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isFeatureEnabledPlaceholder() {
        // Returns a constant and reads no store.
        return false;
    }

    public void enableFlag() {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // Always stores true, whatever value was there before.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefs.commit2();
    }

    public boolean hasStoredValue() {
        // Checks only that the key exists, so a stored empty string or false still counts.
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getStoredInt() {
        // Returns 0 when the key is absent.
        return PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void setStoredInt(int value) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    public void saveStringImmediately(String string) {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        // Ends with commitAsync, unlike the other PrefsHelper setters, which call commit2.
        prefs.commitAsync();
    }

    public boolean hasNonDefaultState() {
        // Returns false only when the stored string equals one specific constant. Any other value,
        // including the empty default for a missing key, returns true.
        String state = PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public void initStoredDefaults() {
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // Writes a starting value when the key is empty or missing, and replaces the value when it
        // equals one specific constant. Any other stored value is left as it is.
        String date = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(date)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(date)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                prefs.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    public boolean isUserIdOverThreshold() {
        int id = 0;
        try {
            // Any failure in this chain, such as a null provider or user info or a non-numeric or
            // overflowing id, leaves id at 0 and so returns false. For example, "10001" gives true
            // and "10000" gives false.
            id = Integer.parseInt(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo().userId);
        } catch (Exception exception) {
        }
        if (id > 10000) {
            return true;
        } else {
            return false;
        }
    }

    // A stored value of 0 falls back to the default
    public int getConfigInt() {
        // parseInt is not guarded, so a non-numeric stored value throws NumberFormatException to
        // the caller.
        String configStr = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = Integer.parseInt(configStr);
        if (result == 0) {
            return PlayerKeys.Constants.KEY_CODE;
        }
        return result;
    }

    public void setConfigInt(int value) {
        // Stored as a decimal string so getConfigInt can parse it back; storing 0 makes
        // getConfigInt return the fallback constant instead.
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public boolean isExpired() {
        String currentTime = PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Today's date, formatted by DateUtils3, is compared with the stored day string.
        String formatDay = DateUtils3.formatDay(new Date());
        if (TextUtils.isEmpty(currentTime) || TextUtils.isEmpty(formatDay)) {
            return true;
        }
        // A gap of more than 55 days counts as expired, so 56 returns true and exactly 55 returns
        // false. A missing stored day also returns true above.
        if (DateUtils3.daysBetweenStrings(formatDay, currentTime) > 55) {
            return true;
        }
        return false;
    }

    public boolean canShowAds() {
        // The && short-circuits, so remote config is not consulted when the key is absent. The
        // checks go through the singleton rather than this object.
        return getInstance().hasStoredValue() && !AppPrefs.getInstance().getRemoteOrStoredFlag();
    }

    public boolean getRemoteOrStoredFlag() {
        // A non-null remote value wins even when it is false. Otherwise, when isStoredFlagEnabled
        // holds, the stored boolean is returned with a default of true; in every other case the
        // result is false.
        Boolean flag = ComponentManager.Companion.getInstance().getConfigProvider().getRemoteFlag();
        if (flag != null) {
            return flag;
        }
        if (isStoredFlagEnabled()) {
            boolean storedValue = PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + storedValue;
            return storedValue;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
