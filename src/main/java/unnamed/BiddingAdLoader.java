/*
 * Base for ad loaders that settle a bid once a competing loader finishes loading. bindParams
 * stores the bid inputs, sets the eCPM and starts the load. When a lower loader loads,
 * onLowerLoaded records a loss, prices it with toFinalPrice and calls reportLoss. When a higher
 * loader loads, onHigherLoaded records a win, prices it with calculatePrice and calls reportWin.
 * Both callbacks return early unless isLoadable holds. Each posts a stats event only when its
 * matching string from bindParams is non-empty, and subclasses supply the SDK load and both
 * reports.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价广告加载器抽象基类
 * 负责竞价价格计算、竞价结果处理与上报
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * 竞价失败时的最终价格
     */
    public int finalPrice;

    /**
     * Saved by bindParams; no other code in this class reads it.
     */
    public String positionId;

    /**
     * 竞价失败时传入的下游加载器
     */
    public AdLoader lowerLoader;

    /**
     * 竞价成功时传入的上游加载器，用于计算报价
     */
    public AdLoader higherLoader;

    /**
     * 竞价成功时的报价
     */
    public int myPrice;

    /**
     * 竞价结果标识
     */
    @Deprecated
    public boolean winFlag;

    /**
     * 出价
     */
    public Double bidPrice;

    /**
     * 非空时在竞价成功后上报
     */
    public String sourceTag;

    /**
     * 非空时在竞价失败后上报
     */
    public String extraInfo;

    public AdLoader linkedLoader;

    /**
     * Passes every argument unchanged to AdLoader; the bid fields keep their defaults until
     * bindParams runs.
     */
    public BiddingAdLoader(
            Context context,
            BasePrivacyManager platform,
            PositionConfigBean.PositionConfigItem item,
            AdEventListener3 adEventListener,
            AdViewState adViewState,
            String className
    ) {
        super(context, platform, item, adEventListener, adViewState, className);
    }

    /** The bid's status and stage as the bidding sets them (logged). */
    public int status;
    public int stage;

    /**
     * Stores the raw code: the win path sets 4 and the loss path sets 8.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes the stage field, not a separate phase. The win path sets 8 and the loss path sets 4,
     * the reverse of their status codes.
     */
    public void setPhase(int stage) {
        this.stage = stage;
    }

    /** The bid can still be settled: the ad has loaded and is neither used nor released. */
    public boolean isLoadable() {
        // Delegates to isLoaded alone, so both bid callbacks skip settlement whenever the ad has
        // not finished loading.
        return isLoaded();
    }

    /** Ends the SDK request of this loader: it is no longer loading (the failure, if any, is reported after). */
    public void resetState() {
        // Only clears the loading flag; bid fields, prices and flags are left as they are.
        isLoading = false;
    }

    /**
     * 重置状态并通知释放
     */
    public void releaseAd() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + stage
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loading flag is cleared before loadFromSdk, so the subclass load starts from a
        // not-loading state.
        resetState();
        loadFromSdk();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算竞价成功时的报价：
     * 取自身价格减去1~5个0.01的随机值与上游价格加最小增量两者中的较小值，乘以100后取整，且不小于0
     *
     * @return 报价
     */
    public int calculatePrice() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal minRatio = AdConfigManager2.getInstance().getMinRatio();
        // Math.random is in [0,1), so flooring random*5+1 yields a whole number from 1 to 5. This
        // becomes a shave of 0.01 to 0.05 below this loader's own eCPM.
        double ceil = Math.floor(Math.random() * 5 + 1);
        // When no higher loader is set, the cap falls back to this loader's own eCPM.
        double higherPrice = higherLoader == null ? getEcpm() : higherLoader.getEcpm();
        // Example: own eCPM 3.00 with a shave of 2 gives 2.98. A higher eCPM of 2.50 plus a
        // minRatio of 0.10 gives 2.60. The smaller value, 2.60, is kept.
        double min = Math.min(getEcpm() - ceil * 0.01, higherPrice + minRatio.doubleValue());
        // 2.60 times 100 gives 260. intValue drops any fraction toward zero, so a double landing
        // just under a cent boundary loses that cent. Negative results are clamped to 0.
        int max = Math.max(0, BigDecimal.valueOf(min).multiply(BigDecimal.valueOf(100)).intValue());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * 下游广告加载完成时回调，本次竞价记为失败
     *
     * @param lowLoader 下游广告加载器
     */
    @Override
    public void onLowerLoaded(AdLoader lowLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass callback runs before the isLoadable check, so it still happens when this
        // loader then returns without settling.
        super.onLowerLoaded(lowLoader);

        if (!isLoadable()) {
            return;
        }

        this.winFlag = false;
        this.setStatus(8);
        this.setPhase(4);

        // lowerLoader and finalPrice are set before reportLoss, so the subclass report sees this
        // round's loader and price.
        this.lowerLoader = lowLoader;
        this.finalPrice = toFinalPrice(lowLoader.getEcpm());

        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getEcpm() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        reportLoss();

        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + stage + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPrice);

        // The extra log line is skipped whenever the config manager reports itself disabled.
        if (!AdConfigManager2.getInstance().isDisabled()) {
               printLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A loss event is posted only when bindParams received a non-empty extraInfo; null or
        // empty skips it. The event carries finalPrice with the flag false.
        if (!TextUtils.isEmpty(this.extraInfo)) {
            EventReporter.reportEvent(getStats(), false, finalPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告是否有效
     *
     * @return 始终返回true
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查广告是否可用
     *
     * @return 始终返回true
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 保存参数并开始加载
     */
    public void bindParams(String positionId, Double price, String sourceTag, String extraInfo) {
        long currentTimeMillis = System.currentTimeMillis();

        this.positionId = positionId;
        this.bidPrice = price;
        this.sourceTag = sourceTag;
        this.extraInfo = extraInfo;

        // The bid price becomes this loader's eCPM, which calculatePrice later shaves and compares
        // against the higher loader.
        setEcpm(price);

        // prepareLoad runs before the start time is recorded, so the recorded start marks the
        // moment just before loadAd.
        prepareLoad();

        // uptimeMillis is monotonic and unaffected by wall-clock changes, unlike the
        // currentTimeMillis readings around it.
        getStats().setStartTime(SystemClock.uptimeMillis());

        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + stage + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将价格加上最大增量后向下取整，再乘以100
     *
     * @param originalPrice 原始价格
     * @return 最终价格
     */
    public int toFinalPrice(double originalPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal maxRatio = AdConfigManager2.getInstance().getMaxRatio();
        // Truncation to a whole unit happens before multiplying by 100, so the result is always a
        // multiple of 100. Example: 2.37 plus a maxRatio of 0.50 gives 2.87, then 2, then 200.
        // RoundingMode.DOWN truncates toward zero, so a negative sum moves up toward zero.
        int i =  BigDecimal.valueOf(originalPrice)
                .add(maxRatio)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 上游广告加载完成时回调，本次竞价记为成功
     *
     * @param highLoader 上游广告加载器
     */
    @Override
    public void onHigherLoaded(AdLoader highLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // As on the loss path, the superclass callback runs even when the isLoadable check then
        // returns early.
        super.onHigherLoaded(highLoader);
        if (!isLoadable()) {
            return;
        }
        this.winFlag = true;
        this.setStatus(4);
        this.setPhase(8);

        // higherLoader must be set before calculatePrice, which reads it for the cap; otherwise
        // the price would use the previous round's loader or fall back to the own eCPM.
        this.higherLoader = highLoader;
        this.myPrice = calculatePrice();
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + myPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // reportWin runs after myPrice is computed, so it sees this round's price.
        reportWin();

        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + stage + StringDecoder.decode(new byte[]{}, new byte[]{}) + myPrice);

        // A win event is posted only for a non-empty sourceTag and carries myPrice with the flag
        // true.
        if (!TextUtils.isEmpty(this.sourceTag)) {
            EventReporter.reportEvent(getStats(), true, myPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322625L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过广告 SDK 加载广告（需由子类实现）
     */
    public abstract void loadFromSdk();

    /**
     * 上报竞价失败（需由子类实现）
     */
    public abstract void reportLoss();

    /**
     * 上报竞价获胜（需由子类实现）
     */
    public abstract void reportWin();

}
