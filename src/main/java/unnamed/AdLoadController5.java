package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controls ad loading for one ad position.
 */
public class AdLoadController5 {

    private static final int BUFFER_SIZE_SMALL = 0x0200;
    private static final int FILL_THRESHOLD = 64;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int SIZE_128 = 128;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_1024 = 1024;
    private static final int SIZE_256 = 256;
    private static final int FLAG_32 = 32;
    private static final int FLAG_16 = 16;
    private static final int FLAG_8 = 8;
    private static final int STATE_LOADING = 2;
    /**
     * Set to true by the listener's onAdFailed when the failure message equals one fixed text.
     * Each loadAd() run that passes the SDK and busy checks sets it back to false. It is volatile
     * so a write from the listener's thread is visible to readers on other threads.
     */
    public volatile boolean aborted;
    /**
     * Per-level timeout: FailureReporter.onConfigLoaded delays the reset by this value times
     * getChainLength(), so a three-level chain waits 5000 × 3 = 15000 ms before resetAdState runs.
     * The field is public and not final, and a change applies to every controller's next schedule.
     */
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Bound to the main looper, so the delayed reset posted in onConfigLoaded runs on the main
     * thread whatever thread built the controller. cancelPending and onConfigLoaded drop all of
     * its pending work with removeCallbacksAndMessages(null).
     */
    private final Handler handler;
    /**
     * Null when the slot content is used directly as the position id; otherwise it is the slot
     * content itself, which the constructor maps to positionId through AdConfigManager2. It is
     * sent as the source name of every AdSlotConfig and as the scene of startLoad's load
     * parameters.
     */
    private final String cacheKey;
    /**
     * Position this controller serves. It keys config lookups in AdPositionCache, the stats helper
     * and the log tag, and getAdUnitId falls back to it when vAdPosId is empty.
     */
    private final String positionId;
    /**
     * Set to true by clearLoader. While it is true, loadAd(), loadAd(activity, …), showAd,
     * requestAd and both FailureReporter callbacks return without work. The listener's onAdLoaded
     * stores a reusable loader in a cache only in that state.
     */
    private final AtomicBoolean busy = new AtomicBoolean();
    private boolean bannerLoaded;
    /**
     * Bit word describing the entry point that started the current load, rebuilt from 0 by
     * lockState on every entry. Bits read here: 1 hasFlag1, 2 isFetching, 4 isEcpmReady and
     * hasPreloadFlag, 8 isBlocked, 16 isPending, 32 isLoadFlagSet, 64 isShowing, 128 hasFlag128,
     * 256 hasFlag256, 512 isError, 1024 hasFlag1024, 2048 hasFlag2048. For example, restartLoad
     * leaves 2048|2 = 2050.
     */
    private int stateFlags = 0;
    /**
     * Extra listeners appended by addCallback. The same list instance is handed to the
     * CompositeAdListener built by bindListener, and copy-on-write allows appends during iteration
     * without ConcurrentModificationException.
     */
    private List<AdEventListener3> callbacks = new CopyOnWriteArrayList<>();
    /**
     * When true, getLoader replaces a missing or already used waterfall head with pickBestLoader's
     * choice. loadAd() turns it off at the start of each load, and loadAd(activity, …) turns it on
     * once it hands out a loader to show.
     */
    private boolean autoFill = false;
    /**
     * Loader last handed out for showing by loadAd(activity, …). getCurrentAd returns it and
     * bindLoader re-attaches it to the waterfall. handleLoadResult prefers it over the waterfall
     * head when it carries the reported code id and a higher eCPM.
     */
    private AdLoader cachedLoader = null;
    /**
     * Load slot. loadAd() takes it with compareAndSet(false, true) on the startLoad path, so a
     * second such load returns while it is held. unlockAndNotify and cancelPending give it back.
     * isCancelled, canFill and getStatusCode read it, and attachLoader posts an error 500 stats
     * event while it is still held.
     */
    private final AtomicBoolean cancelFlag;
    /**
     * StatusRecord objects keyed by request id or ad code, created on first access by
     * getStatusRecord; hasCache tests membership.
     */
    private final Map<String, StatusRecord> cachedLoaders = new ConcurrentHashMap<>();
    /**
     * Slot text the controller was built from. getSlotInfo returns it, and startLoad passes it as
     * the callback of the load parameters.
     */
    private TextHolder adSlotConfig;
    /**
     * Written by lock() from its hashKey argument. notifyLoadResult sets it as the status record's
     * timestamp before reporting the high-eCPM item.
     */
    private long lastUpdateTime;
    /**
     * Set to null by clearLoader, after which copyForNewContext falls back to the application
     * context.
     */
    private Context context;
    /**
     * Loader store memoised by getLoaderStore. Its kind is fixed by the state bits at the first
     * call and kept afterwards.
     */
    private AdLoaderStore lifecycleHandler;
    /**
     * Head of the current waterfall; further levels are reached through getParent. startLoad
     * releases the old head before building a new one, and attachLoaderInfo and
     * attachLoaderInfoWithKey replace it with one built from a chosen loader.
     */
    private AdWaterfall2 callback;
    /**
     * Set on each loadAd() from EventReporter.getDeviceId(). It serves as the placement id of the
     * config request and as the status-record key for that load.
     */
    private String requestId;
    /**
     * Composite listener built by bindListener in the constructor; clearLoader detaches its
     * delegate. Loads report loaded, failed and cancelled through it.
     */
    private CompositeAdListener listener;
    /**
     * Pool item set by setConfig. finishLoad reports its item through a FailureReporter, or fails
     * the load when the item is missing.
     */
    private BottomAdPoolItemHolder controller;
    public String adSource;
    /**
     * True once a load has ended. The listener's loaded and failed paths set it through
     * cancelPending, onAdClosed sets it directly, and onConfigLoaded clears it before arming the
     * timeout. unlockAndNotify fails the queued request only while it is false, and
     * loadAd(activity, …) shows an existing loader at once while it is true.
     */
    private boolean cancelled;
    /**
     * Holds the config's position type (getAdPositionType). getLevelText, getLoadCount and
     * getRetryCountText all return it as text, and that text is the key pickLoader and
     * selectBestLoader use for the high-eCPM cache and the pool.
     */
    private int retryCount;
    /**
     * Loader given to setLoader. The blocked paths of loadAd() and onConfigLoaded rebuild the
     * waterfall from it.
     */
    private AdLoader currentLoader;
    /**
     * Timestamp passed to lock(). Reports made while isShowing use it as their start time instead
     * of the current uptime.
     */
    private long startTime;
    private long lastLoadTimeMillis;
    /**
     * Item given to setListener. It supplies the price returned by getCallbackWeight. When
     * isEcpmReady, it also supplies the group fields and the base timestamp of the winner load
     * time in handleLoadResult.
     */
    private ItemRecord callbackHolder;
    /**
     * Caller's view state, whose name, extras, enabled and paused flags feed reports and config
     * requests. loadWithCallback replaces it only with a non-null value, and clearLoader sets it
     * to null.
     */
    private AdViewState adInfo;
    /**
     * High-eCPM item given to lock(). notifyLoadResult reports it, and getBidLimitEcpm reads its
     * bid floor.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * getAdKey returns logTag, not this field.
     */
    private String adKey;
    /**
     * Per-position stats helper created in the constructor. The static getStatsReporter exposes it
     * to the nested reporters and the listener.
     */
    private final PositionLoader statsReporter;
    /**
     * A fixed prefix plus positionId, set in the constructor and replaceable by setTag. getAdKey
     * and getLogTag both return it.
     */
    private String logTag;
    /**
     * Written by the static setLoading. startLoad reads it in debug builds and sets it back to
     * false before releasing the old waterfall.
     */
    private boolean isLoading;
    /**
     * Debug-only log text. appendLog grows it and getLogText returns it, and both create it on
     * first use.
     */
    private StringBuilder logBuilder;
    /**
     * Position id from the config (getVAdPosId). When it is non-empty, it overrides positionId in
     * getAdUnitId and is the key under which AdRequestManager queues requests.
     */
    private String vAdPosId;
    /**
     * Deferred callback installed by requestAd when no config is cached. Both FailureReporter
     * callbacks forward to it first.
     */
    private AdCallback adListener;
    /**
     * Uptime of the last loadAd() that got past the early checks. startLoad sends the time since
     * then as the request time.
     */
    private long lastLoadTime;

    /**
     * Creates a controller for loading ads at the specified position.
     */
    /** The waterfall the session loads through. */
    public AdWaterfall2 getChainHead() {
        // Same field the static getAdInfo(owner) returns. It is null until startLoad,
        // attachLoaderInfo or attachLoaderInfoWithKey assigns it.
        return callback;
    }

    public AdLoadController5(Context context, @NonNull TextHolder slotConfig) {
        // Delegates with no view state and no base event listener.
        this(context, slotConfig, null, null);
    }

