/*
 * Keeps one registry of privacy-manager handlers, keyed by platform name, that the rest of the SDK
 * queries to check or request a grant for a platform. The first getInstance(cfg) call builds the
 * single instance. Its constructor fills the platforms map from credential fields of the config,
 * records each usable platform's upper-cased name in loadedKeys, and may then run initAll.
 * loadConfigs later adds platforms named by AdSourceConfigManager that are not yet loaded, either
 * by instantiating a class from registeredClasses or by the same lookup used for built-ins.
 * checkPrivacy and initPlatform look handlers up by key and call them under a lock on the key
 * string, re-checking isGranted inside it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instance state is built once in the constructor and only grown afterwards by loadConfigs; only
 * initPlatforms clears platforms, and it runs from the constructor alone.
 */
public class AdConfigSource {
    /**
     * Static, so entries added by registerComponent are shared across the process and exist before
     * any instance does; keyed by ComponentInfo.methodName, a later registration with the same
     * name replaces the earlier one.
     */
    private static final Map<String, ComponentInfo> componentInfos = new HashMap<>();
    private static AdConfigSource instance;
    /**
     * Maps a source type to a handler class that createPlatform instantiates reflectively;
     * loadConfigs routes a source here when its name is a key of this map.
     */
    private static final Map<String, Class<? extends BasePrivacyManager>> registeredClasses = new HashMap<>();
    /**
     * Supplies the credential fields read by initPlatforms; set once in the constructor.
     */
    private AdConfig4 config;
    /**
     * Handlers by lookup key: the type string for handlers added through addPlatform, but the
     * handler's own resolveCategory() value for ones built by registerClass or createPlatform, so
     * getPlatform callers must use the matching key.
     */
    private Map<String, BasePrivacyManager> platforms;
    private final String[] pendingKeys = {};
    /**
     * Set only after initAll finishes its loop without throwing, so a failed run is retried on the
     * next call.
     */
    private boolean initialized = false;
    /**
     * Upper-cased names of platforms that loaded successfully; loadConfigs checks it to skip
     * sources already present.
     */
    private Set<String> loadedKeys;

    /**
     * A null callback is tolerated and the result is dropped; otherwise the callback runs on the
     * calling thread before this returns.
     */
    private void notifyResult(ResultCallback13 callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(success, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so instances come only from getInstance(cfg); loadedKeys must exist before
     * initPlatforms runs because registration writes to it.
     */
    private AdConfigSource(AdConfig4 cfg) {
        this.config = cfg;
        this.loadedKeys = new HashSet<>();
        initPlatforms();
    }

    /**
     * Precondition: getInstance(cfg) has already run; otherwise this throws a RuntimeException
     * rather than returning null.
     */
    public static AdConfigSource getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            AdConfigSource adConfigSource = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfigSource;
        }
        RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw e;
    }

