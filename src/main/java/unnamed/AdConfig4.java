/*
 * Holds the settings an ad SDK start reads, created through the nested AdConfigBuilder, whose
 * build() passes most values to the positional constructor and then assigns a further group of
 * fields directly. For each field that has a companion *Set flag in the builder, build() uses the
 * result of the matching static default*() method whenever that setter was never called; the other
 * fields keep Java's 0, false or null. Many string getters do not return their field directly but
 * pass it through decryptValue, which looks up a per-source ID in AdSourceConfigManager by a key
 * prefix and falls back to the stored field. toBuilder copies the constructor-side fields back
 * into a new builder, and a few instance setters change a built config in place. Most methods time
 * themselves and print only when the elapsed time exceeds a fixed bound, which never changes what
 * they return.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Instances come from newBuilder().build() or toBuilder().build() rather than from the long
 * constructor by hand, since only the builder applies the defaults for unset fields. A built
 * config is not frozen: setAutoRefresh, setUserId, setListener, setToken, setCallback and
 * setActive change it after construction.
 */
public class AdConfig4 {

    /**
     * Mode values for adType. defaultAdType() yields 1, the value of MODE_PRIMARY, so a builder
     * that never calls setAdType or setMode produces adType 1.
     */
    public static final int MODE_PRIMARY = 1;

    /**
     * Zero mode. Because setAdType and setMode both set adTypeSet, passing 0 through either keeps
     * 0 instead of falling back to the default 1.
     */
    public static final int MODE_NONE = 0;

    public static final int MODE_SECONDARY = 1;

    public static final int MODE_TERTIARY = 2;

    /**
     * Stored as given, with no check against the MODE_ constants, so any int reaches getAdType
     * unchanged.
     */
    private int adType;
    private boolean enabled;
    /**
     * Returned raw by getAppId and getSignAppId; unlike many string fields here it is never passed
     * through decryptValue.
     */
    private String appId;
    /**
     * Only a fallback for getAppKey, which prefers a non-empty value from the matching
     * AdSourceConfigManager entry.
     */
    private String appKey;
    /**
     * Fallback for getSlotId; the source lookup wins when it finds a non-empty value.
     */
    private String slotId;
    private String serverUrl;
    /**
     * Fallback for getClientSecret and its three alias getters; all of them resolve through
     * decryptValue with index 0.
     */
    private String clientSecret;
    private String adapterName;
    private String region;
    private String appName;
    /**
     * Mutable after build through setToken; getToken returns the current value without any source
     * lookup.
     */
    private String token;
    /**
     * Mutable after build through setUserId; toBuilder copies whatever value is current at that
     * moment.
     */
    private String userId;
    private String packageName;
    private String geoCode;
    private String userAgent;
    /**
     * Has no *Set flag in the builder, so it is 0 unless setTimeoutMs was called.
     */
    private int timeoutMs;
    private int priority;
    private String category;
    private String channel;
    /**
     * Carried through unchanged: the builder's setPosition stores it, getPosition returns it and
     * toBuilder copies it back.
     */
    private SdkCore.TaskCallback position;
    private String sourceName;
    private String countryCode;
    private String bidId;
    private String configUrl;
    private String authKey;
    private String sessionId;
    /**
     * Read back only by getSceneKey, which resolves it through decryptValue with index 0.
     */
    private String scene;
    private String signKey;
    private String channelId;
    private String adUnitId;
    /**
     * Defaults to true when the builder never calls setPersonalized, unlike most boolean fields
     * here, which default to false.
     */
    private boolean personalized;
    /**
     * When setExtraInfo was never called, build() stores the decoded string from
     * defaultExtraInfo().
     */
    private String extraInfo;
    /**
     * When setMediaId was never called, build() stores the decoded string from defaultMediaId().
     */
    private String mediaId;
    /**
     * The list reference is stored as passed, so changes the caller makes to that list later show
     * through getTestDevices.
     */
    private List<String> testDevices;
    private boolean allowSkip;
    private boolean skipWifi;
    private String brand;
    private String title;
    private String placementKey;
    private String bidToken;
    private String deviceId;
    private String placementId;
    private String apiHost;
    private boolean showClose;
    private boolean verbose;
    /**
     * Defaults to false when unset; read through the deprecated isLegacy and copied by toBuilder
     * through the deprecated setLegacy.
     */
    @Deprecated
    private boolean legacy;
    private String label;
    private String callbackUrl;
    private String bannerCode;
    private String reportUrl;
    private String sdkKey;
    private boolean autoPlay;
    private boolean cacheEnabled;
    /**
     * Defaults to -1 when setMinDuration was never called, so an explicit setMinDuration(0) yields
     * 0 and stays distinguishable from the unset case.
     */
    private int minDuration;
    private boolean closeable;
    private boolean debugMode;
    private String gdprUrl;
    private boolean hidden;
    /**
     * A Class object, not an instance; getAdClass and the alias getActivityClass both return it.
     */
    private Class<? extends EventTracker2> adClass;
    private Class<? extends RunnableTask> targetClass;
    private ResultListener2 listener;
    private Callback4 callback;
    /**
     * Class object returned by getSplashActivity and by the alias initStorageAndLogs.
     */
    private Class<? extends Activity> splashActivity;
    /**
     * Same object is returned by getRewardConfig and getChecker; the builder's setPrecheck is an
     * alias that sets it.
     */
    private ConnectionChecker rewardConfig;
    private String unitName;
    private String placementCode;
    private boolean preload;
    /**
     * Defaults to null when setLogConfigs was never called, so callers of getLogConfigs must
     * handle null. The array itself is stored, not a copy.
     */
    private LogConfigE[] logConfigs;
    private boolean refreshable;
    /**
     * Defaults to 0 when setMaxCount was never called.
     */
    private int maxCount;
    private List<String> testIds;
    /**
     * Defaults to 0 when setRetryCount was never called.
     */
    private int retryCount;
    private PricingInfo pricing;
    /**
     * Defaults to true when setFullscreen was never called; only personalized shares this true
     * default among the flagged booleans.
     */
    private boolean fullscreen;
    /**
     * Defaults to false when unset and can be changed after build through setAutoRefresh.
     */
    private boolean autoRefresh;
    private boolean strictMode;
    /**
     * When setExtras was never called, build() supplies a fresh empty HashMap, so getListByKey can
     * run; after setExtras(null) this field is null.
     */
    private Map<String, List<String>> extras;