    /**
     * Sets the record's source from the session state's title and its priority from the state
     * bits, checked in this order. isEcpmReady gives 3 and isShowing gives 4. isFetching or bit 32
     * gives 1 when bit 16 is set, 2 when bit 512 is set or the load slot is held, and 0 otherwise.
     * Any other state gives 0. For example, setListener leaves only bit 4, so the priority is 3;
     * reinitialize leaves 256|32, so it is 0 unless the slot is held.
     */
    private void reportStatus(RecordData record, SessionState state) {
        long _tmj = System.currentTimeMillis();
        record.setSource(state.getTitle());
        if (isEcpmReady()) {
            record.setPriority(3);
        } else if (isShowing()) {
            record.setPriority(FLAG_4);
        } else if (isFetching() || isLoadFlagSet()) {
            if (isPending()) {
                record.setPriority(FLAG_1);
            } else if (isError()) {
                record.setPriority(FLAG_1 + FLAG_1);
            } else if (isCancelled()) {
                record.setPriority(FLAG_1 + FLAG_1);
            } else {
                record.setPriority(0);
            }
        } else {
            record.setPriority(0);
        }
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322715L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the best loader from cache or freshly created loaders for the current request.
     *
     * @return the chosen {@link AdLoader} instance, or null if none available
     */
    private AdLoader pickBestLoader() {
        long _tmj = System.currentTimeMillis();
        AdLoader a = null;
        // Only the first element of the selector's answer is used; a null or empty array leaves
        // this candidate null.
        AdLoader[] aa = AdLoaderSelector.pickBestLoaders(positionId, this, null, true, false);
        if (aa != null && aa.length > 0) {
            a = aa[0];
        }
        if (a != null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        }
        AdLoader a1 = null;
        AdLoader a2 = null;
        // When adSource is set, two more candidates come from the loader store: slot 0 and slot 1
        // under the current request id.
        String s = getAdSource();
        if (s != null) {
            a1 = createLoader(s, requestId, 0);
            if (a1 != null) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + a1.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a1.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a1.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a1.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a1.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a1.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            }
            a2 = createLoader(s, requestId, 0x0001);
            if (a2 != null) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + a2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a2.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a2.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a2.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);

            }
        }
        // Prefer the second created loader unless the first one bids higher
        if (a2 == null || a1 != null && a1.getEcpm() > a2.getEcpm()) {
            a2 = a1;
        }
        // The created candidate replaces the selector's one unless the selector's eCPM is strictly
        // higher, so ties go to the created loader. For example, with the selector at 5.0, slot 0
        // at 3.0 and slot 1 at 4.0, slot 1 stays, and 5.0 > 4.0 keeps the selector's loader. With
        // the selector at 4.0, the slot-1 loader wins the tie.
        if (a2 != null && (a == null || !(a.getEcpm() > a2.getEcpm()))) {
            a = a2;
        }
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null only when the selector and both slots give nothing.
        return a;
    }

    /**
     * Returns the waterfall head, not the view state; getAdInfo2 returns the AdViewState.
     */
    public static AdWaterfall2 getAdInfo(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        AdWaterfall2 a = owner.callback;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Labels the status record of key v from the shape of the current chain. onConfigLoaded calls
     * it right after startLoad, so the label reflects the newly built chain.
     */
    public static void setLoaderTag(AdLoadController5 owner, String v) {
        long _tmj = System.currentTimeMillis();
        owner.reportState(v);
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag goes to pickLoader as enableCaching. False marks the chosen loader used, and true
     * leaves it unmarked for the preload paths.
     */
    public static AdLoader loadFromPosition(AdLoadController5 owner, PositionConfigBean position, boolean isHighEcpmPosition) {
        long _tmj = System.currentTimeMillis();
        AdLoader a = owner.pickLoader(position, isHighEcpmPosition);
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Ends pending work through cancelPending. Unlike the instance method refreshLoaders(), it
     * starts no load. The listener calls it on every loaded and failed result.
     */
    public static void refreshLoaders(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        owner.cancelPending();
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes straight to loadAd(activity, f, position). requestAd's deferred listener uses it once
     * the config arrives.
     */
    public static void showAd(AdLoadController5 owner, Activity activity, int f, PositionConfigBean position) {
        long _tmj = System.currentTimeMillis();
        owner.loadAd(activity, f, position);
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes a fresh controller for the same slot text and view state, using the application
     * context when this one's context has been cleared. The view state's extras are cleared first,
     * and the same AdViewState instance goes to the new controller. The new controller gets no
     * base listener and starts with no state bits.
     */
    public static AdLoadController5 copyForNewContext(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        Context c = owner.context != null ? owner.context : SdkCore.getApplication();
        AdViewState f = owner.adInfo;
        if (f != null) {
            f.clearExtras();
        }
        AdLoadController5 c1 = new AdLoadController5(c, owner.adSlotConfig, owner.adInfo);
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322714L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c1;
    }

    /**
     * Returns the callback requestAd installs when it has no cached config.
     */
    public static AdCallback getAdListener(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        AdCallback a = owner.adListener;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Returns positionId.
     */
    public static String getSlotKey(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        String s = owner.positionId;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Stores key in adKey and returns it unchanged. FailureReporter.onConfigLoaded passes the
     * position type name.
     */
    public static String setPlacement(AdLoadController5 owner, String key) {
        long _tmj = System.currentTimeMillis();
        owner.adKey = key;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * With a high-eCPM item from lock(), the item goes through a FailureReporter keyed by
     * EventReporter.get(). It is passed as a loaded config when it reports success, or as error -1
     * with its message otherwise. The record's timestamp is set to lastUpdateTime first, so the
     * reporter's elapsed times start there. Without an item, the load fails through the listener.
     * loadAd() reaches this for showing sessions through the executor and postNotifyLoad.
     */
    private void notifyLoadResult() {
        long _tmj = System.currentTimeMillis();
        if (this.highEcpmConfig != null) {
            String deviceId = EventReporter.get();
            getStatusRecord(deviceId).setTimestamp(this.lastUpdateTime);
            if (this.highEcpmConfig.isSuccess()) {
                new FailureReporter(this, deviceId).onConfigLoaded(this.highEcpmConfig);
            } else {
                new FailureReporter(this, deviceId).onError(-1, this.highEcpmConfig.errorMsg);
            }
        } else if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cancelled field, which is true once a load has ended; TrackerFacade.isLoading
     * answers with it.
     */
    public static boolean isReportingEnabled(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        boolean z = owner.cancelled;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the composite listener built by bindListener.
     */
    public static CompositeAdListener getCallback(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        CompositeAdListener r = owner.listener;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }



    
    

    /**
     * 设置是否正在加载效验
     *
     * @param loading 是否正在加载
     */
    public static boolean setLoading(final AdLoadController5 adLoadCoordinator, boolean loading) {
        // Writes isLoading and returns the value written.
        long currentTime = System.currentTimeMillis();
        adLoadCoordinator.isLoading = loading;
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715329322716L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }


    
    

    
    
    
    
    /**
     * Set to true by attachLoaderInfoWithKey, both on this controller and on the controller owning
     * the attached loader.
     */
    private boolean bannerIsLoading;
    
    
    

    
    private boolean mAutoShow = false;
    

    


    private String sourceTag;


    /**
     * Builds the waterfall for the loaded config through startLoad, with the reporter's key as the
     * load tag.
     */
    public static void callApplyPositionConfig(AdLoadController5 controller, String adUnitId,
        PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.startLoad(adUnitId, positionConfig);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1715329322716L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位配置和加载器构建页面记录并启动加载
     */
    private void attachLoaderInfo(PositionConfigBean config, AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        // Page record the waterfall is built from: this controller, its listener, context and view
        // state, the config's strategy id and position type, and the loader's session id as url.
        PageRecord pageRecord = new PageRecord();
        pageRecord.setProfile(this);
        pageRecord.setName(this.positionId);
        pageRecord.setThumbnail(listener);
        pageRecord.setAppContext(context);
        pageRecord.setSettings(adInfo);
        pageRecord.setKey(config.getStgId());
        pageRecord.setRevision(config.getAdPositionType());
        // The page number is 0 for a loader with priority 0 and 1 for any other priority; priority
        // 3, for example, gives 1.
        pageRecord.setPageNumber(adLoader.getPriority() == 0 ? 0 : 1);
        pageRecord.setUrl(adLoader.getSessionId());
        // Replaces the waterfall head. The blocked paths of loadAd() and onConfigLoaded come here
        // with the loader given to setLoader.
        callback = AdLoadController3.create(pageRecord, adLoader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getCategory());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId());
        // Applies the config to the stats helper; the keyed variant uses applyStrategyConfig
        // instead.
        statsReporter.applyConfig(config);
        callback.destroy();
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715329322715L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位配置和加载器构建页面记录并启动加载（带 key）
     */
    private void attachLoaderInfoWithKey(PositionConfigBean config, AdLoader adLoader,
        String key) {
        long currentTime = System.currentTimeMillis();
        // Same page record as in attachLoaderInfo, except that the url is the given key (the
        // load's request id) instead of the loader's session id.
        PageRecord pageRecord = new PageRecord();
        pageRecord.setProfile(this);
        pageRecord.setName(this.positionId);
        pageRecord.setThumbnail(listener);
        pageRecord.setAppContext(context);
        pageRecord.setSettings(adInfo);
        pageRecord.setKey(config.getStgId());
        pageRecord.setRevision(config.getAdPositionType());
        pageRecord.setUrl(key);
        pageRecord.setPageNumber(adLoader.getPriority() == 0 ? 0 : 1);
        // When the loader belongs to a controller, that controller is marked and the loader's
        // stats are adjusted from that controller's state bits.
        AdLoadController5 session = adLoader.getController();
        if (session != null) {
            session.bannerIsLoading = true;
            // Position and module names are copied into the loader's stats only when the owning
            // controller is showing; an owner that is only eCPM-ready leaves them as they are.
            if (session.isEcpmReady() || session.isShowing()) {
                if (session.isShowing()) {
                    adLoader.getStats().setBody(config.getModuleId());
                    adLoader.getStats().setModuleName(config.getModuleName());
                    adLoader.getStats().setAdPosName(config.getAdPosName());
                    adLoader.getStats().setAdPositionType(config.getAdPositionType());
                    adLoader.getStats()
                        .setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                // For an owner that is neither eCPM-ready nor showing, the alias records whether
                // the config came from the local cache.
                if (config.isLocalCacheConfig()) {
                    adLoader.getStats().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getStats().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Replaces the waterfall head with one built around this loader, as attachLoaderInfo does.
        callback = AdLoadController3.create(pageRecord, adLoader);
        bannerIsLoading = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getCategory());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId());
        // Uses the strategy-config variant of the stats update, as the preload path of loadAd()
        // does.
        statsReporter.applyStrategyConfig(config);
        callback.destroy();
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715329322715L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 从高价缓存、广告池和普通缓存中挑选加载器
     */
    private AdLoader pickLoader(PositionConfigBean adSiteIdStrategyBean, boolean enableCaching) {
        long l = System.currentTimeMillis();
        // siteId is the ad unit id. The other two keys are both the position type as text; one is
        // used for the high-eCPM cache and the other for the pool.
        String siteId = AdLoadController5.this.getAdUnitId();
        String returnAdSiteId = AdLoadController5.this.getLoadCount();
        String highCpmAdSiteId = AdLoadController5.this.getLevelText();
        // High-eCPM loaders are considered only when there is no view state or it is not enabled,
        // and EcpmPositionLoader also allows the position for this config.
        boolean isAdjustable = AdLoadController5.this.getAdInfo() == null
            || !AdLoadController5.this.getAdInfo()
            .getEnabled();
        AdLoader highCpmAdLoader = null;
        if (!isAdjustable || !EcpmPositionLoader.getInstance().isPositionAllowed(AdLoadController5.this.positionId, adSiteIdStrategyBean)) {
            if (!isAdjustable) {
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.infoMessage(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Looks in the high-eCPM cache with the flag false. On a miss, EcpmPositionLoader is
            // asked to load for that key, so a later call can find a loader.
            AdLoader highCpmPositionLoader = AdCacheBase.getKeyFactory().getLoader(returnAdSiteId, false);
            highCpmAdLoader = highCpmPositionLoader;
            if (highCpmPositionLoader != null) {
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + highCpmAdLoader.getCodeId());
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + highCpmAdLoader.getEcpm());
            } else {
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                EcpmPositionLoader.getInstance().loadForPosition(returnAdSiteId);
            }
        }
        // Pool candidate for the position. A separate containsLoader check, used in the empty case
        // below, decides whether the pool counts.
        AdLoader mPositionPipeline = AdCacheBase.getPoolFactory().getOrCreateLoader(highCpmAdSiteId, AdLoadController5.this.getPositionId(),
            AdLoadController5.this.getCachedId(), false);
        boolean mPositionPipelineHasLoader = AdCacheBase.getPoolFactory().containsLoader(siteId, highCpmAdSiteId);
        if (mPositionPipeline != null) {
            Logger2.infoMessage(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionPipeline.getCodeId());
            Logger2.infoMessage(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionPipeline.getEcpm());
        } else {
            Logger2.infoMessage(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader mPositionCache;
        // The record cache is consulted only when the config enables caching; otherwise that
        // candidate stays null.
        if (adSiteIdStrategyBean.isEnableCache()) {
            Logger2.infoMessage(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            mPositionCache = AdCacheBase.getRecordFactory().getLoader(siteId);
            if (mPositionCache != null) {
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionCache.getCodeId());
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionCache.getEcpm());
            } else {
                Logger2.infoMessage(AdLoadController5.this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.infoMessage(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            mPositionCache = null;
        }
        // The highest eCPM wins and ties go to the earlier argument, so the record cache beats the
        // rest on a tie and the high-eCPM loader beats the pool. For example, high 8.0, pool 8.0
        // and cache 5.0 give the high loader; with the cache at 8.0, the cache loader wins.
        AdLoader mPositionRecordLoader = selectHigherLoader(mPositionCache, selectHigherLoader(highCpmAdLoader, mPositionPipeline));
        // With no high-eCPM loader, no cache loader and no pool entry under siteId, the result is
        // null even if getOrCreateLoader returned a pool loader.
        if (highCpmAdLoader == null && mPositionCache == null && !mPositionPipelineHasLoader) {
            Logger2.debugSplit(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            mPositionRecordLoader = null;
        }
        if (mPositionRecordLoader != null) {
            // A high-eCPM loader that lost keeps its own eCPM as the original value and the
            // winner's eCPM as the score in its stats.
            if (highCpmAdLoader != null && mPositionRecordLoader != highCpmAdLoader) {
                highCpmAdLoader.getStats().setOriginalEcpm(highCpmAdLoader.getEcpm());
                double ecpm = mPositionRecordLoader.getEcpm();
                highCpmAdLoader.getStats().setScore(ecpm);
            }
            Logger2.infoMessage(AdLoadController5.this.logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionRecordLoader.getCodeId());
            // Non-preload callers consume the loader here; preload callers pass true and leave it
            // reusable.
            if (!enableCaching) {
                mPositionRecordLoader.markUsed();
            }
            if (mPositionRecordLoader == highCpmAdLoader) {
                AdLoadController5.this.adKey = returnAdSiteId;
            }
            if (mPositionRecordLoader == mPositionPipeline) {
                AdLoadController5.this.adKey = highCpmAdSiteId;
            }
            AdLoadController5.this.adKey = siteId;
            long elapsedTime = System.currentTimeMillis() - l;
            if (elapsedTime > 1715329322715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mPositionRecordLoader;
        }
        long elapsedTime = System.currentTimeMillis() - l;
        if (elapsedTime > 1715329322715L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /*
     * 加载广告
     */




    /**
     * 启用指定的标记。
     *
     * @param flag 要启用的标记
     */
    private void addFlags(final int flag) {
        // ORs the bits in; for example, 0b0010 with flag 0b100000000000 becomes 2050. Entry points
        // call lockState first, so the word holds only their own bits.
        long startTime = System.currentTimeMillis();
        stateFlags |= flag;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322714L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void unlockAndNotify() {
        long startTime = System.currentTimeMillis();
        // Gives back the load slot if a load still holds it.
        cancelFlag.compareAndSet(true, false);
        // The queued request fails only when no loaded, failed or closed result has set cancelled
        // since onConfigLoaded cleared it.
        if (!cancelled)
            AdRequestManager.getInstance().failRequest(this);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322715L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提供一种发布任务的方法。
     */
    private void postTask() {
        long startTime = System.currentTimeMillis();
        // Hands finishLoad to ThreadUtils2.runOnMainThread. loadAd() gets here through the
        // executor for sessions with bit 1024.
        ThreadUtils2.runOnMainThread(this::finishLoad);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322715L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将控制器中的重试计数设置为指定的索引。
     *
     * @param index 要设置的索引
     * @return 设置的索引
     */
    public static int setSlotIndex(final AdLoadController5 self,final int index) {
        long startTime = System.currentTimeMillis();
        // Writes retryCount, the position type that getLevelText and getLoadCount turn into cache
        // keys, and returns the index.
        self.retryCount = index;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 清除指定的标志。
     *
     * @param flags 要清除的标志
     */
    private void clearFlags(final int flags) {
        long startTime = System.currentTimeMillis();
        // Clears only the given bits; for example, flags 0b0110 with argument 0b0100 leave 0b0010.
        stateFlags &= ~flags;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322714L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdKey(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        // Returns logTag, the tag used for log lines.
        String returnthis = self.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnthis;
    }

    private void attachLoader(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Hands the session to the stats helper, then posts an error 500 stats event through
        // postStats if the load slot is still held. handleLoadResult calls this after recording a
        // result, and updateLoader calls it for the current loader.
        statsReporter.performLoad(this);
        if (cancelFlag.get())
            postStats(new AdErrorInfo2(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoader(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        AdLoader returnthis = self.currentLoader;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnthis;
    }

    private void showAd(final Activity activity, final int loaderIndex) {
        long startTime = System.currentTimeMillis();
        // Shows through the waterfall only while not busy and once a waterfall exists; otherwise
        // nothing is shown and no event is sent.
        if (!isBusy() && callback != null) {
            statsReporter.logRequest(this, positionId, callback.getPlacementId());
            EventReporter.reportKeyValue(positionId, callback.getPlacementId());
            callback.show(activity, loaderIndex);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callBindConfig(final AdLoadController5 self,final PositionConfigBean positionConfigBean,final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Static entry to attachLoaderInfo, used by FailureReporter's blocked path.
        self.attachLoaderInfo(positionConfigBean, loader);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 派发错误。
     *
     * @param adError 错误信息
     */
    public static void callDispatchError(final AdLoadController5 controller,final AdErrorInfo2 adError) {
        long startTime = System.currentTimeMillis();
        // Static entry to postStats, used by the listener's onCancel.
        controller.postStats(adError);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322716L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdViewState getAdInfo2(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        AdViewState returnthis = self.adInfo;
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) > 1715329322716L) {
                System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return returnthis;
    }

    public static String getSourceName(final AdLoadController5 self) {
        long startTime = System.currentTimeMillis();
        // Returns vAdPosId, which FailureReporter uses as the request-queue key.
        String returnthis = self.vAdPosId;
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime) > 1715329322716L) {
                System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return returnthis;
    }

    private void reportState(final String state) {
        long startTime = System.currentTimeMillis();
        // Walks the chain from the head through getParent. With no waterfall, the loop does not
        // run and status stays 0b00.
        AdWaterfall2 waterfall = callback;
        boolean hasController = waterfall instanceof AdLoadController2;
        // 0b01：存在加载器少于两个的层级；0b10：存在有两个及以上加载器的层级。
        int status = 0b00;

        while (waterfall != null) {
            int size = waterfall.countLoaders();

            if (size < 2) {
                status |= 0b01;
            } else {
                status |= 0b10;
            }

            // Once both kinds have been seen, further levels cannot change the label. For example,
            // levels with 1 and 3 loaders give 0b01 and then 0b11, and the walk stops.
            if (status == 0b11) {
                break;
            }

            waterfall = waterfall.getParent();
        }

        String labelAfter;

        // Four labels result: whether any level has two or more loaders, crossed with whether the
        // head is an AdLoadController2.
        if ((status & 0b10) == 0b10) {

            if (hasController) {
                labelAfter = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                labelAfter = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {

            if (hasController) {
                labelAfter = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                labelAfter = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

        }

        // Creates the record for the key if needed and stores the label; getStatusLabel reads it
        // back.
        getStatusRecord(state).setLabel(labelAfter);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322714L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportPosition(final PositionConfigBean positionConfigBean,final int selectedEcpm) {
        long startTime = System.currentTimeMillis();
        // Builds the failure report that loadAd(activity, …) sends when no usable loader is found.
        // View-state fields are filled only when a view state exists.
        final RecordData data = new RecordData();
        if (adInfo != null) {
            data.setAdName(adInfo.getName());
            data.setPositionId(positionId);
            data.setHost(adInfo.getName());
            data.setPayload(adInfo.getExtras());
        }

        // Uses the given config, else the cached one. With neither, only the view-state fields and
        // the event code go out.
        PositionConfigBean pcb = positionConfigBean != null ? positionConfigBean : AdPositionCache.getPositionConfigOrCached(positionId);

        if (pcb != null) {
            data.setCpAdPosId(pcb.getCpAdPosId());
            data.setVAdPosId(pcb.getVAdPosId());
            data.setVadPosName(pcb.getVadPosName());
            data.setAdPosName(pcb.getAdPosName());
            data.setAdPositionType(pcb.getAdPositionType());
            data.setAdPositionTypeName(pcb.getAdPositionTypeName());
            data.setSummary2(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The int parameter is written as the url; loadAd(activity, …) passes its layer index
            // here.
            data.setUrl(String.valueOf(selectedEcpm));
            data.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.setTag2(pcb.getStgId());
            data.setKey2(pcb.getStgName());
            data.setLocale(pcb.getCrowdId());
            data.setBody(pcb.getModuleId());
            data.setModuleName(pcb.getModuleName());
            data.setThreshold(pcb.getEcpmLimit());
            data.setRequestId(requestId);
        }

        // Reported with event code 701 together with the current session state.
        EventReporter.reportEventDetail(data, getResultInfo(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > 1715329322715L) {
            System.out.println((endTime-startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Power-of-two constants.
    private static final int DEFER_FLAG      = 1 << 0;
    private static final int BLOCK_FLAG      = 1 << 1;
    private static final int PREPARED_FLAG   = 1 << 2;
    private static final int SUSPEND_FLAG    = 1 << 3;
    private static final int MANUAL_FLAG     = 1 << 4;
    private static final int PREFER_FLAG     = 1 << 5;
    private static final int BATCH_FLAG      = 1 << 6;
    private static final int RENDER_FLAG     = 1 << 7;
    private static final int RETRY_FLAG      = 1 << 8;
    private static final int PRIORITY_FLAG   = 1 << 9;
    private static final int DROP_FLAG       = 1 << 10;
    private static final int QUEUE_FLAG      = 1 << 11;

    @Deprecated






    private void loadAd() {
        // Main load path behind every entry point. The checks run in order: SDK initialized, not
        // busy, position not closed. Showing sessions (bit 64) and pool sessions (bit 1024) then
        // hand off to other threads. The remaining paths may answer from an existing loader (the
        // bit-1 path, the blocked path or the preload path); otherwise loadAd() asks
        // AdConfigLoader for the position config, which reaches FailureReporter later.
        long t = System.currentTimeMillis();
        // SDK not initialized
        if (!SdkCore.isInitialized()) {
            CompositeAdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Already busy
        if (isBusy()) {
            Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each load starts with aborted cleared and with getLoader's fallback to pickBestLoader
        // turned off.
        aborted = false;
        autoFill = false;
        // Position closed check
        AdConfig3 sl = AdPositionCache.loadSourceList();
        List<String> closedPositions = sl != null ? sl.closePositionList : null;
        // A position listed as closed in the source list fails at once through the listener.
        if (closedPositions != null && !closedPositions.isEmpty()
                && closedPositions.contains(positionId)) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            CompositeAdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The stats helper is reset only after the early failures above have returned.
        statsReporter.reset();
        // Showing sessions started by lock() request nothing; notifyLoadResult reports the
        // high-eCPM item lock() stored. isShowing is tested before bit 1024.
        if (isShowing()) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            // Retry later on the executor
            TaskExecutor.getInstance().submit(() -> AdLoadController5.this.postNotifyLoad());
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sessions started by setConfig report their pool item through finishLoad instead of
        // loading.
        if (hasFlag1024()) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().submit(() -> AdLoadController5.this.postTask());
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Uptime start of this load; startLoad sends the difference as the request time.
        lastLoadTime = SystemClock.uptimeMillis();
        // Get position config (cache)
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfigOrCached(positionId);
        // The bid strategy type is 0 when the config is not cached yet. It is sent with every
        // config request and decides below whether the bit-1 path still sends one.
        int strategyType;
        if (positionConfig != null) {
            strategyType = positionConfig.getBidStrategyType();
        } else {
            strategyType = 0;
        }
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + AdSlotConfig.decodeLabel(strategyType));

        // request ID
        String loadRequestId = EventReporter.getDeviceId();
        // Fresh id for each load. It keys this load's status record and is the placement id of the
        // config request.
        requestId = loadRequestId;
        // Bit 1 comes from startLoad. On this path loadAd() reports a request event, may queue,
        // and takes the load slot.
        if (hasFlag1()) {
            // Report a request event
            RecordData reportData = new RecordData();
            reportData.setPositionId(positionId);
            reportData.setRequestId(loadRequestId);
            EventReporter.reportDeviceEvent(reportData);

            // position config
            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adKey = positionConfig.getAdPositionTypeName();

                statsReporter.fillPositionInfo(positionConfig, loadRequestId);

                adSource = getAdUnitId();

                // With a non-empty vAdPosId, the request may be queued under it; when
                // AdRequestManager accepts it, this load ends here.
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // Put into the queue
                    if (AdRequestManager.getInstance().enqueueRequest(vAdPosId, this)) {
                        Logger2.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},new byte[]{}));
                        long e = System.currentTimeMillis() - t;
                        if (e > 1715329322715L) {
                            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger2.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Only one load may pass this point at a time
            if (!cancelFlag.compareAndSet(false, true)) {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis() - t;
                if (e > 1715329322715L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // While some waterfall level is not fully ready, a head loader that has not been
            // shown, meets the bid floor and has not expired is reported as loaded at once, with
            // no new request. The load slot taken above stays held on this and the later returns
            // until cancelPending or the delayed reset frees it.
            if (!allLoadersReady()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.hasShown() && !isLoaderBelowLimit(positionConfig, loader)
                        && !LoaderEntry.isLoaderExpired(loader)) {
                    // Notify upper layer of the already available ad
                    Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CompositeAdListener adListener = this.listener;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long e = System.currentTimeMillis() - t;
                    if (e > 1715329322715L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The view state's name is cached as the strategy id before a loader is chosen.
            String currentSource = getAdInfo() != null ? getAdInfo().getName() : null;
            statsReporter.cacheStrategyId(currentSource);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adKey = positionConfig.getAdPositionTypeName();

                // Consumes a cached loader that meets the floor and builds the waterfall around
                // it, keyed by this load's id.
                AdLoader loader = pickLoader(positionConfig, false);
                if (loader != null && !isLoaderBelowLimit(positionConfig, loader)) {
                    attachLoaderInfoWithKey(positionConfig, loader, loadRequestId);
                    // Unless the strategy is type one, the config is still requested, here without
                    // a FailureReporter callback.
                    if (!AdSlotConfig.isTypeOne(strategyType)) {
                        AdSlotConfig psConf = AdSlotConfig.builder()
                                .withSourceName(cacheKey)
                                .withSlotId(positionId)
                                .withPlacementId(loadRequestId)
                                .withPrice(getCallbackWeight())
                                .withCount(getStatusCode())
                                .withState(strategyType)
                                .build();
                        AdConfigLoader.getInstance(context)
                                .loadPositionConfig(psConf);
                    }
                    long e = System.currentTimeMillis() - t;
                    if (e > 1715329322715L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Current advertising position blocked
        if (isBlocked() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            retryCount = positionConfig.getAdPositionType();
            adKey = positionConfig.getAdPositionTypeName();

            adSource = getAdUnitId();

            AdLoader loader = this.currentLoader;
            if (loader != null) {
                attachLoaderInfo(positionConfig, loader);
                Logger2.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Allow preloading
        if ((isFetching() || isLoadFlagSet()) && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();

            AdLoader loader = pickLoader(positionConfig, true);
            if (loader != null && !isLoaderBelowLimit(positionConfig, loader)) {
                Logger2.debugSplit(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                statsReporter.applyStrategyConfig(positionConfig);
                CompositeAdListener adListener = this.listener;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long e = System.currentTimeMillis() - t;
                if (e > 1715329322715L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts this load's status record. FailureReporter reads its timestamp as the load start
        // for elapsed times and reports.
        StatusRecord statusRecord = getStatusRecord(loadRequestId);
        statusRecord.setTimestamp(SystemClock.uptimeMillis());

        // Full config request. The FailureReporter keyed by this load's id receives the config or
        // the error, and the enabled flag follows the view state's paused state.
        AdSlotConfig psConf = AdSlotConfig.builder()
                .withSourceName(cacheKey)
                .withSlotId(positionId)
                .withPlacementId(loadRequestId)
                .withPrice(getCallbackWeight())
                .withCount(getStatusCode())
                .withState(strategyType)
                .withAdInfo(new FailureReporter(this, loadRequestId))
                .withEnabled(adInfo != null && adInfo.getPaused())
                .build();
        AdConfigLoader.getInstance(context)
                .loadPositionConfig(psConf);
        long e = System.currentTimeMillis() - t;
        if (e > 1715329322715L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Deprecated

    private void bindLoader(PositionConfigBean bean) {
        long st = System.currentTimeMillis();
        // Re-attaches the shown loader to the current waterfall and gives it the slot text of the
        // controller that owns it; otherwise the method only logs.
        if (this.cachedLoader != null && this.callback != null) {
            this.cachedLoader.setOwner(this.callback);
            if (this.cachedLoader.getController() != null) {
                this.cachedLoader.setText(this.cachedLoader.getController().getSlotInfo());
            } else {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.callback);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322715l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postStats(AdErrorInfo2 errorInfo) {
        long st = System.currentTimeMillis();
        // Error stats are computed through ThreadUtils2.runOnMainThread, using the loader current
        // at that time.
        ThreadUtils2.runOnMainThread(() -> notifyStats(errorInfo));
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void startLoad(String tag, PositionConfigBean positionConfig) {
        long st = System.currentTimeMillis();
        // With no ad config and no bidding strategy there is nothing to load, and the old
        // waterfall stays.
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715329322714l){
                System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if ((this.callback != null)) {
            // Debug builds warn when a live loader is about to be released while isLoading is
            // false.
            if (SdkCore.isDebugBuild()) {
                final AdLoader loader = getLoader();
                if (loader != null && !loader.isDestroyed() && !this.isLoading) {
                    Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.isLoading = false;
            // The old head is released before the new waterfall is built, and isLoading is
            // cleared.
            this.callback.release();
        }
        long deltaTime = SystemClock.uptimeMillis() - this.lastLoadTime;
        // Preload mode is used when any of bits 2, 1024, 64, 32 or 4 is set; a startLoad session
        // (bit 1 only) loads in normal mode.
        boolean isPreload = isFetching() || hasFlag1024() || isShowing() || isLoadFlagSet() || isEcpmReady();
        AdPositionLoader2.LoadParams params = new AdPositionLoader2.LoadParams();
        params.tag = tag;
        params.scene = this.cacheKey;
        params.preloadEnabled = isPreload;
        params.context = this.context;
        params.loadConfig = this;
        params.positionConfig = positionConfig;
        params.callback = this.adSlotConfig;
        // Time since loadAd() began; for example, a start at uptime 1000 and a current uptime of
        // 1350 give 350.
        params.requestTime = deltaTime;
        // New head from AdPositionLoader2. onConfigLoaded treats a null result as a load timeout.
        this.callback = AdPositionLoader2.loadPosition(params);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void postNotifyLoad() {
        long st = System.currentTimeMillis();
        // Hands notifyLoadResult to ThreadUtils2.runOnMainThread.
        ThreadUtils2.runOnMainThread(() -> notifyLoadResult());
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322715l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static Context getContext(AdLoadController5 adController) {
        long st = System.currentTimeMillis();
        Context context = adController.context;
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322716l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getCacheKey(AdLoadController5 adController) {
        long st = System.currentTimeMillis();
        String cacheKey = adController.cacheKey;
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322716l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * Static entry to attachLoaderInfoWithKey, used by FailureReporter's bit-1 path.
     */
    public static void attachLoader(AdLoadController5 adController, PositionConfigBean bean, AdLoader loader, String s) {
        long st = System.currentTimeMillis();
        adController.attachLoaderInfoWithKey(bean, loader, s);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322716l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void finishLoad() {
        long st = System.currentTimeMillis();
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same reporting as notifyLoadResult, but for the pool item from setConfig, timed from the
        // current uptime and keyed by a fresh device id.
        if (this.controller != null && this.controller.getItem() != null) {
            String sceneId = EventReporter.getDeviceId();
            getStatusRecord(sceneId).setTimestamp(SystemClock.uptimeMillis());
            if (this.controller.getItem().isSuccess()) {
                new FailureReporter(this, sceneId).onConfigLoaded(this.controller.getItem());
            } else {
                new FailureReporter(this, sceneId).onError(-1, this.controller.getItem().errorMsg);
            }
        } else {
            if (this.listener != null) {
                this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322716l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 判断状态标记中是否包含给定的全部位
     *
     * @param targetFlag 要检查的位
     */
    private boolean hasFlags(int targetFlag) {
        long st = System.currentTimeMillis();
        // True only when every requested bit is set; for example, flags 0b0010 with target 0b0110
        // give false.
        boolean boolean1 =(this.stateFlags & targetFlag) == targetFlag;
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    public boolean hasPreloadFlag() {
        long st = System.currentTimeMillis();
        // Tests the same bit 4 as isEcpmReady.
        boolean boolean1 = hasFlags(FLAG_4);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    public String getRetryCountText() {
        long st = System.currentTimeMillis();
        // Position type as text, as also returned by getLevelText and getLoadCount.
        String valueOf = String.valueOf(this.retryCount);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public String getStatusLabel(String t) {
        long st = System.currentTimeMillis();
        // Creates the record for an unknown key on the way.
        String status = getStatusRecord(t).getLabel();
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322715l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    public AdViewState getAdInfo() {
        long st = System.currentTimeMillis();
        AdViewState adInfo = this.adInfo;
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322716l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public boolean hasFlag2048() {
        long st = System.currentTimeMillis();
        boolean boolean1 = hasFlags(1 << 11);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    public String appendLog(String value) {
        long st = System.currentTimeMillis();
        // Outside debug builds nothing is recorded, and a fixed text is returned instead of the
        // log.
        if (!SdkCore.isDebugBuild()) {
            String newLine = StringDecoder.decode(new byte[]{}, new byte[]{});
            long et = System.currentTimeMillis() - st;
            if (et > 1715329322714l){
                System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newLine;
        }
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        // Each value becomes one line, and the whole log so far is returned.
        this.logBuilder.append(value);
        this.logBuilder.append("\n");
        String string = this.logBuilder.toString();
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }

    public boolean hasFlag1() {
        long st = System.currentTimeMillis();
        boolean boolean1 = hasFlags(1);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    private static final int FLAG_64 = 64;




    private long loadTimestamp;
    private boolean statusFlag;


    /** What the cache listeners hear about this position: its ad unit and the ad it holds now. */
    public AdSlotInfo getAdSlotInfo() {
        AdSlotInfo info = new AdSlotInfo();
        // getAdUnitId falls back to positionId when vAdPosId is empty. Without a current loader,
        // only the unit id is filled.
        info.setAdUnitId(getAdUnitId());
        AdLoader loader = getLoader();
        if (loader != null) {
            info.setName(loader.getSourceName());
            info.setEcpm(loader.getEcpm());
            info.setPriority(loader.getPriority());
            info.setSourceType(loader.getAdSourceType());
            info.setActive(loader.isReady());
        }
        return info;
    }

    public TextHolder getSlotInfo() {
        long start = System.currentTimeMillis();
        TextHolder result = adSlotConfig;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getCallbackWeight() {
        long start = System.currentTimeMillis();
        Double result;
        // Null without an item from setListener; getScore then falls back to the high-eCPM floor.
        if (callbackHolder == null) {
            result = null;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322714L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double result2 = callbackHolder.getWeight();
        result = result2;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** The price this load has to beat: the weight of the cached ad it is compared with, else the high-eCPM floor, else 0. */
    public double getScore() {
        // For example, no item and a floor of 2.5 give 2.5; with neither, the score is 0.
        Double price = getCallbackWeight();
        if (price == null) {
            price = getBidLimitEcpm();
        }
        return price != null ? price : 0;
    }

    public boolean hasFlag128() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(128);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag256() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(256);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag1024() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(1024);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaderReady() {
        long start = System.currentTimeMillis();
        // getLoader runs twice here; each run logs and, with autoFill on, may pick its loader
        // anew.
        boolean result = getLoader() != null && getLoader().isReady();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322716L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isVisibleFor(String key) {
        long start = System.currentTimeMillis();
        // Visibility is fixed when the record is created, from AdConfigManager2.shouldShowAd for
        // this position.
        StatusRecord record = getStatusRecord(key);
        boolean result = record.isVisible();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStatusRunning(String key) {
        long start = System.currentTimeMillis();
        StatusRecord record = getStatusRecord(key);
        boolean result = record.isRunning();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public StatusRecord getStatusRecord(String key) {
        long start = System.currentTimeMillis();
        StatusRecord record;
        // The key must not be null, since ConcurrentHashMap rejects null keys with a
        // NullPointerException. A new record takes its visible flag from AdConfigManager2 at
        // creation and is kept for later calls.
        if (cachedLoaders.containsKey(key)) {
            record = cachedLoaders.get(key);
        } else {
            record = new StatusRecord();
            record.setVisible(AdConfigManager2.getInstance().shouldShowAd(positionId));
            cachedLoaders.put(key, record);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public AdLoaderStore getLoaderStore() {
        long start = System.currentTimeMillis();
        AdLoaderStore store;
        // The first call decides the store kind from the state bits at that moment: the key
        // factory for showing sessions, the request factory for bit 1024, and the pool factory
        // otherwise. Later calls return that store even if the bits have changed.
        if (lifecycleHandler != null) {
            store = lifecycleHandler;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return store;
        }

        if (isShowing()) {
            lifecycleHandler = AdCacheBase.createKeyFactory(adSource);
        } else if (hasFlag1024()) {
            lifecycleHandler = AdCacheBase.createRequestFactory(adSource);
        } else {
            lifecycleHandler = AdCacheBase.createPoolFactory(adSource);
        }
        store = lifecycleHandler;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public void cacheLoaderStore(String key) {
        long start = System.currentTimeMillis();
        AdLoaderStore handler = getLoaderStore();
        // Registers the store under the key in the factory that matches the current bits; the
        // store itself keeps the kind chosen when it was first created.
        if (isShowing()) {
            AdCacheBase.getKeyFactory().addSubCache(key, handler);
        } else if (hasFlag1024()) {
            AdCacheBase.getRequestFactory().addSubCache(key, handler);
        } else {
            AdCacheBase.getRecordFactory().addSubCache(key, handler);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addCallback(AdEventListener3 listener1) {
        long start = System.currentTimeMillis();
        // Appended to the list the composite listener was built with.
        callbacks.add(listener1);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RecordData getLoaderDetail() {
        long start = System.currentTimeMillis();
        // Stats record of the current loader, or null without one.
        AdLoader loader = getLoader();
        if (loader != null) {
            RecordData detail = loader.getStats();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322716L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void restartLoad() {
        long start = System.currentTimeMillis();
        // Zeroes the bits, then sets 2048 and 2, so stateFlags is 2050 during this load.
        lockState();
        addFlags(2048);
        addFlags(2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad() {
        long start = System.currentTimeMillis();
        Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        lockState();
        // Bit 1 alone, so loadAd() reports a request event, may queue under vAdPosId, and takes
        // the load slot.
        addFlags(FLAG_1);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithoutCallback(Activity activity, int count) {
        long start = System.currentTimeMillis();
        // Shows with the given scene and keeps the current view state.
        loadWithCallback(activity, count, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Loads without an Activity for a listener of its own (the pools' refills). */
    public void load(AdEventListener3 listener) {
        bindListener(listener);
        lockAndLoad();
    }

    public void lockAndLoad() {
        long start = System.currentTimeMillis();
        // Bit 2 alone, the plain preload state tested by isFetching.
        lockState();
        addFlags(2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyResolveResult(String key, RuleResolver.ResolveResult result) {
        long start = System.currentTimeMillis();
        // A null result changes nothing.
        if (result == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Copies the resolved rule into the record's stats, if the record has stats.
        StatusRecord record = getStatusRecord(key);
        RecordData data = record.getHandler();
        if (data != null) {
            data.setPositionId(result.variant);
            data.setCacheKey(result.category);
            data.setRatio(result.weight);
            data.setEcpmFloor(result.minValue);
            data.setHeader(result.key);
            // The quota ends as index2 when that is positive, else 2; for example, index2 3 gives
            // 3 and index2 0 gives 2.
            data.setQuota(2);
            if (data.getIndex2() > 0) {
                data.setQuota(data.getIndex2());
            } else {
                data.setQuota(2);
            }
            // Without a rule, the position and bid range are left as they were.
            if (result.rule != null) {
                data.setPosition(result.rule.getAbscissa());
                data.buildRange(result.rule.getBidPriceLow(), result.rule.getBidPriceHigh());
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindListener(AdEventListener3 base) {
        long start = System.currentTimeMillis();
        // The composite wraps the base listener and the shared callback list. Its overrides below
        // add the controller's bookkeeping around the super calls.
        listener = new CompositeAdListener(base, callbacks) {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader loader = AdLoadController5.this.getLoader();
                String tag = getAdKey(AdLoadController5.this);
                Logger2.debugSplit(tag, AdLoadController5.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.getIndex() : -1));

                // A bidding loader under the configured floor turns the loaded event into a
                // failure, which then runs the failed path below.
                if (AdLoadController5.this.isLoaderBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1715329322711L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (Logger2.isEnabled()) {
                    AdLogger.logAdLoad(getSlotKey(AdLoadController5.this), AdLoadController5.this.getLoader());
                }

                // Ends the load before listeners are told: pending timeout dropped, load slot
                // freed, session marked cancelled.
                refreshLoaders(AdLoadController5.this);
                super.onAdLoaded();

                // Without busy set, or without a loader, nothing is cached.
                if (!AdLoadController5.this.isBusy() || loader == null) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1715329322711L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Keep the loaded ad in the matching cache for later reuse
                if (!loader.isUsed() && !loader.isReleased()
                        && loader.isCacheable()) {
                    if (AdLoadController5.this.isShowing()) {
                        AdCacheBase.getKeyFactory().storeLoader(AdLoadController5.this.adSource, loader);
                    } else {
                        AdCacheBase.getRecordFactory().putLoader(AdLoadController5.this.adSource, loader);
                    }
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322711L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdStarted() {
                long start = System.currentTimeMillis();
                AdLogger.logMessage(getSlotKey(AdLoadController5.this));
                // Stats are filled from the current loader through ThreadUtils2.runOnMainThread
                // before listeners hear of the start.
                ThreadUtils2.runOnMainThread(() -> fillStatsFromLoader());
                super.onAdStarted();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long start = System.currentTimeMillis();
                String tag = getAdKey(AdLoadController5.this);
                Logger2.debugSplit(tag, AdLoadController5.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (Logger2.isEnabled()) {
                    AdLogger.logAdPosition(getSlotKey(AdLoadController5.this), msg);
                }
                // A failure ends the load the same way a success does.
                refreshLoaders(AdLoadController5.this);
                // One fixed message marks the session aborted before the listeners hear of the
                // failure.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(msg)) {
                    AdLoadController5.this.aborted = true;
                }
                super.onAdFailed(msg);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322711L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(AdErrorInfo2 errorInfo) {
                long start = System.currentTimeMillis();
                AdLogger.logAdEvent(getSlotKey(AdLoadController5.this), errorInfo);
                // Error stats are posted before the listeners are told.
                callDispatchError(AdLoadController5.this, errorInfo);
                super.onCancel(errorInfo);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                // Closing marks the session cancelled, so unlockAndNotify no longer fails the
                // queued request, and the next show uses the existing loader.
                setCancelled(AdLoadController5.this, true);
                super.onAdClosed();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void fillStatsFromLoader() {
                long start = System.currentTimeMillis();
                // Called on the main-thread hop from onAdStarted.
                getStatsReporter(AdLoadController5.this).fillFromLoader(AdLoadController5.this,
                        AdLoadController5.this.getLoader());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }





    public void load(Activity activity) {
        // timing trace: the threshold lies far beyond any real duration
        long startTime = System.currentTimeMillis();
        // Scene -1 and no new view state.
        loadWithCallback(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAllFlags() {
        long startTime = System.currentTimeMillis();
        // Bits 2 and 128, so stateFlags is 130.
        lockState();
        addFlags(0b10);
        addFlags(0b10000000);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String id = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public void scheduleClear() {
        long startTime = System.currentTimeMillis();
        // clearLoader runs through ThreadUtils2.dispatchOnMain, with false as the second argument.
        ThreadUtils2.dispatchOnMain(this::clearLoader, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        String id = this.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Ready requires a waterfall that reports ready and a current loader that is not a bidding
        // loader under the floor; getLoader may fall back to pickBestLoader when autoFill is on.
        boolean ready = callback != null && callback.isReady() && !isLoaderBelowLimit(null, getLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdLoader getCurrentAd() {
        long startTime = System.currentTimeMillis();
        // The loader last handed out for showing, not the waterfall head.
        AdLoader loader = cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public BasePrivacyManager getCurrentInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader ctrl = getLoader();
        // Ad source of the current loader, or null without one.
        BasePrivacyManager platform = ctrl != null ? ctrl.getAdSource() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    public void incrementCount(String key) {
        long startTime = System.currentTimeMillis();
        StatusRecord holder = getStatusRecord(key);
        // Raises the record's level by one; getRankOf reads it.
        holder.setLevel(holder.getLevel() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFetching() {
        long startTime = System.currentTimeMillis();
        // Bit 2, set by lockAndLoad, restartLoad, resetAllFlags, resetAll and initCacheWrapper.
        boolean result = hasFlags(0b0010);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isCancelled() {
        // Reads the load slot, not the cancelled field: it is true while a load holds the slot
        // taken in loadAd().
        return cancelFlag.get();
    }

    public boolean isBusy() {
        long startTime = System.currentTimeMillis();
        boolean result = busy.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isCompleted() {
        long startTime = System.currentTimeMillis();
        boolean result = bannerLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Bits 512 and 32, so stateFlags is 544.
        lockState();
        addFlags(0b1000000000);
        addFlags(0b100000);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void copyInfoTo(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        StatusRecord holder = getStatusRecord(key);
        // Copies the loader's stats into the record's stats; a record without stats is left alone.
        RecordData info = loader.getStats();
        RecordData state = holder.getHandler();
        if (state != null) {
            state.setLegacyName(info.getLegacyName());
            state.setFilter(info.getMessage());
            state.setSessionId(info.getPrefix());
            state.setCoverUrl(info.getName());
            state.setScale(info.getWeight2());
            state.setRating(info.resolveScore());
            state.setReady(info.isReady());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getChainLength() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdWaterfall2 adapter = callback;
        // An AdLoadController2 head is replaced by its getParent2 before counting.
        if (adapter instanceof AdLoadController2) {
            adapter = ((AdLoadController2) adapter).getParent2();
        }
        // Counts the start node and each parent; for example, a plain head with two parents gives
        // 3. No waterfall gives 0, which makes onConfigLoaded's timeout delay 0.
        while (adapter != null) {
            adapter = adapter.getParent();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void updateLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader newAd = getLoader();
        // Passes the current loader to attachLoader, which reports the session to the stats
        // helper.
        this.attachLoader(newAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLevelText() {
        long startTime = System.currentTimeMillis();
        String text = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public boolean isError() {
        long startTime = System.currentTimeMillis();
        // Bit 512, set by resetState and resetAll.
        boolean result = hasFlags(0b1000000000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestAd(Activity activity, int layerId) {
        long startTime = System.currentTimeMillis();
        // Nothing is shown while busy or while stateFlags is still 0, that is, before any entry
        // point or clearLoaderState has set bits.
        if (isBusy() || stateFlags == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a cached config, the ad is shown at once; otherwise the show waits for
        // FailureReporter to deliver the config through adListener.
        PositionConfigBean bean = AdPositionCache.getPositionConfigOrCached(positionId);
        if (bean == null) {
            // Deferred callback: a config shows the ad with the same activity and layer, and an
            // error reaches the listener as a cancel with the same code and message.
            adListener = new AdCallback() {
                @Override
                public void onConfigLoaded(PositionConfigBean bean) {
                    long startTime = System.currentTimeMillis();
                    AdLoadController5.showAd(AdLoadController5.this, activity, layerId, bean);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322712L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    long startTime = System.currentTimeMillis();
                    if (getCallback(AdLoadController5.this) != null) {
                        AdErrorInfo2 errorInfo = new AdErrorInfo2();
                        errorInfo.setCode(code);
                        errorInfo.setMessage(msg);
                        getCallback(AdLoadController5.this).onCancel(errorInfo);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322712L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // A session whose load has already ended gets error 701 at once instead of waiting.
            if (cancelled) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adListener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            loadAd(activity, layerId, bean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ItemRecord holder) {
        long startTime = System.currentTimeMillis();
        lockState();
        addFlags(0b0100);
        // The item is stored before loadAd(), so the config request carries its weight as the
        // price.
        callbackHolder = holder;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAll() {
        long startTime = System.currentTimeMillis();
        // Bits 512 and 2, so stateFlags is 514.
        lockState();
        addFlags(0b1000000000);
        addFlags(0b0010);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStateBinary() {
        long startTime = System.currentTimeMillis();
        // The bits as text; for example, 2050 gives 100000000010. Reports send it as the state
        // bits.
        String binary = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }

    public boolean isShowing() {
        long startTime = System.currentTimeMillis();
        // Bit 64, set by lock().
        boolean result = hasFlags(0b0001000000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isInChain(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // False without a waterfall.
        boolean result = callback != null && callback.isHead(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader createLoader(String positionId, String priority, int position) {
        long startTime = System.currentTimeMillis();
        // Looks up the store chosen by getLoaderStore with the given position, priority text and
        // slot.
        AdLoader loader = getLoaderStore().findLoader(positionId, priority, position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public long getCacheTime(String key) {
        long startTime = System.currentTimeMillis();
        // Asks the stats helper for the elapsed time recorded under the key.
        long time = statsReporter.getElapsedTime(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        // Bit 8, set by setLoader.
        boolean result = hasFlags(0b1000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }













    /**
     * 设置广告相关参数, 广告活动加载
     */
    public void setConfig(BottomAdPoolItemHolder controller) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        lockState();
        this.controller = controller;
        // The holder is stored before loadAd(), whose bit-1024 path posts finishLoad, which reads
        // it.
        addFlags(1024);
        loadAd();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查标志位 4 是否已设置
     */
    public boolean isEcpmReady() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // Bit 4, set by setListener.
        boolean ready = hasFlags(4);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Records the result for one ad code once: the first call reports and marks the record
     * running, and later calls only log. The record's stats object is read directly, so
     * FailureReporter.onConfigLoaded must have stored it first. The method is synchronized, so two
     * results for the same code cannot both pass the running check.
     */
    public synchronized void handleLoadResult(String adCode) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        StatusRecord status = getStatusRecord(adCode);
        boolean running = status.isRunning();
        int index = status.getIndex();
        int duration = status.getPriority();
        int level = status.getLevel();
        String label = status.getLabel();
        RecordData info = status.getHandler();
        // Depth, active flag and platform are taken from the record's stats before the loader's
        // stats take their place below.
        int depth = info.getDepth();
        boolean active = info.getActive2();
        String platform = info.getPlatform();
        // The source is set to the strategy id cached by the stats helper.
        info.setSource(statsReporter.getStrategyId());
        boolean loaded = false;
        if (!running) {
            AdLoader loader = getLoader();
            long loadStartTime = info.getDuration();
            long loadStopTime = SystemClock.uptimeMillis();
            // 缓存中的加载器 ecpm 更高时优先使用
            if (cachedLoader != null && cachedLoader.getCodeId().equals(adCode)) {
                if (loader == null || loader.getEcpm() < cachedLoader.getEcpm()) {
                    loader = cachedLoader;
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
                }
            }
            // No loader: the record's own stats are reported as the result. The load state is
            // chosen from the bits in the order eCPM-ready, showing, busy, pending, error, bit
            // 256.
            if (loader == null) {
                reportStatus(info, getResultInfo());
                if (isEcpmReady()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBusy()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPending()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isError()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The controller's hash goes into the ad hash field.
                info.setAdHash(this.hashCode());
                info.setIndex(index);
                info.setPriority(duration);
                info.setLevel(level);
                info.setLabel(label);
                info.setFinishTime(SystemClock.uptimeMillis());
                // Reported with the stats' getDuration value as start, the uptime taken on entry
                // as stop, and the stats' own cost time.
                EventReporter.reportDetailed(info, loadStartTime, loadStopTime, info.getCostTime());
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getCostTime());
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaded = true;
                statsReporter.setDelay(info.getCostTime());
                status.setRunning(true);
                // The first recorded result for a record also loads the stats chain for the
                // current waterfall.
                if (status.isEnabled()) {
                    status.setEnabled( false);
                    statsReporter.loadChain(callback);
                }
            } else {
                RecordData ad = null;
                // A cached loader reporting another code keeps the record's own stats as the
                // result; otherwise the loader's stats are used, with its code id as source.
                if (loader.isCached() && !loader.getCodeId().equals(adCode)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad = info;
                    if (isEcpmReady()) {
                        ad.setWinnerSourceId(info.getSourceId());
                        ad.setWinnerSourceType(info.getSourceType());
                        ad.setWinnerEcpm(info.getEcpm());
                        ad.setWinnerAdType(info.getAdType());
                        // The winner load time counts from the item's timestamp; setListener sets
                        // bit 4 and stores that item at the same time.
                        ad.setWinnerLoadTime( SystemClock.elapsedRealtime() - callbackHolder.getTimestamp());
                    }
                } else {
                    ad = loader.getStats();
                    ad.setSourceId(loader.getCodeId());
                    if (isEcpmReady()) {
                        ad.setWinnerSourceId(loader.getCodeId());
                        ad.setWinnerSourceType(loader.getAdSource().getCategory());
                        ad.setWinnerEcpm(loader.getEcpm());
                        ad.setWinnerAdType(loader.getStats().getAdType());
                        ad.setWinnerLoadTime( loader.getLoadTime() - callbackHolder.getTimestamp());
                    }
                }
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getEcpm());
                // Priority and load state follow the same rules as in the no-loader branch, plus
                // the item's group fields for eCPM-ready sessions.
                reportStatus(ad, getResultInfo());
                if (isEcpmReady()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad.setGroupId(callbackHolder.getGroupId());
                    ad.setGroupType(callbackHolder.getGroupType());
                    ad.setGroupIndex(callbackHolder.getGroupIndex());
                    ad.setGroupSize(callbackHolder.getGroupSize());
                } else if (isShowing()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBusy()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPending()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isError()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (null != loader.getAdObject()) {
                    ad.setAdHash(loader.getAdObject().hashCode());
                }
                ad.setRequestId(info.getRequestId());
                ad.setIndex(index);
                ad.setPriority(duration);
                ad.setLevel(level);
                ad.setLabel(label);
                ad.setDepth(depth);
                ad.setActive2(active);
                ad.setPlatform(platform);
                long chainStartTime = status.getChainStartTime();
                long loadDuration = loadStopTime - chainStartTime;
                // A non-positive span is recomputed against the current uptime. For example, a
                // chain start of 1000 and a stop of 900 give -100, and a current uptime of 1200
                // then gives 1200 − 1000 = 200.
                if (loadDuration <= 0) {
                    loadDuration = SystemClock.uptimeMillis() - chainStartTime;
                }
                statsReporter.setDelay(loadDuration);
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration);
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportDetailed(ad, chainStartTime, loadStopTime, loadDuration);
                status.setRunning(true);
                if (status.isEnabled()) {
                    status.setEnabled( false);
                    statsReporter.loadChain(callback);
                }
                loaded = true;
                ad = loader.getStats();
                // The winning bid is recorded from the loader's own stats, read again after the
                // report.
                BidRecordStore.getInstance().recordBid(true, ad.getSourceName(), loader.getPositionId(), ad.getCode(),
                        loader.getCodeId(), loader.getWeight(), ad.resolveScore(), ad.getSourceType(), false, System.currentTimeMillis());
            }
        } else {
            // Already recorded, so this call only logs.
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The store is registered under adSource on every call, whether or not a result was
        // recorded.
        cacheLoaderStore(adSource);

        // A recorded result hands the session to the stats helper, which raises error 500 if the
        // load slot is still held.
        if (loaded) {
            attachLoader(null);
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以字符串形式返回当前计数
     */
    public String getLoadCount() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String count = String.valueOf(retryCount);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    // 获取广告位Id
    public String getCachedId() {
        long startTs = System.currentTimeMillis();

        // Returns vAdPosId; pickLoader and selectBestLoader pass it to the pool.
        String result = this.vAdPosId;

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    // 竞价loader的ecpm是否低于广告位配置的出价下限
    public boolean isLoaderBelowLimit(PositionConfigBean config, AdLoader loader) {
        long startTs = System.currentTimeMillis();

        // Only bidding loaders are checked; a null or non-bidding loader is never below the floor.
        boolean result = loader != null && loader.isBidding();
        if (result) {
            if (config == null) {
                config = AdPositionCache.getPositionConfigOrCached(this.positionId);
            }

            // 未获取到配置时, 下限为 -1
            double iLimit = -1;
            if (config != null) {
                iLimit = config.getBidEcpmLimit();
            }

            // 输出
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLimit);


            // Strictly below: eCPM 3.0 with floor 5.0 gives true, and 5.0 with 5.0 gives false.
            // With no config, any eCPM of -1 or more passes.
            result = loader.getEcpm() < iLimit;
        }

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322716L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    // 根据场景ID,设置状态Enable
    public void setSceneEnabled(String sceneId, boolean enabled) {
        long startTs = System.currentTimeMillis();

        // 根据场景Id 查看对应的动作
        StatusRecord act = this.getStatusRecord(sceneId);
        // Requires the record to carry stats, which FailureReporter.onConfigLoaded stores.
        act.getHandler().setEnabled(enabled);

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;
        if (cost > 1715329322715L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 方法: 设置场景等级
    public void setSceneLevel(String sceneId, int level) {
        long startTs = System.currentTimeMillis();

        StatusRecord act = this.getStatusRecord(sceneId);  // 获取act
        // Writes the record's priority, which handleLoadResult copies into its report.
        act.setPriority(level);  // 设置优先级

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;
        if (cost > 1715329322715L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 获取当前loader
    public AdLoader getLoader() {
        long startTs = System.currentTimeMillis();

        AdLoader loader = null;
        // Without a waterfall, the head is null, and only the autoFill fallback can supply a
        // loader.
        if (this.callback != null) {
            loader = this.callback.takeFirstLoader();  // 获取第一个loader
        }

        // 输出第一个loader
        if (loader != null) {
            Logger2.infoMessage(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.describe()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isLoaded()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.callback.getPlacementId()
            );

        }

        // The fallback is on only after loadAd(activity, …) has handed out a loader, until the
        // next loadAd().
        if (this.autoFill) {
            // loader是否已经使用,使用了,重新组织loader
            if (loader == null || loader.isUsed()) {
                loader = this.pickBestLoader();
            }
        }

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;
        if (cost > 1715329322715L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }


    // 获取重试次数
    public int getRetryCount() {
        long startTs = System.currentTimeMillis();

        // 获取重试次数
        int result = this.retryCount;

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 刷新loader list 队列
    public void refreshLoaders() {
        long startTs = System.currentTimeMillis();

        // Bit 32 alone. Unlike the static refreshLoaders(owner), this starts a load.
        this.lockState();  // 锁定状态
        this.addFlags(1 << 5);  // 标志位 32
        this.loadAd();

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 获取广告来源
    public String getAdSource() {
        long startTs = System.currentTimeMillis();

        String source = this.adSource;  // 获取广告来源

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }


    // 广告关闭呼叫的主要方法
    public void handleClose() {
        long startTs = System.currentTimeMillis();

        // 有监听器时回调onAdClosed()
        if (this.listener != null) {
            // The listener's onAdClosed runs first and marks the session cancelled; then a used
            // head loader is released and destroyed.
            this.listener.onAdClosed();
        }

        // 获取加载器
        AdLoader loader = this.getLoader();
        // 刚才获取到的Loader已被使用的话, 则释放这个loader
        if (loader != null && loader.isUsed()) {
            // 释放loader
            this.releaseLoader(loader);
        }

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322716L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 清理加载器状态, 添加标志位 16
    public void clearLoaderState() {
        long startTs = System.currentTimeMillis();

        // Adds bit 16 to the current bits without zeroing them or starting a load, so isPending
        // becomes true for the load in progress.
        this.addFlags(1 << 4);

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告重新初始化的流程
    public void reinitialize() {
        long startTs = System.currentTimeMillis();
        // Bits 256 and 32, so stateFlags is 288.
        this.lockState();
        this.addFlags(1 << 8);
        this.addFlags(1 << 5);
        this.loadAd();

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 检测方法 是否所有的loader 都准备就绪
    public boolean allLoadersReady() {
        long startTs = System.currentTimeMillis();

        // callback 空的话,默认loader可用
        if (this.callback == null) {
            long endTs = System.currentTimeMillis();
            long cost = endTs - startTs;

            if (cost > 1715329322716L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }


        // 遍历loader链表 检测loader是否 ready
        AdWaterfall2 loaderWrapper = this.callback;
        do {
            // 检测条件
            if (loaderWrapper.isAllReady()) {
                // 访问链表中的下一个节点
                loaderWrapper = loaderWrapper.getParent();
            } else {
                // 注意这里return
                long endTs = System.currentTimeMillis();
                long cost = endTs - startTs;

                if (cost > 1715329322716L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        while (loaderWrapper != null);

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322716L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 设置 loader,  流程: 设置当前loader
    public void setLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();

        // Bit 8 alone. The loader is stored before loadAd(), whose blocked path uses it.
        this.lockState();  // 锁定状态
        this.addFlags(1 << 3);   // 增加标志位: 8
        this.currentLoader = loader;  // 设置loader
        this.loadAd();

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取广告ID, vAdPosId 为空时返回广告位Id
    public String getAdUnitId() {
        long startTs = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and empty text alike, so both fall back to positionId.
        if (TextUtils.isEmpty(this.vAdPosId)) {
            String result = this.positionId;

            long endTs = System.currentTimeMillis();
            long cost = endTs - startTs;

            if (cost > 1715329322714L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = this.vAdPosId;

            long endTs = System.currentTimeMillis();
            long cost = endTs - startTs;

            if (cost > 1715329322714L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // Debug版本显示toast, 并上报
    @Deprecated
    public void showDeprecatedToast() {
        long startTs = System.currentTimeMillis();

        // 是否为Debug版本
        if (SdkCore.isDebugBuild()) {
            // Debug builds show a toast with the stored context; the error report goes out in
            // every build.
            Toast.makeText(
                    this.context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Toast.LENGTH_SHORT
            ).show();
        }

        // 上报
        this.statsReporter.reportError(
                adInfo != null ? adInfo.getName() : null
        );

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322716L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 设置日志tag
    public void setTag(String tag) {
        long startTs = System.currentTimeMillis();

        this.logTag = tag;

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 加载广告 -> 回调
    public void loadWithCallback(final Activity activity,
                                 final int scene,
                                 AdViewState info) {
        long startTs = System.currentTimeMillis();


        // A null view state keeps the current one.
        if (info != null) {
            this.adInfo = info;
        }

        // 运行在主线程
        ThreadUtils2.runOnMainThread(() -> showAd(activity, scene));

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322715L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取日志文本
    public String getLogText() {
        long startTs = System.currentTimeMillis();

        // Creates the buffer on first use, so the result before any debug line is empty text
        // rather than null.
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }

        // 返回到对象的字符串形式
        String result = this.logBuilder.toString();

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /*
    从多个广告缓存中各取一个加载器放入列表,
    按AdPriceComparator排序后返回排在首位的加载器。
    */
    public AdLoader selectBestLoader(boolean cycle, boolean flag) {
        long startTs = System.currentTimeMillis();

        // The high-eCPM cache is asked with the cache key, the pool with the position type text,
        // the record cache with the ad unit id, and the request factory with the request id.
        String adUnitId = this.getAdUnitId();

        String outer = getCacheKey(this);
        String inner = this.getLevelText();
        String innerAdUnitId = this.getRequestId();


        List<AdLoader> loaders = new ArrayList<>();
        // The high-eCPM cache takes part only when cycle is true; flag is passed on to each cache
        // lookup that takes it.
        if (cycle) {
            loaders.add(AdCacheBase
                    .getKeyFactory()
                    .getLoader(outer, flag)
            );
        }

        loaders.add(AdCacheBase
                .getPoolFactory()
                .getOrCreateLoader(inner,
                        getPositionId(),
                        this.getCachedId(),
                        flag)
        );


        loaders.add(AdCacheBase
                .getRecordFactory()
                .peekLoader(adUnitId, flag));


        PositionConfigBean adConfig = AdPositionCache.getPositionConfigOrCached(this.positionId);
        // The request-factory candidate is added only when AdPoolManager allows the position for
        // its config.
        if (AdPoolManager.getInstance().shouldShowAd(this.positionId, adConfig)) {
            loaders.add(AdCacheBase
                    .getRequestFactory()
                    .findAdLoader(innerAdUnitId));
        }

        // 排序广告加载器列表，按照AdPriceComparator进行排序
        Collections.sort(loaders, new AdPriceComparator());
        // 取排序后的第一个加载器
        AdLoader selected = loaders.get(0);

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322715L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return selected;
    }

    // 是否设置了标志位 32
    public boolean isLoadFlagSet() {
        long startTs = System.currentTimeMillis();

        // Bit 32, set by refreshLoaders(), resetState and reinitialize.
        boolean result = this.hasFlags(1 << 5);

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    private static final int STATE_BIT_0 = 1;
    private static final int STATE_BIT_5 = 32;
    private static final int STATE_BIT_3 = 8;
    private static final int STATE_BIT_8 = 256;
    private static final int STATE_BIT_2 = 4;



    public int getStatusCode() {
        long begin = System.currentTimeMillis();
        // The first match wins: blocked 2, eCPM-ready 3, load slot held 4, error 5, bit 2048 6,
        // bit 1024 7, otherwise -1. For example, restartLoad (2050) gives 6, or 4 while the slot
        // is held; startLoad (1) gives -1, or 4 while the slot is held.
        if (isBlocked()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isEcpmReady()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isCancelled()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isError()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (hasFlag2048()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (hasFlag1024()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void countRequest(String adKey) {
        long begin = System.currentTimeMillis();
        StatusRecord holder = getStatusRecord(adKey);
        // Raises the record's index by one; handleLoadResult copies it into its report.
        holder.setIndex(holder.getIndex() + 1);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long begin = System.currentTimeMillis();
        // Null without an item from lock(); otherwise it is the item's floor, which may itself be
        // null.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmConfig;
        if (item == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = item.bidLimitEcpm;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void putLoader(String key, AdLoader loader) {
        long begin = System.currentTimeMillis();
        // Stores into the store chosen by getLoaderStore.
        getLoaderStore().storeLoader(key, loader);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public StatusListener getAdPool() {
        long begin = System.currentTimeMillis();
        // Returns the composite listener as a StatusListener.
        CompositeAdListener compositeAdListener = this.listener;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compositeAdListener;
    }

    public boolean isPending() {
        long begin = System.currentTimeMillis();
        // Bit 16, set by clearLoaderState.
        boolean hasFlags = hasFlags(16);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlags;
    }

    public void loadAd(Activity activity, AdViewState adInfo) {
        long begin = System.currentTimeMillis();
        // Scene -1; a non-null view state replaces the current one.
        loadWithCallback(activity, -1, adInfo);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {
        long begin = System.currentTimeMillis();
        String str = this.logTag;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void initCacheWrapper() {
        long begin = System.currentTimeMillis();
        // Bits 256 and 2, so stateFlags is 258.
        lockState();
        addFlags(256);
        addFlags(2);
        loadAd();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void lock(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long hashKey, long timestamp) {
        long begin = System.currentTimeMillis();
        // Bit 64 alone. The item, hashKey and timestamp are stored before loadAd(). Its showing
        // path reports the item through notifyLoadResult, with hashKey as the record's timestamp,
        // and later showing reports use timestamp as their start time.
        lockState();
        addFlags(64);
        highEcpmConfig = item;
        this.lastUpdateTime = hashKey;
        this.startTime = timestamp;
        loadAd();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRankOf(String adKey) {
        long begin = System.currentTimeMillis();
        StatusRecord holder = getStatusRecord(adKey);
        int level = holder.getLevel();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public SessionState getResultInfo() {
        long begin = System.currentTimeMillis();
        SessionState state = statsReporter.getState();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public AdLoadController5(Context context, @NonNull TextHolder adSlotConfig,
            AdViewState adInfo) {
        // Delegates with no base event listener.
        this(context, adSlotConfig, adInfo, null);
    }

    public AdLoadController5(Context context, @NonNull TextHolder adSlotConfig,
            AdViewState adInfo, AdEventListener3 eventListener) {
        this.context = context;
        // The Handler is bound to the main looper whichever thread runs the constructor.
        this.handler = new Handler(Looper.getMainLooper());
        // Slot content known to AdConfigManager2 is a cache key mapped to a position; any other
        // content is used as the position id itself.
        if (AdConfigManager2.getInstance().hasPositionFor(adSlotConfig.getContent())) {
            this.cacheKey = adSlotConfig.getContent();
            this.positionId = AdConfigManager2.getInstance().getPositionId(this.cacheKey);
        } else {
            this.cacheKey = null;
            this.positionId = adSlotConfig.getContent();
        }
        this.adInfo = adInfo;
        // bindListener runs before logTag, cancelFlag and statsReporter are assigned. It only
        // builds the listener object, and the listener reads those fields when its callbacks run.
        bindListener(eventListener);
        this.adSlotConfig = adSlotConfig;
        this.logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId;
        this.cancelFlag = new AtomicBoolean(false);
        this.statsReporter = new PositionLoader(this.positionId);
        this.aborted = false;
    }

    /**
     * 广告请求报告器。
     */
    public static final class TrackerFacade {

        /**
         * Reporter helper bound to one controller; each method goes through that controller's
         * stats helper or status records.
         */
        private final AdLoadController5 controller;

        public TrackerFacade(AdLoadController5 report) {
            this.controller = report;
        }

        public void release() {
            long begin = System.currentTimeMillis();
            // Marks through the stats helper that the position has ads.
            getStatsReporter(this.controller).markHasAds();
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void register(RuleResolver.ResolveResult result) {
            long begin = System.currentTimeMillis();
            getStatsReporter(this.controller).saveStrategyId(result);
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isLoading() {
            long begin = System.currentTimeMillis();
            // Returns the controller's cancelled field, which is true once its load has ended.
            boolean reportingEnabled = isReportingEnabled(this.controller);
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reportingEnabled;
        }

        public void updateEcpm(double ecpm, String adKey, String levelKey) {
            long begin = System.currentTimeMillis();
            // Writes the eCPM as both floor and ratio and the ad key as both cache key and
            // position id, if the level key's record carries stats.
            StatusRecord holder = this.controller.getStatusRecord(levelKey);
            RecordData data = holder.getHandler();
            if (data != null) {
                data.setEcpmFloor(ecpm);
                data.setRatio(ecpm);
                data.setCacheKey(adKey);
                data.setPositionId(adKey);
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearCache() {
            long begin = System.currentTimeMillis();
            getStatsReporter(this.controller).markNoAds();
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Config callback for one load, keyed by that load's request id. onConfigLoaded either answers
     * from a cached loader or builds the waterfall and arms the per-level timeout, and onError
     * reports and fails the load. Both drop the result when the controller is busy.
     */
    public static class FailureReporter implements AdCallback {

        /**
         * Request id whose status record this reporter reads and fills.
         */
        private final String positionKey;
        private final AdLoadController5 controller;

        public FailureReporter(AdLoadController5 controller, String positionKey) {
            this.positionKey = positionKey;
            this.controller = controller;
        }

        private void onAdFailed(String reason) {
            long begin = System.currentTimeMillis();
            // Records the reason in the debug log, then fails through the listener.
            controller.appendLog(reason);
            if (getCallback(this.controller) != null) {
                getCallback(this.controller).onAdFailed(reason);
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onloadAdTimeout() {
            long begin = System.currentTimeMillis();
            // An eCPM-ready session records its result for this request before failing.
            if (this.controller.isEcpmReady()) {
                Logger2.infoMessage(getAdKey(this.controller),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.controller.handleLoadResult(positionKey);
            }
            // The failure message names the cache key and the position.
            if (getCallback(this.controller) != null) {
                getCallback(this.controller)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheKey(this.controller)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(this.controller)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onPositionTimeout(PositionConfigBean adPosBean) {
            long begin = System.currentTimeMillis();
            // Reached when the config is empty but carries a strategy id; the position name goes
            // into the log and the failure message.
            controller.appendLog(adPosBean.getAdPosName());
            if (getCallback(this.controller) != null) {
                getCallback(this.controller)
                        .onAdFailed(adPosBean.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onConfigLoaded(PositionConfigBean config) {
            AdLoadController5 ctrl = controller;
            long log_enter = System.currentTimeMillis();
            // A missing or busy controller drops the config without notifying anyone.
            if (ctrl == null || ctrl.isBusy()) {
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            // requestAd's deferred callback hears the config first and may already show the ad.
            if (getAdListener(ctrl) != null) {
                getAdListener(ctrl).onConfigLoaded(config);
            }

            // Copies the position fields from the config, as loadAd() does on its cached path.
            setVAdPosId(ctrl, config.getVAdPosId());
            setSlotIndex(ctrl, config.getAdPositionType());
            setPlacement(ctrl, config.getAdPositionTypeName());
            getStatsReporter(ctrl).fillPositionInfo(config, positionKey);

            // adSource is the ad unit id, or the position type as text for showing and bit-1024
            // sessions; the caches and the loader store are keyed by it.
            if (!ctrl.isShowing() && !ctrl.hasFlag1024()) {
                ctrl.adSource = ctrl.getAdUnitId();
            } else {
                ctrl.adSource = String.valueOf(config.getAdPositionType());
            }
            // Auto and bid strategies disable AdConfigManager2.
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                Logger2.infoMessage(EventReporter.logFilePath, ctrl.getPositionId() + StringDecoder.decode(new byte[]{},  new byte[]{}));
                AdConfigManager2.getInstance().disable();
            }

            // startLoad sessions may queue under vAdPosId, or take a cached loader (consuming it)
            // and build the waterfall around it.
            if (ctrl.hasFlag1()) {
                if (!TextUtils.isEmpty(getSourceName(ctrl))) {
                    boolean enqueued = AdRequestManager.getInstance().enqueueRequest(getSourceName(ctrl), ctrl);
                    if (enqueued) {
                        Logger2.verbose(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        long cost = System.currentTimeMillis() - log_enter;
                        if (cost > 1715329322713L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                        return;
                    }
                    Logger2.verbose(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }

                AdLoader loader = AdLoadController5.loadFromPosition(ctrl, config, false);
                if (loader != null) {
                    attachLoader(ctrl, config, loader, positionKey);
                    long cost = System.currentTimeMillis() - log_enter;
                    if (cost > 1715329322713L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                    return;
                }
            }

            // Blocked sessions rebuild the waterfall from the loader given to setLoader.
            if (ctrl.isBlocked() && getLoader(ctrl) != null) {
                callBindConfig(ctrl, config, getLoader(ctrl));
                Logger2.verbose(getAdKey(ctrl), getSlotKey(ctrl) + " " + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            // Preload sessions announce a cached loader without consuming it.
            if (ctrl.isFetching() || ctrl.isLoadFlagSet()) {
                AdLoader loader = AdLoadController5.loadFromPosition(ctrl, config, true);
                if (loader != null) {
                    Logger2.debugSplit(getAdKey(ctrl), getSlotKey(ctrl) + " "  + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    getStatsReporter(ctrl).applyStrategyConfig(config);
                    if (getCallback(ctrl) != null) {
                        getCallback(ctrl).onAdLoaded();
                    }
                    long cost = System.currentTimeMillis() - log_enter;
                    if (cost > 1715329322713L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                    return;
                }
            }

            // No cached loader fits, so the config is applied and a real load follows.
            getStatsReporter(ctrl).applyConfig(config);
            int slotId = config.getAdPositionType();
            int level = AdConfigManager2.getInstance().getSourceById(slotId).adType;
            StatusRecord record = ctrl.getStatusRecord(positionKey);
            // Load start that loadAd() stamped on this request's record.
            long timestamp = record.getTimestamp();
            // An empty config with a strategy id is reported and failed through onPositionTimeout,
            // and no waterfall is built.
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                RecordData data = RecordData.fromBean(config);
                data.setIndex(ctrl.hashCode());
                EventReporter.applyPositionLimits(data, config);
                data.setPositionKey(positionKey);
                data.setSlotKey(getSlotKey(ctrl));
                data.setMinOffset(SystemClock.uptimeMillis());
                if (ctrl.isEcpmReady()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.isShowing()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.hasFlag1024()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.hasFlag2048()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.isError()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else if (ctrl.hasFlag256()) {
                    data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else {
                    String tag = config.isConfigFromCache() ? StringDecoder.decode(new byte[]{},  new byte[]{}) : StringDecoder.decode(new byte[]{},  new byte[]{});
                    data.setAlias2(tag);
                }
                data.setActive(config.isConfigFromCache());
                // Showing sessions report the start time given to lock(); other sessions report
                // the current uptime.
                if (ctrl.isShowing()) {
                    data.setStartTime(AdLoadController5.getStartTime(ctrl));
                } else {
                    data.setStartTime(SystemClock.uptimeMillis());
                }
                data.setShowLimit(0);
                data.setCreatedAt(level);
                data.setStateBits(ctrl.getStateBinary());
                if (getAdInfo2(ctrl) != null) {
                    data.setPayload(getAdInfo2(ctrl).getExtras());
                }
                EventReporter.uploadFullEvent(data);

                Logger2.verbose(getAdKey(ctrl), getSlotKey(ctrl) + " " + getSourceName(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                ThreadUtils2.runOnMainThread(() -> onPositionTimeout(config));
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            // The record's duration is set to the uptime at which loading begins.
            long duration = SystemClock.uptimeMillis();
            record.setDuration(duration);
            // These stats are kept on the record for handleLoadResult and setSceneEnabled;
            // dataCopy below is what gets uploaded as the config event.
            RecordData data = RecordData.fromBean(config);
            data.setPositionKey(positionKey);
            data.setSlotKey(getSlotKey(ctrl));
            data.setFillThreshold(config.getFillAdTargetNum());
            data.setMinOffset(duration);
            if (ctrl.isEcpmReady()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isShowing()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.hasFlag1024()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.hasFlag2048()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isError()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.hasFlag256()) {
                data.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else {
                data.setAlias2(config.isConfigFromCache() ? StringDecoder.decode(new byte[]{},  new byte[]{}) : StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            data.setCreatedAt(level);
            data.setActive(config.isConfigFromCache());
            data.setLoaded(config.isUsePresetCache());
            data.setEmail(config.getUseLocalStgReason());
            data.setStateBits(ctrl.getStateBinary());
            if (getAdInfo2(ctrl) != null) {
                data.setPayload(getAdInfo2(ctrl).getExtras());
            }
            // Price to beat: the setListener item's weight, else the high-eCPM floor, else 0.
            data.setScore(ctrl.getScore());
            EventReporter.applyPositionLimits(data, config);
            record.setHandler(data);

            RecordData dataCopy = RecordData.fromBean(config);
            EventReporter.applyPositionLimits(dataCopy, config);
            dataCopy.setPositionKey(positionKey);
            dataCopy.setIndex(ctrl.hashCode());
            dataCopy.setSlotKey(getSlotKey(ctrl));
            // The upload uses the load start from loadAd() as its offset, while the kept stats use
            // the current uptime.
            dataCopy.setMinOffset(timestamp);
            if (ctrl.isEcpmReady()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isShowing()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.hasFlag1024()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.hasFlag2048()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.isError()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else if (ctrl.hasFlag256()) {
                dataCopy.setAlias2(StringDecoder.decode(new byte[]{},  new byte[]{}));
            } else {
                String tag = config.isConfigFromCache() ? StringDecoder.decode(new byte[]{29},  new byte[]{}) : StringDecoder.decode(new byte[]{28},  new byte[]{});
                dataCopy.setAlias2(tag);
            }
            dataCopy.setActive(config.isConfigFromCache());
            dataCopy.setEmail(config.getUseLocalStgReason());
            if (ctrl.isShowing()) {
                dataCopy.setStartTime(AdLoadController5.getStartTime(ctrl));
            } else {
                dataCopy.setStartTime(SystemClock.uptimeMillis());
            }
            dataCopy.setShowLimit(0);
            dataCopy.setCreatedAt(level);
            dataCopy.setStateBits(ctrl.getStateBinary());
            if (getAdInfo2(ctrl) != null) {
                dataCopy.setPayload(getAdInfo2(ctrl).getExtras());
            }
            EventReporter.uploadFullEvent(dataCopy);
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl));
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl));
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getCpAdPosId());
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getVAdPosId());
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getAdPosName());
            ctrl.appendLog(StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getStgId());
            Logger2.debugSplit(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            Logger2.debugSplit(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + config.getVAdPosId());
            // Builds the new waterfall. A null head afterwards fails the load through
            // onloadAdTimeout, handed to ThreadUtils2.runOnMainThread.
            AdLoadController5.callApplyPositionConfig(ctrl, positionKey, config);
            if (getAdInfo(ctrl) == null) {
                Logger2.error(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                ThreadUtils2.runOnMainThread(() -> onloadAdTimeout());
                long cost = System.currentTimeMillis() - log_enter;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }

            // Labels this request's record from the new chain's shape.
            setLoaderTag(ctrl, positionKey);
            Logger2.debugSplit(getAdKey(ctrl), StringDecoder.decode(new byte[]{},  new byte[]{}) + getSlotKey(ctrl));
            // Cleared so that the delayed reset fails the queued request unless a loaded, failed
            // or closed result sets it again first.
            setCancelled(ctrl, false);
            getAdInfo(ctrl).destroy();
            // The delay scales with the chain; for example, 3 levels × 5000 ms = 15000 ms. Pending
            // work on the handler is dropped first, so only one reset is armed.
            int length = ctrl.getChainLength();
            getHandler(ctrl).removeCallbacksAndMessages(null);
            // After the delay, the load slot is freed and, if the session is still not cancelled,
            // the queued request fails. cancelPending removes this post when a result arrives.
            getHandler(ctrl).postDelayed(() -> {
                long log_enter2 = System.currentTimeMillis();
                AdLoadController5.resetAdState(ctrl);
                long cost = System.currentTimeMillis() - log_enter2;
                if (cost > 1715329322713L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }, DEFAULT_TIMEOUT_MILLIS * length);
            long cost = System.currentTimeMillis() - log_enter;
            if (cost > 1715329322713L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
        }



        /**
         * Invoked when an error occurs; forwards the error code and message to the listener,
         * logs them and reports the failure.
         *
         * @param code The error code.
         * @param msg  The error message.
         */
        @Override
        public void onError(int code, String msg) {
            long tempTime = System.currentTimeMillis();
            // Dropped when the controller is missing or busy.
            if (this.controller == null || this.controller.isBusy()) {
                tempTime = System.currentTimeMillis() - tempTime;
                if (tempTime > 1715329322713L) {
                    System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // requestAd's deferred callback hears the error first and turns it into a cancel.
            if (AdLoadController5.getAdListener(controller) != null) {
                AdLoadController5.getAdListener(controller).onError(code, msg);
            }
            // Load start from loadAd(); the elapsed time below is measured from it in uptime.
            long loadStartTime = controller.getStatusRecord(positionKey).getTimestamp();

            // Code -2 gets a multi-line error log; any other code gets one line.
            if (code == -2) {
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController5.getSlotKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.error(null, AdLoadController5.getSlotKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
            }
            long elapsed = SystemClock.uptimeMillis() - loadStartTime;
            Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController5.getSlotKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
            RecordData encodeInfo = new RecordData();
            encodeInfo.setIndex(controller.hashCode());
            encodeInfo.setPositionKey(positionKey);
            encodeInfo.setTitle(AdLoadController5.getSlotKey(controller));
            encodeInfo.setMinOffset(loadStartTime);
            if (controller.isShowing()) {
                encodeInfo.setStartTime(AdLoadController5.getStartTime(controller));
            } else {
                encodeInfo.setStartTime(SystemClock.uptimeMillis());
            }

            if (controller.isEcpmReady()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isShowing()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasFlag1024()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasFlag2048()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isError()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasFlag256()) {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                encodeInfo.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The error code and message travel in the show-limit and host fields of the upload.
            encodeInfo.setShowLimit(code);
            encodeInfo.setHost2(msg);
            encodeInfo.setStateBits(controller.getStateBinary());

            if (AdLoadController5.getAdInfo2(controller) != null) {
                encodeInfo.setPayload(AdLoadController5.getAdInfo2(controller).getExtras());
            }

            EventReporter.uploadFullEvent(encodeInfo);

            // Exposure report of type 3, carrying the position and the error message.
            EventTracker3.getInstance(AdLoadController5.getContext(controller)).reportAdExposure(
                    3,
                    AdLoadController5.getSlotKey(controller),
                    "",
                    "",
                    msg
            );
            // The listener failure goes through ThreadUtils2.runOnMainThread.
            ThreadUtils2.runOnMainThread(() -> {
                onAdFailed(msg);
            });
            tempTime = System.currentTimeMillis() - tempTime;
            if (tempTime > 1715329322713L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static final int STATE_FLAG_1024 = 1024;
    private static final int STATE_FLAG_2 = 2;
    private static final int STATE_FLAG_2048 = 2048;
    private static final int STATE_FLAG_1 = 1;
    private static final int STATE_FLAG_32 = 32;
    private static final int STATE_FLAG_512 = 512;
    private static final int STATE_FLAG_8 = 8;
    private static final int STATE_FLAG_16 = 16;
    private static final int STATE_FLAG_128 = 128;
    private static final int STATE_FLAG_64 = 64;
    private static final int STATE_FLAG_256 = 256;
    private static final int STATE_FLAG_4 = 4;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},  new byte[]{});
    private long createdAtMillis;
    private String extraTag;
    private AdLoadListener loadListener;
    private long lastRequestMillis;
    private String positionName;
    private final AtomicBoolean started = new AtomicBoolean();

    // Handles the loaded position config for one ad position key.





    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private AdLoaderSelector loaderSelector;
    private long loadTime;
    private boolean positionFlag;

    /**
     * Releases the given loader, if any.
     */
    private void releaseLoader(AdLoader loader) {
        long startTimeMillis = System.currentTimeMillis();
        // A null loader is ignored.
        if (loader == null) {
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Release comes before destroy.
        loader.release();
        loader.destroy();

        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * clear loader
     */
    private void clearLoader() {
        long startTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // busy is set first, so loads, shows and config callbacks stop before the rest is torn
        // down.
        busy.set(true);
        if (listener != null) {
            listener.setDelegate(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            // A used head loader is released only when AdRequestManager.shouldRequest allows it
            // for this controller; otherwise it is only logged.
            if (!AdRequestManager.getInstance().shouldRequest(this)) {
                Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isUsed()) {
                Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        // Context and view state are dropped; copyForNewContext then uses the application context.
        context = null;
        adInfo = null;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Handler getHandler(AdLoadController5 controller) {
        long startTimeMillis = System.currentTimeMillis();
        Handler handler = controller.handler;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }

    public static PositionLoader getStatsReporter(AdLoadController5 controller) {
        long startTimeMillis = System.currentTimeMillis();
        PositionLoader reporter = controller.statsReporter;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reporter;
    }

    /**
     * Drops pending handler work, resets the cancel flag and marks this controller as cancelled.
     */
    private void cancelPending() {
        long startTimeMillis = System.currentTimeMillis();
        // Removing all handler work cancels the timeout reset armed by onConfigLoaded.
        handler.removeCallbacksAndMessages(null);
        cancelFlag.compareAndSet(true, false);
        // Marks the load as ended, so loadAd(activity, …) shows an existing loader directly.
        cancelled = true;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean setCancelled(AdLoadController5 controller, boolean cancelled) {
        long startTimeMillis = System.currentTimeMillis();
        controller.cancelled = cancelled;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cancelled;
    }

    /**
     * Returns the loader with the higher eCPM; the first one wins a tie.
     */
    private AdLoader selectHigherLoader(AdLoader loader, AdLoader other) {
        long startTimeMillis = System.currentTimeMillis();
        // Both null give null; one null gives the other.
        if (other != null) {
            if (loader != null) {
                if (loader.getEcpm() >= other.getEcpm()) {
                    long timeSpent = System.currentTimeMillis() - startTimeMillis;
                    if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return loader;
                }
                long timeSpent = System.currentTimeMillis() - startTimeMillis;
                if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return other;
            }
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return other;
        }
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    private void notifyStats(AdErrorInfo2 error) {
        long startTimeMillis = System.currentTimeMillis();
        // Uses the loader current when this runs, not the one current when the error was posted.
        statsReporter.onLoaderResult(this, getLoader(), error);
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getStartTime(AdLoadController5 controller) {
        long startTimeMillis = System.currentTimeMillis();
        long value = controller.startTime;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Loads the ad for the given position config, or shows the already loaded one.
     */
    private void loadAd(Activity activity, int requestId, PositionConfigBean pcb) {
        long startTimeMillis = System.currentTimeMillis();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (callback != null)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cancelled
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        // Nothing happens while busy, before any entry point has set bits, or without a config.
        if (isBusy() || stateFlags == 0 || pcb == null) {
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final AdLoader adLoader = getLoader();
        // After a load has ended, an existing head loader is shown through the waterfall and
        // remembered, and the selection below is skipped.
        if (cancelled) {
            if (adLoader != null) {
                autoFill = true;
                cachedLoader = adLoader;
                showAd(activity, requestId);
                long timeSpent = System.currentTimeMillis() - startTimeMillis;
                if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        vAdPosId = pcb.getVAdPosId();
        retryCount = pcb.getAdPositionType();
        adKey = pcb.getAdPositionTypeName();
        // Selection over the selector and the loader store; pickBestLoader explains the tie rule.
        final AdLoader loader = pickBestLoader();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
        // No loader, a used loader, or one under the bid floor ends in a position report and a 701
        // cancel.
        if (loader == null || loader.isUsed() || isLoaderBelowLimit(pcb, loader)) {
            reportPosition(pcb, requestId);
            if (listener != null) {
                AdErrorInfo2 error = new AdErrorInfo2();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onCancel(error);
            }
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isCached()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isFailed()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.hasShown()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.requestId
        );
        AdLoader adLoader2a = loader;
        // A cached loader is taken over for this session, request and listener; a null result ends
        // in the 701 cancel below.
        if (loader.isCached()) {
            adLoader2a = loader.takeOver(this, this.requestId, listener);
            // attach the chain node to the new loader, if there is one
            if (adLoader2a != null && callback != null) {
                adLoader2a.setOwner(callback);
            }
        }
        if (adLoader2a != null) {
            statsReporter.logRequest(this, positionId, this.requestId);
            // From here on, getLoader may fall back to pickBestLoader, and getCurrentAd returns
            // this loader.
            autoFill = true;
            cachedLoader = adLoader2a;
            String key;
            // Key for the event and the status record: the waterfall's placement id, else the
            // request id.
            if (callback != null) {
                key = callback.getPlacementId();
            } else {
                key = getRequestId();
            }
            EventReporter.reportKeyValue(positionId, key);
            adLoader2a.showAd(activity);
            // getStatusRecord creates the record when absent; a running record re-attaches the
            // shown loader to the waterfall.
            StatusRecord lcr2a = getStatusRecord(key);
            if (lcr2a != null) {
                if (lcr2a.isRunning()) {
                    bindLoader(pcb);
                }
            }
        } else {
            reportPosition(pcb, requestId);
            if (listener != null) {
                AdErrorInfo2 error = new AdErrorInfo2();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onCancel(error);
            }
        }
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * unlock and notify
     */
    public static void resetAdState(AdLoadController5 infoflow) {
        long startTimeMillis = System.currentTimeMillis();
        // Runs from the delayed post armed by onConfigLoaded.
        infoflow.unlockAndNotify();
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets vAdPosId.
     */
    public static String setVAdPosId(AdLoadController5 infoflow, String value) {
        long startTimeMillis = System.currentTimeMillis();
        infoflow.vAdPosId = value;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    private void lockState() {
        long startTimeMillis = System.currentTimeMillis();
        // Zeroes every bit; each entry point calls it before setting its own bits.
        stateFlags = 0;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322714L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** A load of this session is running, so the shared cache may fill it. */
    public boolean canFill() {
        // Reads the same slot as isCancelled and getStatusCode.
        return cancelFlag.get();
    }

    /** The session holds a status record for the key (the placement has been requested here). */
    public boolean hasCache(String key) {
        // A key counts once getStatusRecord has been called with it, even by a getter such as
        // getStatusLabel.
        return cachedLoaders.containsKey(key);
    }

    /** After a loader has been stored under the key, the key's store is registered again in the shared cache. */
    public void notifySourceChanged(String key) {
        // Registers the store in the factory that matches the current bits.
        cacheLoaderStore(key);
    }
}