    /**
     * Only the first call's cfg is used; later calls return the existing instance whatever cfg
     * they pass. An exception from the constructor propagates and leaves instance null, so the
     * next call tries to build it again.
     */
    public static AdConfigSource getInstance(AdConfig4 cfg) {
        long startTime = System.currentTimeMillis();
        // Double-checked lazy creation of the singleton
        if (instance == null) {
            try {
                synchronized (AdConfigSource.class) {
                    if (instance == null) {
                        instance = new AdConfigSource(cfg);
                    }
                }
            } catch (Throwable th) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        AdConfigSource adConfigSource = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigSource;
    }

    /**
     * Returns null when no component was registered under key; the lookup is exact-match on the
     * HashMap key, so case matters.
     */
    @Nullable
    public static ComponentInfo getComponentInfo(String key) {
        long startTime = System.currentTimeMillis();
        ComponentInfo componentInfo = componentInfos.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return componentInfo;
    }

    /**
     * Returns true only when SdkCore has a config and ConfigManager reports isAdEnabled() as
     * false; initPlatforms runs initAll only on true.
     */
    private boolean canInitialize() {
        long startTime = System.currentTimeMillis();
        if (SdkCore.getConfig() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (ConfigManager.getInstance().isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Static helper that calls notifyResult on the given instance; checkPrivacy's Callback2 uses
     * it to forward the handler's result. adConfigSource must not be null.
     */
    public static void dispatchResult(AdConfigSource adConfigSource, ResultCallback13 callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        adConfigSource.notifyResult(callback, success, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Credentials are checked first: if any extra is null or empty, nothing is added and false is
     * returned. Otherwise the resolved handler is stored even when it is a no-op placeholder, but
     * the key enters loadedKeys only when the handler is real and checkVersion passes. Example:
     * ("x", "id", "") returns false with no map change; ("x", "id") for an unknown type stores a
     * placeholder, returns false and leaves loadedKeys unchanged.
     */
    private boolean registerPlatform(String downloadHandlerName, String... extras) {
        long startTime = System.currentTimeMillis();
        if (!hasEmptyValue(extras)) {
            boolean isValid = addPlatform(downloadHandlerName);
            if (isValid && checkVersion(downloadHandlerName)) {
                this.loadedKeys.add(downloadHandlerName.toUpperCase());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isValid;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Ignores a null component or one whose methodName is null or empty, so getComponentInfo never
     * holds such keys.
     */
    public static void registerComponent(ComponentInfo componentInfo) {
        long startTime = System.currentTimeMillis();
        if (componentInfo != null && !TextUtils.isEmpty(componentInfo.methodName)) {
            componentInfos.put(componentInfo.methodName, componentInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside debug builds this always passes. In debug builds a missing required version passes;
     * otherwise it throws when the required target code is lower than the current one. For
     * example, required 5 with current 7 throws, while 7 and 7, or 8 and 7, return true. It never
     * returns false, so a mismatch stops registration by exception rather than by result.
     */
    private boolean checkVersion(String type) {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isDebugBuild()) {
            AdVersionRegistry.VersionConfig requiredVersion = AdVersionRegistry.getVersionConfig(type);
            AdVersionRegistry.VersionConfig currentVersion = AdVersionRegistry.loadConfig(type);
            if (requiredVersion == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (requiredVersion.getTargetCode() < currentVersion.getTargetCode()) {
                RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVersion.getTargetName());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always writes an entry for type, overwriting any earlier handler under that key; the return
     * value tells a real handler from the NoopDownloadHandler placeholder that resolvePlatform
     * substitutes.
     */
    private boolean addPlatform(String type) {
        long startTime = System.currentTimeMillis();
        BasePrivacyManager platform = resolvePlatform(type);
        this.platforms.put(type, platform);
        boolean isValid = !(platform instanceof NoopDownloadHandler);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    /**
     * Returns true only when at least one element is null or empty. A null array and a zero-length
     * array both count as having no empty value, so a call with no credentials passes the check.
     * Example: {"a", ""} gives true, {"a", "b"} gives false.
     */
    private boolean hasEmptyValue(String... values) {
        long startTime = System.currentTimeMillis();
        if (values != null) {
            if (values.length == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            for (String value : values) {
                if (TextUtils.isEmpty(value)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322709L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Instantiates handlerClass through its no-argument constructor; on failure the stack trace is
     * printed and nothing is stored. The handler is filed under its resolveCategory() key, while
     * loadedKeys records the upper-cased type.
     */
    private void registerClass(String type, Class<? extends BasePrivacyManager> handlerClass) {
        long startTime = System.currentTimeMillis();
        BasePrivacyManager handler = null;
        try {
            handler = handlerClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null) {
            this.platforms.put(handler.resolveCategory(), handler);
            this.loadedKeys.add(type.toUpperCase());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds the built-in handler set from config. Clearing drops any handlers already in the
     * map, while loadedKeys keeps its entries.
     */
    private void initPlatforms() {
        long startTime = System.currentTimeMillis();
        if (this.platforms == null) {
            this.platforms = new HashMap<>();
        } else {
            this.platforms.clear();
        }
        // Built-in platforms, each registered only when all its credentials are present
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getAppKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getConfigUrl());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getServerUrl());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getUnitName(), this.config.getCountryCode());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getSceneKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getSignAppId(), this.config.getSignKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getClientSecret());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getLibraryVersion());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getBidId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getChannelId(), this.config.getAdUnitId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getPlacementKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getBidToken());
        // Takes a fixed value from StringDecoder instead of a config field as the input to the
        // credential check.
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getPlacementId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getApiHost());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getReportUrl(), this.config.getSdkKey());
        // Initialization runs only after every built-in has been registered, because initAll looks
        // handlers up by key in platforms.
        if (canInitialize()) {
            initAll();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws IllegalArgumentException when no class is registered for type. An empty credential
     * logs a warning and skips creation; a constructor failure is printed, logged and also
     * skipped, so callers get no signal beyond the logs. On success the handler is stored under
     * its resolveCategory() key and the upper-cased type is added to loadedKeys.
     */
    private void createPlatform(String type, String... extras) {
        long startTime = System.currentTimeMillis();
        Class<? extends BasePrivacyManager> handlerClass = registeredClasses.get(type);
        BasePrivacyManager handler = null;
        if (handlerClass == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        if (hasEmptyValue(extras)) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + handlerClass.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            try {
                handler = handlerClass.newInstance();
            } catch (Exception e2) {
                e2.printStackTrace();
                Logger2.warn(null, handlerClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (handler != null) {
                this.platforms.put(handler.resolveCategory(), handler);
                this.loadedKeys.add(type.toUpperCase());
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + handler.getClass().getSimpleName());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fresh list copied from the map values, so callers may change it without touching
     * the registry; order follows HashMap iteration and is unspecified.
     */
    public List<BasePrivacyManager> getPlatforms() {
        long startTime = System.currentTimeMillis();
        ArrayList<BasePrivacyManager> platforms = new ArrayList<>(this.platforms.values());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platforms;
    }

    /**
     * Returns a read-only view, not a copy, so keys added later by loadConfigs show up in a set
     * already handed out.
     */
    public Set<String> getLoadedKeys() {
        long startTime = System.currentTimeMillis();
        Set<String> unmodifiableKeys = Collections.unmodifiableSet(this.loadedKeys);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableKeys;
    }

    /**
     * Forwards the flag to every stored handler, placeholders included. The null branch only
     * matters before initPlatforms has created the map.
     */
    public void applyLogMessage(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (this.platforms == null) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (BasePrivacyManager handler : this.platforms.values()) {
            handler.logMessage(enabled);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs once per instance: after a loop completes without throwing, later calls return at once.
     * Each pending key is looked up, and handlers that are missing or already granted are skipped.
     */
    public void initAll() {
        long startTime = System.currentTimeMillis();
        if (this.initialized) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String platformKey : this.pendingKeys) {
            BasePrivacyManager handler = getPlatform(platformKey);
            if (handler != null && !handler.isGranted()) {
                synchronized (platformKey) {
                    try {
                        // Checked outside the lock to avoid locking for granted handlers, then
                        // rechecked inside along with isReady, so no request starts for a handler
                        // another thread has already granted or readied.
                        if (!handler.isGranted() && !handler.isReady()) {
                            handler.performRequest(SdkCore.getApplication(), SdkCore.getConfig());
                        }
                    } catch (Throwable th) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322709L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // An exception leaves initialized false, so the whole loop runs again on
                        // the next call.
                        throw th;
                    }
                }
            }
        }
        this.initialized = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an unknown key; the key is the type for built-ins and the category for
     * class-created handlers.
     */
    public BasePrivacyManager getPlatform(String downloadHandlerName) {
        long startTime = System.currentTimeMillis();
        BasePrivacyManager handler = this.platforms.get(downloadHandlerName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * For each source from AdSourceConfigManager, skips ones already in loadedKeys or with a null
     * config. Otherwise it gathers appId, appKey and appSecret, keeping only the non-empty ones in
     * that order, and registers config.platform with them. Example: appId "a", appKey empty and
     * appSecret "s" give ["a", "s"], logged as length 2 in debug builds.
     */
    public void loadConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String adSource : configs.keySet()) {
            AdSourceIDConfig config = configs.get(adSource);
            // loadedKeys holds upper-cased names, so this skip matches only when adSource is
            // written in that same case.
            if (this.loadedKeys.contains(adSource) || config == null) {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Empty fields are dropped rather than passed on, so hasEmptyValue cannot reject
                // them; a config with all three empty yields a zero-length array, which still
                // passes.
                List<String> keyList = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) {
                    keyList.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    keyList.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    keyList.add(config.appSecret);
                }
                String[] cfgKeys = keyList.toArray(new String[keyList.size()]);
                if (SdkCore.isDebugBuild()) {
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + " " + config.toString());
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + " " + cfgKeys.length);
                }
                // Routing depends on the source name being a key of registeredClasses, while the
                // value passed on is config.platform.
                if (registeredClasses.containsKey(adSource)) {
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    createPlatform(config.platform, cfgKeys);
                } else {
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    registerPlatform(config.platform, cfgKeys);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through callback in all three cases: false with a message when no handler exists,
     * true with an empty message when already granted, or whatever the handler later passes to its
     * Callback2.
     */
    public void checkPrivacy(String downloadHandlerName, ResultCallback13 callback) {
        long startTime = System.currentTimeMillis();
        BasePrivacyManager handler = getPlatform(downloadHandlerName);
        if (handler == null) {
            notifyResult(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (handler.isGranted()) {
            notifyResult(callback, true, "");
        } else {
            // Locks on the key string and rechecks isGranted, so a grant that lands while waiting
            // is reported directly instead of starting another request.
            synchronized (downloadHandlerName) {
                try {
                    if (!handler.isGranted()) {
                        handler.requestPrivacy(SdkCore.getApplication(), SdkCore.getConfig(), new BasePrivacyManager.Callback2() {
                            @Override
                            public void onResult(boolean success, String message) {
                                long callbackStart = System.currentTimeMillis();
                                AdConfigSource.dispatchResult(AdConfigSource.this, callback, success, message);
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1715329322709L) {
                                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        notifyResult(callback, true, "");
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322709L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrows after releasing the lock, so the callback is not notified when
                    // requestPrivacy itself throws.
                    throw th;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like one step of initAll for a single key, but it does not check isReady and does not
     * touch initialized; missing or granted handlers are ignored.
     */
    public void initPlatform(String downloadHandlerName) {
        long startTime = System.currentTimeMillis();
        BasePrivacyManager handler = getPlatform(downloadHandlerName);
        if (handler != null && !handler.isGranted()) {
            synchronized (downloadHandlerName) {
                try {
                    if (!handler.isGranted()) {
                        handler.performRequest(SdkCore.getApplication(), SdkCore.getConfig());
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322709L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: when AdLoaderFactory7 has no handler for type, an error is logged and a
     * NoopDownloadHandler for that type is returned instead, which addPlatform treats as not
     * loaded.
     */
    public BasePrivacyManager resolvePlatform(String type) {
        long startTime = System.currentTimeMillis();
        BasePrivacyManager handler = AdLoaderFactory7.findPlatform(type);
        if (handler != null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        } else {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler = new NoopDownloadHandler(type);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
