package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController5 {

    @Deprecated public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FILL_THRESHOLD = 64;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1 = 1;
    private static final int FLAG_32 = 32;
    private static final int STATE_LOADING = 2;

    private final String positionId;
    private final AtomicBoolean busy = new AtomicBoolean();
    private final Handler handler;
    private final PositionLoader statsReporter;
    private int stateFlags = 0b0000;

    private AdWaterfall2 callback;
    private AdLoader cachedLoader = null;
    private ItemRecord callbackHolder;
    private BottomAdPoolItemHolder controller;
    private boolean cancelled;
    private String adKey;
    private String requestId;
    private AdCallback adListener;
    private String logTag;
    private AdLoader currentLoader;
    private int retryCount;
    private boolean bannerLoaded;
    private boolean autoFill = false;

    public void load(Activity activity) {
        // timing trace: the threshold lies far beyond any real duration
        long startTime = System.currentTimeMillis();
        loadWithListener(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAllFlags() {
        long startTime = System.currentTimeMillis();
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
        boolean ready = callback != null && callback.isReady() && !isLoaderBelowLimit(null, getLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdLoader getCurrentAd() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdPlatform getCurrentInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader ctrl = getLoader();
        AdPlatform platform = ctrl != null ? ctrl.getAdPlatform() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    public void incrementCount(String key) {
        long startTime = System.currentTimeMillis();
        StatusRecord holder = getStatusRecord(key);
        holder.setLevel(holder.getLevel() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFetching() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlags(0b0010);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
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
        RecordData info = loader.getRecordData();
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
        if (adapter instanceof AdLoadController2) {
            adapter = ((AdLoadController2) adapter).getParent2();
        }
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
        boolean result = hasFlags(0b1000000000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestAd(Activity activity, int layerId) {
        long startTime = System.currentTimeMillis();
        if (isBusy() || stateFlags == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean bean = AdPositionCache.getPositionConfigOrCached(positionId);
        if (bean == null) {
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
            if (cancelled) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adListener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            loadWithConfig(activity, layerId, bean);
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
        callbackHolder = holder;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAll() {
        long startTime = System.currentTimeMillis();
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
        String binary = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }

    public boolean isShowing() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlags(0b0001000000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isInChain(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = callback != null && callback.isHead(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader createLoader(String positionId, String priority, int position) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getLoaderStore().findLoader(positionId, priority, position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public long getCacheTime(String key) {
        long startTime = System.currentTimeMillis();
        long time = statsReporter.getElapsedTime(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlags(0b1000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