    /**
     * Assigns every argument to the field of the same name, with no checks, copies or defaults;
     * build() is the caller that supplies defaults for unset values. Many neighbouring parameters
     * share a type (String or boolean), so a swapped argument still compiles and silently lands in
     * the wrong field, which is why the argument lists in build() and here must stay in the same
     * order.
     */
    public AdConfig4(int adType, boolean enabled, String appId, String appKey, String slotId, String serverUrl,
                     String clientSecret, String adapterName, String region, String appName, String token,
                     String userId, String packageName, String geoCode, String userAgent, int timeoutMs,
                     int priority, String category, String channel, SdkCore.TaskCallback position,
                     String sourceName, String countryCode, String bidId, String configUrl, String authKey,
                     String sessionId, String scene, String signKey, String channelId, String adUnitId,
                     boolean personalized, String extraInfo, String mediaId, List<String> testDevices,
                     boolean allowSkip, boolean skipWifi, String brand, String title, String placementKey,
                     String bidToken, String deviceId, String placementId, String apiHost, boolean showClose,
                     boolean verbose, boolean legacy, String label, String callbackUrl, String bannerCode,
                     String reportUrl, String sdkKey, boolean autoPlay, boolean cacheEnabled, int minDuration,
                     boolean closeable, boolean debugMode, String gdprUrl, boolean hidden,
                     Class<? extends EventTracker2> adClass, Class<? extends RunnableTask> targetClass,
                     ResultListener2 listener, Callback4 callback, Class<? extends Activity> splashActivity,
                     ConnectionChecker rewardConfig, String unitName, String placementCode, boolean preload,
                     LogConfigE[] logConfigs, boolean refreshable, int maxCount, List<String> testIds,
                     int retryCount, PricingInfo pricing, boolean fullscreen, boolean autoRefresh,
                     boolean strictMode, Map<String, List<String>> extras) {
        this.adType = adType;
        this.enabled = enabled;
        this.appId = appId;
        this.appKey = appKey;
        this.slotId = slotId;
        this.serverUrl = serverUrl;
        this.clientSecret = clientSecret;
        this.adapterName = adapterName;
        this.region = region;
        this.appName = appName;
        this.token = token;
        this.userId = userId;
        this.packageName = packageName;
        this.geoCode = geoCode;
        this.userAgent = userAgent;
        this.timeoutMs = timeoutMs;
        this.priority = priority;
        this.category = category;
        this.channel = channel;
        this.position = position;
        this.sourceName = sourceName;
        this.countryCode = countryCode;
        this.bidId = bidId;
        this.configUrl = configUrl;
        this.authKey = authKey;
        this.sessionId = sessionId;
        this.scene = scene;
        this.signKey = signKey;
        this.channelId = channelId;
        this.adUnitId = adUnitId;
        this.personalized = personalized;
        this.extraInfo = extraInfo;
        this.mediaId = mediaId;
        this.testDevices = testDevices;
        this.allowSkip = allowSkip;
        this.skipWifi = skipWifi;
        this.brand = brand;
        this.title = title;
        this.placementKey = placementKey;
        this.bidToken = bidToken;
        this.deviceId = deviceId;
        this.placementId = placementId;
        this.apiHost = apiHost;
        this.showClose = showClose;
        this.verbose = verbose;
        this.legacy = legacy;
        this.label = label;
        this.callbackUrl = callbackUrl;
        this.bannerCode = bannerCode;
        this.reportUrl = reportUrl;
        this.sdkKey = sdkKey;
        this.autoPlay = autoPlay;
        this.cacheEnabled = cacheEnabled;
        this.minDuration = minDuration;
        this.closeable = closeable;
        this.debugMode = debugMode;
        this.gdprUrl = gdprUrl;
        this.hidden = hidden;
        this.adClass = adClass;
        this.targetClass = targetClass;
        this.listener = listener;
        this.callback = callback;
        this.splashActivity = splashActivity;
        this.rewardConfig = rewardConfig;
        this.unitName = unitName;
        this.placementCode = placementCode;
        this.preload = preload;
        this.logConfigs = logConfigs;
        this.refreshable = refreshable;
        this.maxCount = maxCount;
        this.testIds = testIds;
        this.retryCount = retryCount;
        this.pricing = pricing;
        this.fullscreen = fullscreen;
        this.autoRefresh = autoRefresh;
        this.strictMode = strictMode;
        this.extras = extras;
    }

    /**
     * Default for mediaId, called by build() only when mediaIdSet is false; returns the decoded
     * string from computeDefaultMediaId.
     */
    public static String defaultMediaId() {
        // Start of the elapsed-time check used throughout: the branch below only prints, so the
        // value held in the local is returned either way.
        long __st = System.currentTimeMillis();
        String __s = computeDefaultMediaId();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __s;
    }

