package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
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
    public volatile boolean aborted;
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final Handler handler;
    private final String cacheKey;
    private final String positionId;
    private final AtomicBoolean busy = new AtomicBoolean();
    private boolean bannerLoaded;
    private int stateFlags = 0;
    private List<AdEventListener3> callbacks = new CopyOnWriteArrayList<>();
    private boolean autoFill = false;
    private AdLoader cachedLoader = null;
    private final AtomicBoolean cancelFlag;
    private final Map<String, StatusRecord> cachedLoaders = new ConcurrentHashMap<>();
    private TextHolder adSlotConfig;
    private long lastUpdateTime;
    private Context context;
    private LifecycleHandler lifecycleHandler;
    private AdWaterfall2 callback;
    private String requestId;
    private CompositeAdListener listener;
    private BottomAdPoolItemHolder controller;
    public String adSource;
    private boolean cancelled;
    private int retryCount;
    private AdLoader currentLoader;
    private long startTime;
    private long lastLoadTimeMillis;
    private ItemRecord callbackHolder;
    private AdViewState adInfo;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private String adKey;
    private final PositionLoader statsReporter;
    private String logTag;
    private boolean isLoading;
    private StringBuilder logBuilder;
    private String vAdPosId;
    private AdCallback adListener;
    private long lastLoadTime;

    /**
     * Creates a controller for loading ads at the specified position.
     */
    public AdLoadController5(Context context, @NonNull TextHolder slotConfig) {
        this(context, slotConfig, null, null);
    }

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
        AdLoader[] aa = AdLoaderSelector.pickBestLoaders(positionId, this, null, true, false);
        if (aa != null && aa.length > 0) {
            a = aa[0];
        }
        if (a != null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        }
        AdLoader a1 = null;
        AdLoader a2 = null;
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
        if (a2 != null && (a == null || !(a.getEcpm() > a2.getEcpm()))) {
            a = a2;
        }
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public static AdWaterfall2 getAdInfo(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        AdWaterfall2 a = owner.callback;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public static void setLoaderTag(AdLoadController5 owner, String v) {
        long _tmj = System.currentTimeMillis();
        owner.reportState(v);
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader loadFromPosition(AdLoadController5 owner, PositionConfigBean position, boolean isHighEcpmPosition) {
        long _tmj = System.currentTimeMillis();
        AdLoader a = owner.resolvePosition(position, isHighEcpmPosition);
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public static void refreshLoaders(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        owner.cancelPending();
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAd(AdLoadController5 owner, Activity activity, int f, PositionConfigBean position) {
        long _tmj = System.currentTimeMillis();
        owner.loadAd(activity, f, position);
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static AdCallback getAdListener(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        AdCallback a = owner.adListener;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public static String getSlotKey(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        String s = owner.positionId;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String setPlacement(AdLoadController5 owner, String key) {
        long _tmj = System.currentTimeMillis();
        owner.adKey = key;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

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

    public static boolean isReportingEnabled(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        boolean z = owner.cancelled;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static CompositeAdListener getCallback(AdLoadController5 owner) {
        long _tmj = System.currentTimeMillis();
        CompositeAdListener r = owner.listener;
        long _dtj = System.currentTimeMillis() - _tmj;
        if (_dtj > 1715329322716L) {
            System.out.println(_dtj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
