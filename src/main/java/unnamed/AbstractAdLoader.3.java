package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载器的抽象基类
 * <p>
 * 遍历并处理广告加载器链表，同时作为观察者响应配置消息。
 * </p>
 */
public abstract class AbstractAdLoader extends AdChainNode implements Observer {
    //region 变量
    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader currentLoader3;
    private AdLifecycleListener lifecycleListener;
    //endregion


    /**
     * 处理加载器链表
     * <p>
     * 该方法执行以下操作：
     * 1. 清空加载器列表
     * 2. 未就绪时直接返回
     * 3. 遍历链表，记录每个加载器的状态并逐个处理
     * 4. 在主线程延迟投递任务
     * 5. 记录执行时间（如果超过阈值）
     * </p>
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        loaderList.clear(); // 清空加载器列表

        if (lifecycleListener.isReady()) {
            AdLoader currentLoader = head; // 初始化当前加载器为链表头
            Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]) + (debugMode ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0])));

            // 遍历链表，处理每个加载器
            while (currentLoader != null) {
                String status = currentLoader.IIiIIlilil() ? StringDecoder.decode(new byte[0], new byte[0]) : currentLoader.lI11() ? StringDecoder.decode(new byte[0], new byte[0]) : currentLoader.lllIl11() ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0]);
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]) + currentLoader.lililII() + StringDecoder.decode(new byte[0], new byte[0]) + currentLoader.i1ii1iI() + StringDecoder.decode(new byte[0], new byte[0]) + currentLoader.Il1lI().II1l1Ilii() + StringDecoder.decode(new byte[0], new byte[0]) + status + StringDecoder.decode(new byte[0], new byte[0]), bidded); // 记录每个加载器的状态
                currentLoader.Ilii11liII();
                getAdPool().clearPlacement(placementId);
                currentLoader = currentLoader.iIili(); // 移至下一个加载器
            }

            mainHandler.postDelayed(lifecycleListener.getDelayedTask(), timestamp);
            new AdLoadController5.TrackerFacade(adPool).release();

            // 记录执行时间并在超过阈值时打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322626L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }

        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322626L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * 根据收到的配置消息执行对应的操作
     *
     * @param o   被观察的对象
     * @param arg 配置（仅处理 AdConfig2 类型）
     */
    @Override
    public void update(Observable o, Object arg) {
        long t = System.currentTimeMillis(); // 记录开始时间

        // 如果参数不是 AdConfig2 类型将被忽略 否则进入操作
        if (arg instanceof AdConfig2) {
            AdConfig2 config = (AdConfig2) arg; // 强转类型
            String message = config.adName;

            if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                if (debugMode) {
                    startLoading();
                } else {
                    runDeferredLoad();
                }
                startRefill();
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                appendSelectionLog(config.info);
                applySelection(config.info);
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                // 在主线程处理该配置
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]) + config.ratio);
                ThreadUtils2.runOnMainThread(() -> handleRatioUpdate(config));
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                if (debugMode) {
                    startLoading();
                } else {
                    runDeferredLoad();
                }
            }

            // 计算消耗时间
            long duration = System.currentTimeMillis() - t;

            // 如果消耗时间超过指定的阈值，打印耗时
            if (duration > 1715329322627L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            // 计算并记录时间消耗
            long duration = System.currentTimeMillis() - t;
            if (duration > 1715329322627L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public abstract void swapLoaders(AdLoader adLoader, AdLoader adLoader2);
}