    /**
     * Yields 0; defaultRetryCount forwards it to build() when setRetryCount was never called.
     */
    private static int computeDefaultRetryCount() {
        long __st = System.currentTimeMillis();
        int __r = 0;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultStrictMode forwards it to build().
     */
    private static boolean computeDefaultStrictMode() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for cacheEnabled, used by build() only when setCacheEnabled was never called; yields
     * false.
     */
    public static boolean defaultCacheEnabled() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultCacheEnabled();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultAutoRefresh forwards it to build().
     */
    private static boolean computeDefaultAutoRefresh() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields 0; defaultMaxCount forwards it to build().
     */
    private static int computeDefaultMaxCount() {
        long __st = System.currentTimeMillis();
        int __r = 0;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for strictMode, used by build() when strictModeSet is false; yields false.
     */
    public static boolean defaultStrictMode() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultStrictMode();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for adType, used by build() when neither setAdType nor setMode ran; yields 1 via
     * computeDefaultAdType.
     */
    public static int defaultAdType() {
        long __st = System.currentTimeMillis();
        int __v = computeDefaultAdType();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __v;
    }

    /**
     * Default for logConfigs, used by build() when setLogConfigs was never called; yields null, so
     * such a config has no log configs array at all rather than an empty one.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long __st = System.currentTimeMillis();
        LogConfigE[] __r = computeDefaultLogConfigs();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultHidden forwards it to build().
     */
    private static boolean computeDefaultHidden() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for autoRefresh, used by build() when autoRefreshSet is false; yields false.
     */
    public static boolean defaultAutoRefresh() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultAutoRefresh();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultPreload forwards it to build().
     */
    private static boolean computeDefaultPreload() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields null; defaultLogConfigs forwards it to build().
     */
    private static LogConfigE[] computeDefaultLogConfigs() {
        long __st = System.currentTimeMillis();
        LogConfigE[] __r = null;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for personalized, used by build() when setPersonalized was never called; yields
     * true. For example, a builder with no setPersonalized call builds a config whose
     * isPersonalized() is true, while setPersonalized(false) sets the flag and keeps false.
     */
    public static boolean defaultPersonalized() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultPersonalized();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields 1, the value of MODE_PRIMARY.
     */
    private static int computeDefaultAdType() {
        long __st = System.currentTimeMillis();
        int __r = 1;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for extraInfo, used by build() when setExtraInfo was never called; returns the
     * decoded string from computeDefaultExtraInfo.
     */
    public static String defaultExtraInfo() {
        long __st = System.currentTimeMillis();
        String __s = computeDefaultExtraInfo();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __s;
    }

    /**
     * Default for verbose, used by build() when verboseSet is false; yields false.
     */
    public static boolean defaultVerbose() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultVerbose();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for fullscreen, used by build() when setFullscreen was never called; yields true via
     * computeDefaultFullscreen.
     */
    public static boolean defaultFullscreen() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultFullscreen();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultCacheEnabled forwards it to build().
     */
    private static boolean computeDefaultCacheEnabled() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields true, so configs are fullscreen unless the builder was told otherwise.
     */
    private static boolean computeDefaultFullscreen() {
        long __st = System.currentTimeMillis();
        boolean __r = true;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultVerbose forwards it to build().
     */
    private static boolean computeDefaultVerbose() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for hidden, used by build() when hiddenSet is false; yields false.
     */
    public static boolean defaultHidden() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultHidden();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields -1, which differs from every explicit value a caller would pass as a duration of zero
     * or more.
     */
    private static int computeDefaultMinDuration() {
        long __st = System.currentTimeMillis();
        int __r = -1;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for maxCount, used by build() when maxCountSet is false; yields 0.
     */
    public static int defaultMaxCount() {
        long __st = System.currentTimeMillis();
        int __v = computeDefaultMaxCount();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __v;
    }

    /**
     * Yields false; defaultLegacy forwards it to build().
     */
    private static boolean computeDefaultLegacy() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for preload, used by build() when preloadSet is false; yields false.
     */
    public static boolean defaultPreload() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultPreload();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultCloseable forwards it to build().
     */
    private static boolean computeDefaultCloseable() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the ID configured for the given ad source (0: app id, 1: app key, 2: app secret),
     * or the given default when none is configured.
     */
    private String decryptValue(String defaultValue, String keyPrefix, int platformIndex) {
        // Every return path below runs the same elapsed-time check before returning, so the value
        // returned is unaffected by it.
        long __st = System.currentTimeMillis();
        // -1 skips the source lookup entirely: the stored value comes back unchanged and nothing
        // is logged.
        if (platformIndex == -1) {
            long __r = System.currentTimeMillis() - __st;
            if (__r > 1715329322724L) {
                System.out.println(__r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        // Fetched from the manager on every call rather than cached in this config, so the result
        // follows whatever the manager holds at the time a getter runs.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        // Keys are matched in upper case, so prefixes differing only in case reach the same entry;
        // toUpperCase uses the default locale and throws NullPointerException if keyPrefix is
        // null.
        String upperKey = keyPrefix.toUpperCase();
        // Both the containsKey test and the null check below are needed: a key can be present with
        // a null entry, and that case falls through to the default.
        if (configs.containsKey(upperKey)) {
            AdSourceIDConfig config = configs.get(upperKey);
            if (config != null) {
                String value = null;
                // An index other than 0, 1 or 2 matches no case, leaves value null, and therefore
                // ends in the default branch below.
                switch (platformIndex) {
                    case 0:
                        value = config.appId;
                        break;
                    case 1:
                        value = config.appKey;
                        break;
                    case 2:
                        value = config.appSecret;
                        break;
                }
                // Empty counts as absent: TextUtils.isEmpty is true for null and for "", so an
                // entry whose chosen field is "" still yields the stored value. For example, with
                // a stored "abc" and an entry field of "", the result is "abc".
                if (!TextUtils.isEmpty(value)) {
                    // Logs the key prefix and the resolved value before returning it.
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + keyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                    long __r = System.currentTimeMillis() - __st;
                    if (__r > 1715329322724L) {
                        System.out.println(__r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }
        // Reached when the key is absent, the entry is null, the index matched no field, or the
        // chosen field was empty; logs the prefix with the stored value and returns that value,
        // which may itself be null.
        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + keyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue);
        long __r = System.currentTimeMillis() - __st;
        if (__r > 1715329322724L) {
            System.out.println(__r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * A new HashMap on each call, so configs built without setExtras never share one map; entries
     * put into one config's extras are not seen by another.
     */
    private static Map<String, List<String>> computeDefaultExtras() {
        long __st = System.currentTimeMillis();
        HashMap<String, List<String>> __m = new HashMap<>();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __m;
    }

    /**
     * Default for the deprecated legacy flag, used by build() when legacySet is false; yields
     * false.
     */
    public static boolean defaultLegacy() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultLegacy();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields the decoded string that build() stores as extraInfo when setExtraInfo was never
     * called.
     */
    private static String computeDefaultExtraInfo() {
        long __st = System.currentTimeMillis();
        String __s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __s;
    }

    /**
     * Default for retryCount, used by build() when retryCountSet is false; yields 0.
     */
    public static int defaultRetryCount() {
        long __st = System.currentTimeMillis();
        int __v = computeDefaultRetryCount();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __v;
    }

    /**
     * Default for minDuration, used by build() when setMinDuration was never called; yields -1.
     */
    public static int defaultMinDuration() {
        long __st = System.currentTimeMillis();
        int __v = computeDefaultMinDuration();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __v;
    }

    /**
     * A new builder starts with every *Set flag false, so calling build() on it directly gives
     * adType 1, personalized true, fullscreen true, minDuration -1, null logConfigs, an empty
     * extras map, the decoded extraInfo and mediaId, and 0, false or null for everything else.
     */
    public static AdConfigBuilder newBuilder() {
        long __st = System.currentTimeMillis();
        AdConfigBuilder __a = new AdConfigBuilder();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __a;
    }

    /**
     * Raw Map return type; build() keeps it in a raw Map and passes it to the constructor's
     * Map<String, List<String>> parameter through an unchecked conversion.
     */
    public static Map defaultExtras() {
        long __st = System.currentTimeMillis();
        Map<String, List<String>> __m = computeDefaultExtras();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __m;
    }

    /**
     * Default for debugMode, used by build() when debugModeSet is false; yields false.
     */
    public static boolean defaultDebugMode() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultDebugMode();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Default for closeable, used by build() when closeableSet is false; yields false.
     */
    public static boolean defaultCloseable() {
        long __st = System.currentTimeMillis();
        boolean __r = computeDefaultCloseable();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields the decoded string that build() stores as mediaId when setMediaId was never called.
     */
    private static String computeDefaultMediaId() {
        long __st = System.currentTimeMillis();
        String __s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __s;
    }

    /**
     * Yields true, making personalized one of the two flagged booleans whose default is true.
     */
    private static boolean computeDefaultPersonalized() {
        long __st = System.currentTimeMillis();
        boolean __r = true;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Yields false; defaultDebugMode forwards it to build().
     */
    private static boolean computeDefaultDebugMode() {
        long __st = System.currentTimeMillis();
        boolean __r = false;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored field as is; no source lookup applies to it.
     */
    public String getPlacementCode() {
        long __st = System.currentTimeMillis();
        String __r = placementCode;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getBannerCode() {
        long __st = System.currentTimeMillis();
        String __r = bannerCode;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getTitle() {
        long __st = System.currentTimeMillis();
        String __r = title;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves through decryptValue with index 0, so a non-empty appId of the matching
     * AdSourceConfigManager entry is returned in place of the stored clientSecret; the stored
     * value is only the fallback.
     */
    public String getClientSecret() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(clientSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the map held by the config itself, so a caller that adds or removes entries changes
     * what getListByKey sees later.
     */
    public Map<String, List<String>> getExtras() {
        long __st = System.currentTimeMillis();
        Map<String, List<String>> __r = extras;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 1, so a non-empty appKey of the matching source entry replaces the
     * stored sdkKey.
     */
    public String getSdkKey() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(sdkKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 1; the builder's Supplier overload of setSignKey feeds the same stored
     * value that serves as fallback here.
     */
    public String getSignKey() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(signKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Plain int with no builder default, so 0 unless setPriority was called.
     */
    public int getPriority() {
        long __st = System.currentTimeMillis();
        int __r = this.priority;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0, so the matching source entry's appId, when non-empty, is what this
     * getter returns instead of the stored appKey.
     */
    public String getAppKey() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored int as is; 0 means setTimeoutMs was never called or was called with 0.
     */
    public int getTimeoutMs() {
        long __st = System.currentTimeMillis();
        int __r = this.timeoutMs;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getGdprUrl() {
        long __st = System.currentTimeMillis();
        String __r = gdprUrl;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored bidToken is returned only when the matching source entry
     * has no non-empty appId.
     */
    public String getBidToken() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(bidToken, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * False unless the builder's setDebugMode(true) ran, since the default from defaultDebugMode
     * is false.
     */
    public boolean isDebugMode() {
        long __st = System.currentTimeMillis();
        boolean __r = this.debugMode;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getChannel() {
        long __st = System.currentTimeMillis();
        String __r = channel;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getDeviceId() {
        long __st = System.currentTimeMillis();
        String __r = deviceId;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Changes this built config in place; a toBuilder call made afterwards copies the new value.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        long __st = System.currentTimeMillis();
        this.autoRefresh = autoRefresh;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes this built config in place; getUserId returns the new value on the next call and
     * toBuilder copies it.
     */
    public void setUserId(String userId) {
        long __st = System.currentTimeMillis();
        this.userId = userId;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored region without any source lookup.
     */
    public String getRegion() {
        long __st = System.currentTimeMillis();
        String __r = region;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * 0 when the builder never called setMaxCount, since that is the value defaultMaxCount
     * supplies.
     */
    public int getMaxCount() {
        long __st = System.currentTimeMillis();
        int __r = maxCount;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * True unless the builder explicitly called setFullscreen(false), because the default supplied
     * at build() is true.
     */
    public boolean isFullscreen() {
        long __st = System.currentTimeMillis();
        boolean __r = fullscreen;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored apiHost is returned only when no matching source entry
     * supplies a non-empty appId.
     */
    public String getApiHost() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(apiHost, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public boolean isSkipWifi() {
        long __st = System.currentTimeMillis();
        boolean __r = this.skipWifi;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the Class object as stored; null unless setTargetClass was called.
     */
    public Class<? extends RunnableTask> getTargetClass() {
        long __st = System.currentTimeMillis();
        Class<? extends RunnableTask> __r = targetClass;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored channelId is the fallback.
     */
    public String getChannelId() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(channelId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Builds a new builder from this config's raw fields, not from the resolved getter values, so
     * a later build() again resolves through decryptValue. Only constructor fields are copied; the
     * fields build() assigns after construction (such as lazyLoad, testMode and
     * installCheckEnabled) start at false, 0 or null in the new builder.
     */
    public AdConfigBuilder toBuilder() {
        long __st = System.currentTimeMillis();
        // Each flagged setter in this chain also sets its *Set flag, so the rebuilt config keeps
        // these values instead of re-applying defaults; for example a config with fullscreen false
        // rebuilds with false rather than the default true, and minDuration 0 stays 0 rather than
        // becoming -1.
        AdConfigBuilder __b = new AdConfigBuilder().setAdType(adType).setEnabled(enabled).setAppId(appId)
                .setAppKey(appKey).setSlotId(slotId).setServerUrl(serverUrl).setClientSecret(clientSecret)
                .setAdapterName(adapterName).setRegion(region).setAppName(appName).setToken(token)
                .setUserId(userId).setPackageName(packageName).setGeoCode(geoCode).setUserAgent(userAgent)
                .setTimeoutMs(timeoutMs).setPriority(priority).setCategory(category).setChannel(channel)
                .setPosition(position).setSourceName(sourceName).setCountryCode(countryCode).setBidId(bidId)
                .setConfigUrl(configUrl).setAuthKey(authKey).setSessionId(sessionId).setScene(scene)
                .setSignKey(signKey).setChannelId(channelId).setAdUnitId(adUnitId).setPersonalized(personalized)
                .setExtraInfo(extraInfo).setMediaId(mediaId).setTestDevices(testDevices).setAllowSkip(allowSkip)
                .setSkipWifi(skipWifi).setBrand(brand).setTitle(title).setPlacementKey(placementKey)
                .setBidToken(bidToken).setDeviceId(deviceId).setPlacementId(placementId).setApiHost(apiHost)
                .setShowClose(showClose).setVerbose(verbose).setLegacy(legacy).setLabel(label)
                .setCallbackUrl(callbackUrl).setBannerCode(bannerCode).setReportUrl(reportUrl).setSdkKey(sdkKey)
                .setAutoPlay(autoPlay).setCacheEnabled(cacheEnabled).setMinDuration(minDuration)
                .setCloseable(closeable).setDebugMode(debugMode).setGdprUrl(gdprUrl).setHidden(hidden)
                .setAdClass(adClass).setTargetClass(targetClass).setListener(listener).setCallback(callback)
                .setSplashActivity(splashActivity).setRewardConfig(rewardConfig).setUnitName(unitName)
                .setPlacementCode(placementCode).setPreload(preload).setLogConfigs(logConfigs)
                .setRefreshable(refreshable).setMaxCount(maxCount).setTestIds(testIds).setRetryCount(retryCount)
                .setPricing(pricing).setFullscreen(fullscreen).setAutoRefresh(autoRefresh)
                .setStrictMode(strictMode).setExtras(extras);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __b;
    }

    /**
     * True unless the builder explicitly called setPersonalized(false), because the default
     * supplied at build() is true.
     */
    public boolean isPersonalized() {
        long __st = System.currentTimeMillis();
        boolean __r = this.personalized;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Replaces the listener on this built config in place; getListener and toBuilder see the new
     * object.
     */
    public void setListener(ResultListener2 listener) {
        long __st = System.currentTimeMillis();
        this.listener = listener;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves with index 0, so a non-empty appId from the matching source entry takes precedence
     * over the stored sourceName.
     */
    public String getSourceName() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(sourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored appName without any source lookup.
     */
    public String getAppName() {
        long __st = System.currentTimeMillis();
        String __r = appName;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public Class<? extends Activity> getSplashActivity() {
        long __st = System.currentTimeMillis();
        Class<? extends Activity> __r = splashActivity;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 1, so a non-empty appKey from the matching source entry takes precedence
     * over the stored adUnitId.
     */
    public String getAdUnitId() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored mediaId, which is the decoded default string when the builder never
     * called setMediaId.
     */
    public String getMediaId() {
        long __st = System.currentTimeMillis();
        String __r = mediaId;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored Class object; getActivityClass returns the same value.
     */
    public Class<? extends EventTracker2> getAdClass() {
        long __st = System.currentTimeMillis();
        Class<? extends EventTracker2> __r = adClass;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * 0 when the builder never called setRetryCount.
     */
    public int getRetryCount() {
        long __st = System.currentTimeMillis();
        int __r = retryCount;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 1; the stored countryCode is the fallback when the matching entry's
     * appKey is null or empty.
     */
    public String getCountryCode() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(countryCode, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getUnitName() {
        long __st = System.currentTimeMillis();
        String __r = unitName;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * The list the builder was given, or null when setTestDevices was never called; there is no
     * default list.
     */
    public List<String> getTestDevices() {
        long __st = System.currentTimeMillis();
        List<String> __r = testDevices;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Has no builder default, so false unless setEnabled or its alias setAdEnabled passed true.
     */
    public boolean isEnabled() {
        long __st = System.currentTimeMillis();
        boolean __r = this.enabled;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public boolean isAutoPlay() {
        long __st = System.currentTimeMillis();
        boolean __r = this.autoPlay;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored placementId is the fallback.
     */
    public String getPlacementId() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getUserAgent() {
        long __st = System.currentTimeMillis();
        String __r = userAgent;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored reportUrl is the fallback.
     */
    public String getReportUrl() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(reportUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getSessionId() {
        long __st = System.currentTimeMillis();
        String __r = sessionId;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * False unless the builder explicitly called setStrictMode(true).
     */
    public boolean isStrictMode() {
        long __st = System.currentTimeMillis();
        boolean __r = strictMode;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * False unless the builder explicitly called setCacheEnabled(true).
     */
    public boolean isCacheEnabled() {
        long __st = System.currentTimeMillis();
        boolean __r = this.cacheEnabled;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Changes this built config in place; getToken returns the new value on its next call.
     */
    public void setToken(String token) {
        long __st = System.currentTimeMillis();
        this.token = token;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves with index 0; the stored configUrl is the fallback.
     */
    public String getConfigUrl() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(configUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Falls back to a decoded fixed string when label is null or empty, so a config built without
     * setLabel still returns that fallback.
     */
    public String getLabel() {
        long __st = System.currentTimeMillis();
        String __r = TextUtils.isEmpty(label) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : label;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getCategory() {
        long __st = System.currentTimeMillis();
        String __r = category;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored serverUrl is the fallback.
     */
    public String getServerUrl() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(serverUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored object as is; null unless setPricing was called.
     */
    public PricingInfo getPricing() {
        long __st = System.currentTimeMillis();
        PricingInfo __r = pricing;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getAdapterName() {
        long __st = System.currentTimeMillis();
        String __r = adapterName;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the raw appId: unlike getAppKey or getClientSecret it does not consult
     * AdSourceConfigManager.
     */
    public String getAppId() {
        long __st = System.currentTimeMillis();
        String __r = appId;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public boolean isAllowSkip() {
        long __st = System.currentTimeMillis();
        boolean __r = this.allowSkip;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the current callback, which setCallback may have replaced after build.
     */
    public Callback4 getCallback() {
        long __st = System.currentTimeMillis();
        Callback4 __r = callback;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Reflects the latest setAutoRefresh on this config, or the builder value, which defaults to
     * false.
     */
    public boolean isAutoRefresh() {
        long __st = System.currentTimeMillis();
        boolean __r = this.autoRefresh;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public boolean isVerbose() {
        long __st = System.currentTimeMillis();
        boolean __r = this.verbose;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getPackageName() {
        long __st = System.currentTimeMillis();
        String __r = packageName;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored extraInfo, which is the decoded default string when the builder never
     * called setExtraInfo.
     */
    public String getExtraInfo() {
        long __st = System.currentTimeMillis();
        String __r = extraInfo;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Looks the key up in the stored extras map: a missing key yields null, and if the builder was
     * given setExtras(null) the map itself is null and this call throws NullPointerException.
     */
    public List<String> getListByKey(String key) {
        long __st = System.currentTimeMillis();
        List<String> __r = extras.get(key);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored adType, which is 1 unless the builder called setAdType or setMode.
     */
    public int getAdType() {
        long __st = System.currentTimeMillis();
        int __r = this.adType;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * The list the builder was given, or null when setTestIds was never called; there is no
     * default list.
     */
    public List<String> getTestIds() {
        long __st = System.currentTimeMillis();
        List<String> __r = testIds;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public boolean isShowClose() {
        long __st = System.currentTimeMillis();
        boolean __r = this.showClose;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns SdkCore.getBrandName() instead of an instance field, so every config returns the
     * same value.
     */
    public String getLibraryVersion() {
        long __st = System.currentTimeMillis();
        String __r = SdkCore.getBrandName();
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getUserId() {
        long __st = System.currentTimeMillis();
        String __r = userId;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored bidId is the fallback.
     */
    public String getBidId() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(bidId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * False unless the builder explicitly called setCloseable(true).
     */
    public boolean isCloseable() {
        long __st = System.currentTimeMillis();
        boolean __r = this.closeable;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 1; the stored authKey is the fallback when the matching entry's appKey
     * is null or empty.
     */
    public String getAuthKey() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(authKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the object set through setRewardConfig or its alias setPrecheck; getChecker returns
     * the same object.
     */
    public ConnectionChecker getRewardConfig() {
        long __st = System.currentTimeMillis();
        ConnectionChecker __r = rewardConfig;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Kept alongside the other getters; returns the stored flag, false unless the builder called
     * setLegacy(true).
     */
    @Deprecated
    public boolean isLegacy() {
        long __st = System.currentTimeMillis();
        boolean __r = this.legacy;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the stored array itself, so element changes by the caller affect this config; null
     * when setLogConfigs was never called.
     */
    public LogConfigE[] getLogConfigs() {
        long __st = System.currentTimeMillis();
        LogConfigE[] __r = logConfigs;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public SdkCore.TaskCallback getPosition() {
        long __st = System.currentTimeMillis();
        SdkCore.TaskCallback __r = this.position;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public boolean isHidden() {
        long __st = System.currentTimeMillis();
        boolean __r = this.hidden;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public ResultListener2 getListener() {
        long __st = System.currentTimeMillis();
        ResultListener2 __r = listener;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns -1 when the builder never called setMinDuration, otherwise the value passed to it.
     */
    public int getMinDuration() {
        long __st = System.currentTimeMillis();
        int __r = minDuration;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getCallbackUrl() {
        long __st = System.currentTimeMillis();
        String __r = callbackUrl;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getGeoCode() {
        long __st = System.currentTimeMillis();
        String __r = geoCode;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Reads the scene field through decryptValue with index 0, so a non-empty appId from the
     * matching source entry replaces it.
     */
    public String getSceneKey() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(scene, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored slotId is the fallback.
     */
    public String getSlotId() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Replaces the callback on this built config in place; getCallback and toBuilder see the new
     * object.
     */
    public void setCallback(Callback4 callback) {
        long __st = System.currentTimeMillis();
        this.callback = callback;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshable() {
        long __st = System.currentTimeMillis();
        boolean __r = this.refreshable;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the preload flag, false unless the builder called setPreload(true).
     */
    public boolean shouldPreload() {
        long __st = System.currentTimeMillis();
        boolean __r = this.preload;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getBrand() {
        long __st = System.currentTimeMillis();
        String __r = brand;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322725L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Resolves with index 0; the stored placementKey is the fallback.
     */
    public String getPlacementKey() {
        long __st = System.currentTimeMillis();
        String __r = decryptValue(placementKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the current token, including any value set through setToken after build.
     */
    public String getToken() {
        long __st = System.currentTimeMillis();
        String __r = this.token;
        long __ed = System.currentTimeMillis() - __st;
        if (__ed > 1715329322724L) {
            System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }


    // Values the SDK start sets beside the constructor's (AdConfigBuilder.build), and the other names
    // the SDK reads the config's values by.
    private boolean lazyLoad;
    /**
     * Set only by build() from the builder's setMinEnabled value; read through isTestMode.
     */
    private boolean testMode;
    /**
     * Set only by build() from the builder's setExtraLabel value; read through getExtraParam.
     */
    private String extraParam;
    /**
     * Set only by build() from the builder's setAppMetaData value; read through getWxAppId.
     */
    private String appMetaData;
    /**
     * Set only by build() from the builder's setTargetEnabled value; read through
     * isLocationAllowed.
     */
    private boolean targetEnabled;
    /**
     * Set only by build() from the builder's setAdCount value; read through getDayOpen.
     */
    private int adCount;
    /**
     * Set only by build() from the builder's setChannelEnabled value; read through
     * isReportEnabled.
     */
    private boolean channelEnabled;
    private String sdkTag;
    private String appKeyValue;
    private String placementName;
    private String pageSize;
    private String pageNum;
    private String meteorAppId;

    private boolean active;

    /** Marks that the SDK's ad positions started loading under this config. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns lazyLoad, which comes from the builder's setLazyLoad and is false when that was
     * never called.
     */
    public boolean isDeferredInit() {
        return lazyLoad;
    }

    /**
     * Returns testMode, filled from the builder's setMinEnabled; false when that was never called.
     */
    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Returns extraParam, filled from the builder's setExtraLabel; null when that was never
     * called.
     */
    public String getExtraParam() {
        return extraParam;
    }

    /**
     * Returns appMetaData as set by the builder's setAppMetaData; null when that was never called.
     */
    public String getWxAppId() {
        return appMetaData;
    }

    /**
     * Returns targetEnabled as set by the builder's setTargetEnabled; false when that was never
     * called.
     */
    public boolean isLocationAllowed() {
        return targetEnabled;
    }

    /**
     * Returns adCount as set by the builder's setAdCount; 0 when that was never called.
     */
    public int getDayOpen() {
        return adCount;
    }

    /**
     * Returns channelEnabled as set by the builder's setChannelEnabled; false when that was never
     * called.
     */
    public boolean isReportEnabled() {
        return channelEnabled;
    }

    /**
     * Delegates to the static SdkCore.isInitialized(), so the answer is the same for every config
     * instance and does not depend on this object's fields.
     */
    public boolean isInitialized() {
        return SdkCore.isInitialized();
    }

    /**
     * Same object as getRewardConfig().
     */
    public ConnectionChecker getChecker() {
        return getRewardConfig();
    }

    /**
     * Returns adClass through getAdClass, so the class is an EventTracker2 subtype and need not be
     * an Activity.
     */
    public Class<? extends EventTracker2> getActivityClass() {
        return getAdClass();
    }

    /**
     * Returns the raw appId through getAppId, with no source lookup.
     */
    public String getSignAppId() {
        return getAppId();
    }

    /**
     * Returns the resolved clientSecret through getClientSecret, so the source entry's appId wins
     * when present.
     */
    public String getAppSid() {
        return getClientSecret();
    }

    /**
     * Same result as getAppSid: the clientSecret resolved through decryptValue with index 0.
     */
    public String getBaiduAppSid() {
        return getClientSecret();
    }

    /**
     * Same result as getAppSid: the resolved clientSecret, not a time value.
     */
    public String getTimestamp() {
        return getClientSecret();
    }

    /**
     * Only returns getSplashActivity(); it performs no initialization of its own.
     */
    public Class<? extends Activity> initStorageAndLogs() {
        return getSplashActivity();
    }

    // The install check is set by the SDK start (AdConfigBuilder.setInstallCheckEnabled); this app's start leaves
    // the other switches at their defaults.
    private boolean installCheckEnabled;
    private boolean policyDialogForced;
    private boolean deviceReportDisabled;
    private boolean autoLoadEnabled;

    /**
     * Returns the value the builder's setInstallCheckEnabled passed, or false when it was never
     * called.
     */
    public boolean isInstallCheckEnabled() {
        return installCheckEnabled;
    }

    public boolean isPolicyDialogForced() {
        return policyDialogForced;
    }

    public boolean isDeviceReportDisabled() {
        return deviceReportDisabled;
    }

    public boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    /**
     * Reads the device model from the platform, so it is the same for every config and not stored
     * here.
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Reads the device manufacturer from the platform, so it is the same for every config and not
     * stored here.
     */
    public String getVendor() {
        return Build.MANUFACTURER;
    }

    /**
     * Mutable builder whose setters return this for chaining; build() can be called more than
     * once, and each call makes a new config that shares any list, map or array references the
     * builder holds. Fields paired with a *Set flag fall back to AdConfig4 defaults when unset;
     * the rest pass their Java defaults.
     */
    public static class AdConfigBuilder {
        /**
         * Values build() assigns after construction; none has a *Set flag, so an unset one reaches
         * the config as false, 0 or null.
         */
        private boolean lazyLoad;
        private boolean testMode;
        private String extraParam;
        private String appMetaData;
        private boolean targetEnabled;
        private int adCount;
        private boolean channelEnabled;
        private String sdkTag;
        private String appKeyValue;
        private String placementName;
        private String pageSize;
        private String pageNum;
        private String meteorAppId;
        private boolean installCheckEnabled;

        /**
         * Alias for setEnabled; enabled has no *Set flag, so its default is simply false.
         */
        public AdConfigBuilder setAdEnabled(boolean enabled) {
            return setEnabled(enabled);
        }

        /**
         * Alias for setAdType, so it also sets adTypeSet; setMode(0) therefore keeps 0 instead of
         * the default 1.
         */
        public AdConfigBuilder setMode(int mode) {
            return setAdType(mode);
        }

        /**
         * Alias for setRewardConfig; the object ends up behind both getRewardConfig and
         * getChecker.
         */
        public AdConfigBuilder setPrecheck(ConnectionChecker checker) {
            return setRewardConfig(checker);
        }

        /**
         * Calls get() once, right here, and stores the string; later values the supplier would
         * produce are never seen, and a null supplier throws NullPointerException.
         */
        public AdConfigBuilder setSignKey(Supplier<String> signKey) {
            return setSignKey(signKey.get());
        }

        /**
         * Read back after build through isDeferredInit.
         */
        public AdConfigBuilder setLazyLoad(boolean lazyLoad) {
            this.lazyLoad = lazyLoad;
            return this;
        }

        /**
         * Despite its name this stores testMode, which the built config exposes through
         * isTestMode.
         */
        public AdConfigBuilder setMinEnabled(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Stores extraParam, which the built config exposes through getExtraParam.
         */
        public AdConfigBuilder setExtraLabel(String extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        /**
         * Stores appMetaData, which the built config exposes through getWxAppId.
         */
        public AdConfigBuilder setAppMetaData(String appMetaData) {
            this.appMetaData = appMetaData;
            return this;
        }

        /**
         * Stores targetEnabled, which the built config exposes through isLocationAllowed.
         */
        public AdConfigBuilder setTargetEnabled(boolean targetEnabled) {
            this.targetEnabled = targetEnabled;
            return this;
        }

        /**
         * Stores adCount, which the built config exposes through getDayOpen.
         */
        public AdConfigBuilder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        /**
         * Stores channelEnabled, which the built config exposes through isReportEnabled.
         */
        public AdConfigBuilder setChannelEnabled(boolean channelEnabled) {
            this.channelEnabled = channelEnabled;
            return this;
        }

        public AdConfigBuilder setSdkTag(String sdkTag) {
            this.sdkTag = sdkTag;
            return this;
        }

        public AdConfigBuilder setAppKeyValue(String appKeyValue) {
            this.appKeyValue = appKeyValue;
            return this;
        }

        public AdConfigBuilder setPlacementName(String placementName) {
            this.placementName = placementName;
            return this;
        }

        public AdConfigBuilder setPageSize(String pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public AdConfigBuilder setPageNum(String pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public AdConfigBuilder meteorAppId(String meteorAppId) {
            this.meteorAppId = meteorAppId;
            return this;
        }

        /**
         * Copied by build() into the config, where isInstallCheckEnabled reads it; toBuilder does
         * not copy it back.
         */
        public AdConfigBuilder setInstallCheckEnabled(boolean installCheckEnabled) {
            this.installCheckEnabled = installCheckEnabled;
            return this;
        }
        /**
         * Paired with adTypeSet below: for fields that carry such a flag, build() uses the
         * AdConfig4 default unless the setter ran, even when the setter passed 0, false or null.
         */
        private int adType;
        /**
         * Set by setAdType and by the alias setMode; false means build() calls defaultAdType().
         */
        private boolean adTypeSet;
        private boolean enabled;
        private String appId;
        private String appKey;
        private String slotId;
        private String serverUrl;
        private String clientSecret;
        private String adapterName;
        private String region;
        private String appName;
        private String token;
        private String userId;
        private String packageName;
        private String geoCode;
        private String userAgent;
        /**
         * No *Set flag, so an unset timeout reaches the config as 0.
         */
        private int timeoutMs;
        private int priority;
        private String category;
        private String channel;
        private SdkCore.TaskCallback position;
        private String sourceName;
        private String countryCode;
        private String bidId;
        private String configUrl;
        private String authKey;
        private String sessionId;
        private String scene;
        private String signKey;
        private String channelId;
        private String adUnitId;
        private boolean personalized;
        /**
         * Set by setPersonalized; false means build() uses defaultPersonalized(), which is true.
         */
        private boolean personalizedSet;
        private String extraInfo;
        /**
         * Set by setExtraInfo, including setExtraInfo(null), which keeps null instead of the
         * decoded default.
         */
        private boolean extraInfoSet;
        private String mediaId;
        /**
         * Set by setMediaId, including setMediaId(null), which keeps null instead of the decoded
         * default.
         */
        private boolean mediaIdSet;
        private List<String> testDevices;
        private boolean allowSkip;
        private boolean skipWifi;
        private String brand;
        private String title;
        private String placementKey;
        private String bidToken;
        private String deviceId;
        private String placementId;
        private String apiHost;
        private boolean showClose;
        private boolean verbose;
        private boolean verboseSet;
        private boolean legacy;
        private boolean legacySet;
        private String label;
        private String callbackUrl;
        private String bannerCode;
        private String reportUrl;
        private String sdkKey;
        private boolean autoPlay;
        private boolean cacheEnabled;
        private boolean cacheEnabledSet;
        private int minDuration;
        /**
         * Set by setMinDuration; distinguishes an explicit 0 from unset, which becomes -1.
         */
        private boolean minDurationSet;
        private boolean closeable;
        private boolean closeableSet;
        private boolean debugMode;
        private boolean debugModeSet;
        private String gdprUrl;
        private boolean hidden;
        private boolean hiddenSet;
        private Class<? extends EventTracker2> adClass;
        private Class<? extends RunnableTask> targetClass;
        private ResultListener2 listener;
        private Callback4 callback;
        private Class<? extends Activity> splashActivity;
        private ConnectionChecker rewardConfig;
        private String unitName;
        private String placementCode;
        private boolean preload;
        private boolean preloadSet;
        private LogConfigE[] logConfigs;
        /**
         * Set by setLogConfigs; false means build() passes the null from defaultLogConfigs.
         */
        private boolean logConfigsSet;
        private boolean refreshable;
        private int maxCount;
        private boolean maxCountSet;
        private List<String> testIds;
        private int retryCount;
        private boolean retryCountSet;
        private PricingInfo pricing;
        private boolean fullscreen;
        /**
         * Set by setFullscreen; false means build() uses the default true.
         */
        private boolean fullscreenSet;
        private boolean autoRefresh;
        private boolean autoRefreshSet;
        private boolean strictMode;
        private boolean strictModeSet;
        private Map<String, List<String>> extras;
        /**
         * Set by setExtras even for a null map, so setExtras(null) yields a null extras map rather
         * than the fresh empty default.
         */
        private boolean extrasSet;

        /**
         * Also raises maxCountSet, so even setMaxCount(0) is kept as given rather than treated as
         * unset.
         */
        public AdConfigBuilder setMaxCount(int maxCount) {
            long __st = System.currentTimeMillis();
            this.maxCount = maxCount;
            this.maxCountSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCategory(String category) {
            long __st = System.currentTimeMillis();
            this.category = category;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored and passed to the constructor unchanged; no flag, so null unless called.
         */
        public AdConfigBuilder setPosition(SdkCore.TaskCallback position) {
            long __st = System.currentTimeMillis();
            this.position = position;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises adTypeSet, so build() keeps this value instead of defaultAdType(); setMode routes
         * here too.
         */
        public AdConfigBuilder setAdType(int adType) {
            long __st = System.currentTimeMillis();
            this.adType = adType;
            this.adTypeSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322722L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setBidId(String bidId) {
            long __st = System.currentTimeMillis();
            this.bidId = bidId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises cacheEnabledSet, so build() keeps this value instead of defaultCacheEnabled().
         */
        public AdConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            long __st = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            this.cacheEnabledSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback that the built config's getSdkKey returns when no source entry
         * supplies a non-empty appKey.
         */
        public AdConfigBuilder setSdkKey(String sdkKey) {
            long __st = System.currentTimeMillis();
            this.sdkKey = sdkKey;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAuthKey(String authKey) {
            long __st = System.currentTimeMillis();
            this.authKey = authKey;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setTitle(String title) {
            long __st = System.currentTimeMillis();
            this.title = title;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The built config's getLabel replaces a null or empty label with a decoded fallback
         * string.
         */
        public AdConfigBuilder setLabel(String label) {
            long __st = System.currentTimeMillis();
            this.label = label;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppName(String appName) {
            long __st = System.currentTimeMillis();
            this.appName = appName;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Values whose *Set flag is still false fall back to the AdConfig4 defaults.
        public AdConfig4 build() {
            long __st = System.currentTimeMillis();
            // Each default method runs only when its flag is false, because the conditional
            // evaluates a single branch. For example, with setMinDuration(0) called,
            // minDurationSet is true and 0 is kept; without it, defaultMinDuration() supplies -1.
            int __adType = !adTypeSet ? AdConfig4.defaultAdType() : adType;
            boolean __personalized = !personalizedSet ? AdConfig4.defaultPersonalized() : personalized;
            String __extraInfo = !extraInfoSet ? AdConfig4.defaultExtraInfo() : extraInfo;
            String __mediaId = !mediaIdSet ? AdConfig4.defaultMediaId() : mediaId;
            boolean __verbose = !verboseSet ? AdConfig4.defaultVerbose() : verbose;
            boolean __legacy = !legacySet ? AdConfig4.defaultLegacy() : legacy;
            boolean __cacheEnabled = !cacheEnabledSet ? AdConfig4.defaultCacheEnabled() : cacheEnabled;
            int __minDuration = !minDurationSet ? AdConfig4.defaultMinDuration() : minDuration;
            boolean __closeable = !closeableSet ? AdConfig4.defaultCloseable() : closeable;
            boolean __debugMode = !debugModeSet ? AdConfig4.defaultDebugMode() : debugMode;
            boolean __hidden = !hiddenSet ? AdConfig4.defaultHidden() : hidden;
            boolean __preload = !preloadSet ? AdConfig4.defaultPreload() : preload;
            LogConfigE[] __logConfigs = !logConfigsSet ? AdConfig4.defaultLogConfigs() : logConfigs;
            int __maxCount = !maxCountSet ? AdConfig4.defaultMaxCount() : maxCount;
            int __retryCount = !retryCountSet ? AdConfig4.defaultRetryCount() : retryCount;
            boolean __fullscreen = !fullscreenSet ? AdConfig4.defaultFullscreen() : fullscreen;
            boolean __autoRefresh = !autoRefreshSet ? AdConfig4.defaultAutoRefresh() : autoRefresh;
            boolean __strictMode = !strictModeSet ? AdConfig4.defaultStrictMode() : strictMode;
            // extras has no default of its own here; the raw Map below receives either this value
            // or the fresh map from defaultExtras().
            Map<String, List<String>> __extrasValue = extras;
            Map __extras = !extrasSet ? AdConfig4.defaultExtras() : __extrasValue;
            // Arguments follow the constructor's parameter order exactly; the locals carrying
            // defaults replace their raw builder fields, and every other field is passed as set or
            // at its Java default.
            AdConfig4 __config = new AdConfig4(__adType, enabled, appId, appKey, slotId, serverUrl, clientSecret,
                    adapterName, region, appName, token, userId, packageName, geoCode, userAgent, timeoutMs,
                    priority, category, channel, position, sourceName, countryCode, bidId, configUrl, authKey,
                    sessionId, scene, signKey, channelId, adUnitId, __personalized, __extraInfo, __mediaId,
                    testDevices, allowSkip, skipWifi, brand, title, placementKey, bidToken, deviceId, placementId,
                    apiHost, showClose, __verbose, __legacy, label, callbackUrl, bannerCode, reportUrl, sdkKey,
                    autoPlay, __cacheEnabled, __minDuration, __closeable, __debugMode, gdprUrl, __hidden, adClass,
                    targetClass, listener, callback, splashActivity, rewardConfig, unitName, placementCode,
                    __preload, __logConfigs, refreshable, __maxCount, testIds, __retryCount, pricing,
                    __fullscreen, __autoRefresh, __strictMode, __extras);
            // Assigned after construction because the constructor has no parameters for these;
            // build() is the only method here that sets them on a config.
            __config.lazyLoad = lazyLoad;
            __config.testMode = testMode;
            __config.extraParam = extraParam;
            __config.appMetaData = appMetaData;
            __config.targetEnabled = targetEnabled;
            __config.adCount = adCount;
            __config.channelEnabled = channelEnabled;
            __config.sdkTag = sdkTag;
            __config.appKeyValue = appKeyValue;
            __config.placementName = placementName;
            __config.pageSize = pageSize;
            __config.pageNum = pageNum;
            __config.meteorAppId = meteorAppId;
            // Copied last so isInstallCheckEnabled on the new config reflects
            // setInstallCheckEnabled.
            __config.installCheckEnabled = installCheckEnabled;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __config;
        }

        /**
         * No flag, so an unset pricing reaches the config as null.
         */
        public AdConfigBuilder setPricing(PricingInfo pricing) {
            long __st = System.currentTimeMillis();
            this.pricing = pricing;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAllowSkip(boolean allowSkip) {
            long __st = System.currentTimeMillis();
            this.allowSkip = allowSkip;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises closeableSet, so build() keeps this value instead of defaultCloseable().
         */
        public AdConfigBuilder setCloseable(boolean closeable) {
            long __st = System.currentTimeMillis();
            this.closeable = closeable;
            this.closeableSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback that the built config's getServerUrl returns when no source entry
         * supplies a non-empty appId.
         */
        public AdConfigBuilder setServerUrl(String serverUrl) {
            long __st = System.currentTimeMillis();
            this.serverUrl = serverUrl;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSkipWifi(boolean skipWifi) {
            long __st = System.currentTimeMillis();
            this.skipWifi = skipWifi;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises mediaIdSet, so build() keeps this value, even null, instead of the decoded
         * default.
         */
        public AdConfigBuilder setMediaId(String mediaId) {
            long __st = System.currentTimeMillis();
            this.mediaId = mediaId;
            this.mediaIdSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setUserId(String userId) {
            long __st = System.currentTimeMillis();
            this.userId = userId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises fullscreenSet, so setFullscreen(false) is kept instead of the default true.
         */
        public AdConfigBuilder setFullscreen(boolean fullscreen) {
            long __st = System.currentTimeMillis();
            this.fullscreen = fullscreen;
            this.fullscreenSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPlacementKey(String placementKey) {
            long __st = System.currentTimeMillis();
            this.placementKey = placementKey;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setToken(String token) {
            long __st = System.currentTimeMillis();
            this.token = token;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setUserAgent(String userAgent) {
            long __st = System.currentTimeMillis();
            this.userAgent = userAgent;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Same effect as setPrecheck, which forwards here.
         */
        public AdConfigBuilder setRewardConfig(ConnectionChecker rewardConfig) {
            long __st = System.currentTimeMillis();
            this.rewardConfig = rewardConfig;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback that the built config's getAdUnitId returns when no source entry
         * supplies a non-empty appKey.
         */
        public AdConfigBuilder setAdUnitId(String adUnitId) {
            long __st = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSourceName(String sourceName) {
            long __st = System.currentTimeMillis();
            this.sourceName = sourceName;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdClass(Class<? extends EventTracker2> adClass) {
            long __st = System.currentTimeMillis();
            this.adClass = adClass;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPlacementId(String placementId) {
            long __st = System.currentTimeMillis();
            this.placementId = placementId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppKey(String appKey) {
            long __st = System.currentTimeMillis();
            this.appKey = appKey;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No flag, so an unset enabled reaches the config as false; setAdEnabled forwards here.
         */
        public AdConfigBuilder setEnabled(boolean enabled) {
            long __st = System.currentTimeMillis();
            this.enabled = enabled;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAutoPlay(boolean autoPlay) {
            long __st = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPlacementCode(String placementCode) {
            long __st = System.currentTimeMillis();
            this.placementCode = placementCode;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises debugModeSet, so build() keeps this value instead of defaultDebugMode().
         */
        public AdConfigBuilder setDebugMode(boolean debugMode) {
            long __st = System.currentTimeMillis();
            this.debugMode = debugMode;
            this.debugModeSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setRegion(String region) {
            long __st = System.currentTimeMillis();
            this.region = region;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setDeviceId(String deviceId) {
            long __st = System.currentTimeMillis();
            this.deviceId = deviceId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises personalizedSet, so setPersonalized(false) is kept instead of the default true.
         */
        public AdConfigBuilder setPersonalized(boolean personalized) {
            long __st = System.currentTimeMillis();
            this.personalized = personalized;
            this.personalizedSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setGeoCode(String geoCode) {
            long __st = System.currentTimeMillis();
            this.geoCode = geoCode;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPriority(int priority) {
            long __st = System.currentTimeMillis();
            this.priority = priority;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setRefreshable(boolean refreshable) {
            long __st = System.currentTimeMillis();
            this.refreshable = refreshable;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for the built config's getClientSecret and its alias getters.
         */
        public AdConfigBuilder setClientSecret(String clientSecret) {
            long __st = System.currentTimeMillis();
            this.clientSecret = clientSecret;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The Supplier overload forwards here after calling get(); toBuilder also copies through
         * this String overload.
         */
        public AdConfigBuilder setSignKey(String signKey) {
            long __st = System.currentTimeMillis();
            this.signKey = signKey;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setShowClose(boolean showClose) {
            long __st = System.currentTimeMillis();
            this.showClose = showClose;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCallback(Callback4 callback) {
            long __st = System.currentTimeMillis();
            this.callback = callback;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises preloadSet, so build() keeps this value instead of defaultPreload().
         */
        public AdConfigBuilder setPreload(boolean preload) {
            long __st = System.currentTimeMillis();
            this.preload = preload;
            this.preloadSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises extraInfoSet, so build() keeps this value, even null, instead of the decoded
         * default.
         */
        public AdConfigBuilder setExtraInfo(String extraInfo) {
            long __st = System.currentTimeMillis();
            this.extraInfo = extraInfo;
            this.extraInfoSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCountryCode(String countryCode) {
            long __st = System.currentTimeMillis();
            this.countryCode = countryCode;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback that the built config's getSceneKey returns when no source entry
         * supplies a non-empty appId.
         */
        public AdConfigBuilder setScene(String scene) {
            long __st = System.currentTimeMillis();
            this.scene = scene;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback that the built config's getSlotId returns when no source entry
         * supplies a non-empty appId.
         */
        public AdConfigBuilder setSlotId(String slotId) {
            long __st = System.currentTimeMillis();
            this.slotId = slotId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises hiddenSet, so build() keeps this value instead of defaultHidden().
         */
        public AdConfigBuilder setHidden(boolean hidden) {
            long __st = System.currentTimeMillis();
            this.hidden = hidden;
            this.hiddenSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setChannel(String channel) {
            long __st = System.currentTimeMillis();
            this.channel = channel;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setApiHost(String apiHost) {
            long __st = System.currentTimeMillis();
            this.apiHost = apiHost;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setUnitName(String unitName) {
            long __st = System.currentTimeMillis();
            this.unitName = unitName;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises legacySet as well; toBuilder uses this setter, so a rebuilt config keeps the
         * stored flag.
         */
        @Deprecated
        public AdConfigBuilder setLegacy(boolean legacy) {
            long __st = System.currentTimeMillis();
            this.legacy = legacy;
            this.legacySet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises minDurationSet, so any value passed here, 0 included, replaces the -1 default.
         */
        public AdConfigBuilder setMinDuration(int minDuration) {
            long __st = System.currentTimeMillis();
            this.minDuration = minDuration;
            this.minDurationSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdapterName(String adapterName) {
            long __st = System.currentTimeMillis();
            this.adapterName = adapterName;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises strictModeSet, so build() keeps this value instead of defaultStrictMode().
         */
        public AdConfigBuilder setStrictMode(boolean strictMode) {
            long __st = System.currentTimeMillis();
            this.strictMode = strictMode;
            this.strictModeSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSplashActivity(Class<? extends Activity> splashActivity) {
            long __st = System.currentTimeMillis();
            this.splashActivity = splashActivity;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setTimeoutMs(int timeoutMs) {
            long __st = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setConfigUrl(String configUrl) {
            long __st = System.currentTimeMillis();
            this.configUrl = configUrl;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setReportUrl(String reportUrl) {
            long __st = System.currentTimeMillis();
            this.reportUrl = reportUrl;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setBannerCode(String bannerCode) {
            long __st = System.currentTimeMillis();
            this.bannerCode = bannerCode;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setListener(ResultListener2 listener) {
            long __st = System.currentTimeMillis();
            this.listener = listener;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises autoRefreshSet, so build() keeps this value instead of defaultAutoRefresh().
         */
        public AdConfigBuilder setAutoRefresh(boolean autoRefresh) {
            long __st = System.currentTimeMillis();
            this.autoRefresh = autoRefresh;
            this.autoRefreshSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSessionId(String sessionId) {
            long __st = System.currentTimeMillis();
            this.sessionId = sessionId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's map reference and raises extrasSet, so the built config shares this
         * map and a null argument yields a null extras map.
         */
        public AdConfigBuilder setExtras(Map<String, List<String>> map) {
            long __st = System.currentTimeMillis();
            this.extras = map;
            this.extrasSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setChannelId(String channelId) {
            long __st = System.currentTimeMillis();
            this.channelId = channelId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises verboseSet, so build() keeps this value instead of defaultVerbose().
         */
        public AdConfigBuilder setVerbose(boolean verbose) {
            long __st = System.currentTimeMillis();
            this.verbose = verbose;
            this.verboseSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logConfigsSet, so build() keeps this array, even null, instead of the null
         * default; the array reference is shared, not copied.
         */
        public AdConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
            long __st = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises retryCountSet, so build() keeps this value, 0 included, instead of
         * defaultRetryCount().
         */
        public AdConfigBuilder setRetryCount(int retryCount) {
            long __st = System.currentTimeMillis();
            this.retryCount = retryCount;
            this.retryCountSet = true;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setGdprUrl(String gdprUrl) {
            long __st = System.currentTimeMillis();
            this.gdprUrl = gdprUrl;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setBrand(String brand) {
            long __st = System.currentTimeMillis();
            this.brand = brand;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCallbackUrl(String callbackUrl) {
            long __st = System.currentTimeMillis();
            this.callbackUrl = callbackUrl;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setTargetClass(Class<? extends RunnableTask> targetClass) {
            long __st = System.currentTimeMillis();
            this.targetClass = targetClass;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPackageName(String packageName) {
            long __st = System.currentTimeMillis();
            this.packageName = packageName;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's list reference; the built config shares it.
         */
        public AdConfigBuilder setTestDevices(List<String> list) {
            long __st = System.currentTimeMillis();
            this.testDevices = list;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setBidToken(String bidToken) {
            long __st = System.currentTimeMillis();
            this.bidToken = bidToken;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId(String appId) {
            long __st = System.currentTimeMillis();
            this.appId = appId;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's list reference; the built config shares it.
         */
        public AdConfigBuilder setTestIds(List<String> list) {
            long __st = System.currentTimeMillis();
            this.testIds = list;
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Shows the builder's raw fields, so flagged fields that were never set appear at their
         * Java defaults, for example minDuration 0 and fullscreen false, not the -1 and true that
         * build() would use. The *Set flags and the post-construction values such as lazyLoad are
         * not included, and logConfigs goes through Arrays.deepToString so its elements are
         * printed instead of the array identity.
         */
        @Override
        public String toString() {
            long __st = System.currentTimeMillis();
            String __s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serverUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + token
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + geoCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + category
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + countryCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + authKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + signKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + personalized
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testDevices
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowSkip
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipWifi
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + brand
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + apiHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showClose
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + verbose
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoPlay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + closeable
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdprUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hidden
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashActivity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshable
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pricing
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullscreen
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoRefresh
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strictMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long __ed = System.currentTimeMillis() - __st;
            if (__ed > 1715329322723L) {
                System.out.println(__ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __s;
        }
    }
}
