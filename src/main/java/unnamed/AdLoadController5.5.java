package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位加载控制：管理加载器、加载回调与加载状态标记。
 */
public class AdLoadController5 {

    private static final int STATE_LOADING = 2;
    private static final int FLAG_4 = 1 << 2;
    private static final int SIZE_256 = 256;
    private String vAdPosId;
    private final String cacheKey;
    private CompositeAdListener listener;
    private StringBuilder logBuilder;
    private final Map<String, StatusRecord> cachedLoaders = new ConcurrentHashMap<>();
    private BottomAdPoolItemHolder controller;
    private AdWaterfall2 callback;
    private AdLoader cachedLoader = null;
    private Context context;
    /**
     * 状态标记，按位保存
     */
    private int stateFlags = 0;
    private long lastLoadTime;
    private long startTime;
    private boolean isLoading;

    private ItemRecord callbackHolder;
    private AdViewState adInfo;
    private boolean bannerLoaded;
    private TextHolder adSlotConfig;
    private int retryCount;
    private String logTag;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void bindLoader(PositionConfigBean bean) {
        long st = System.currentTimeMillis();
        if (this.cachedLoader != null && this.callback != null) {
            this.cachedLoader.setAdWaterfall(this.callback);
            if (this.cachedLoader.getLoadConfig() != null) {
                this.cachedLoader.setValue(this.cachedLoader.getLoadConfig().getValue());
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
        ThreadUtils2.runOnMainThread(() -> notifyStats(errorInfo));
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void startLoad(String tag, PositionConfigBean positionConfig) {
        long st = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715329322714l){
                System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if ((this.callback != null)) {
            if (SdkCore.isDebugBuild()) {
                final AdLoader loader = getLoader();
                if (loader != null && !loader.isDestroyed() && !this.isLoading) {
                    Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.isLoading = false;
            this.callback.release();
        }
        long deltaTime = SystemClock.uptimeMillis() - this.lastLoadTime;
        boolean isPreload = isPreloadMode() || isCacheMode() || isBackgroundMode() || isRefillMode() || isPendingFill();
        AdPositionLoader2.LoadParams params = new AdPositionLoader2.LoadParams();
        params.tag = tag;
        params.scene = this.cacheKey;
        params.preloadEnabled = isPreload;
        params.context = this.context;
        params.loadConfig = this;
        params.positionConfig = positionConfig;
        params.callback = this.adSlotConfig;
        params.requestTime = deltaTime;
        this.callback = AdPositionLoader2.loadPosition(params);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void postNotifyLoad() {
        long st = System.currentTimeMillis();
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

    public static void attachLoader(AdLoadController5 adController, PositionConfigBean bean, AdLoader loader, String s) {
        long st = System.currentTimeMillis();
        adController.bindLoaderConfig(bean, loader, s);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322716l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void finishLoad() {
        long st = System.currentTimeMillis();
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.controller != null && this.controller.getItem() != null) {
            String sceneId = EventReporter.getDeviceId();
            getOrCreateTracker(sceneId).setTimestamp(SystemClock.uptimeMillis());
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
        boolean boolean1 =(this.stateFlags & targetFlag) == targetFlag;
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    public boolean hasPreloadFlag() {
        long st = System.currentTimeMillis();
        boolean boolean1 = hasFlags(FLAG_4);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    public String getRetryCountText() {
        long st = System.currentTimeMillis();
        String valueOf = String.valueOf(this.retryCount);
        long et = System.currentTimeMillis() - st;
        if (et > 1715329322714l){
            System.out.println(et +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public String getStatusLabel(String t) {
        long st = System.currentTimeMillis();
        String status = getOrCreateTracker(t).getStatus();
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
}
