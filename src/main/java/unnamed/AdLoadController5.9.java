package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//广告列表控制器
public class AdLoadController5 {
    public String adSource;
    private String logTag;
    private AdLoaderStore lifecycleHandler;
    private final String positionId;
    private boolean autoFill = false;
    private AdWaterfall2 callback;
    private final AdStatsReporter statsReporter;
    private int retryCount;
    private AdLoader currentLoader;
    private int stateFlags = 0;
    private boolean isLoading;
    private long lastUpdateTime;
    private CompositeAdListener listener;  // 广告状态监听
    private AdViewState adInfo;  // 当前广告描述
    private StringBuilder logBuilder;
    private Context context;
    private String vAdPosId;
    private AdCallback adListener;

    // 获取广告位Id
    public String getCachedId() {
        long startTs = System.currentTimeMillis();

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
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLimit);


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
        PositionLoader act = this.findPositionLoader(sceneId);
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

        PositionLoader act = this.findPositionLoader(sceneId);  // 获取act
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
        if (this.callback != null) {
            loader = this.callback.takeFirstLoader();  // 获取第一个loader
        }

        // 输出第一个loader
        if (loader != null) {
            Logger2.infoMessage(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.callback.getPlacementId()
            );

        }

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

        String adUnitId = this.getAdUnitId();

        String outer = this.getCacheKey();
        String inner = this.getPoolKey();
        String innerAdUnitId = this.getRequestKey();


        List<AdLoader> loaders = new ArrayList<>();
        if (cycle) {
            loaders.add(AdLoaderCache3
                    .getKeyFactory()
                    .findCachedLoader(outer, flag)
            );
        }

        loaders.add(AdLoaderCache3
                .getPoolFactory()
                .findPooledLoader(inner,
                        getAdGroup(),
                        this.getCachedId(),
                        flag)
        );


        loaders.add(AdLoaderCache3
                .getRecordFactory()
                .findRecordedLoader(adUnitId, flag));


        PositionConfigBean adConfig = AdPositionCache.getPositionConfigOrCached(this.positionId);
        if (AdPoolManager.getInstance().shouldShowAd(this.positionId, adConfig)) {
            loaders.add(AdLoaderCache3
                    .getRequestFactory()
                    .findRequestLoader(innerAdUnitId));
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

        boolean result = this.hasFlags(1 << 5);

        long endTs = System.currentTimeMillis();
        long cost = endTs - startTs;

        if (cost > 1715329322714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
