/*
 * Wraps an ad loader together with the moment it was loaded, measured on the
 * SystemClock.elapsedRealtime clock, plus a consumed flag that callers set and read. The factories
 * stamp that time both on the entry and on the loader, so the static isLoaderExpired can later
 * rebuild an entry from the loader alone and ask isExpired. isExpired compares the loader's age
 * against a threshold in minutes; for expired loaders with no ads it may re-check against the
 * loader's own expire time. compareTo orders entries for sorting by pricing kind, ecpm, load time,
 * ad count, index and hash code.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告加载器的封装类，主要用于维护广告加载器的过期判断、优先级比较等。
 * 封装关联加载器、加载时间、过期状态等信息，为加载器的选择和管理提供依据。
 */
public class LoaderEntry implements Comparable {
    // 加载器实例
    public final AdLoader loader;
    // 加载器的加载时间（毫秒，基于SystemClock的elapsedRealtime）
    private final long loadTime;
    // 日志标签，用于区分不同加载器的日志
    private final String logTag;
    // 是否已被消费
    private boolean consumed;

    /**
     * 私有构造方法，初始化加载器实例、加载时间和日志标签。
     *
     * @param loader 要封装的加载器
     * @param loadTime 加载时间
     */
    private LoaderEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Writing the time back into the loader is what lets isLoaderExpired work from the loader
        // alone; when create is called from there with the loader's own time, this re-stores the
        // same value.
        loader.setLoadTime(loadTime); // 将加载时间设置到加载器中
        this.consumed = false; // 初始未被消费
        // The tag ends with the loader's position id, so the debug lines written by isExpired can
        // be told apart per position.
        this.logTag = StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId();

    }

    /**
     * 静态方法，判断加载器是否已过期。
     *
     * @param adLoader 待判断的加载器
     * @return 加载器是否过期
     */
    public static boolean isLoaderExpired(AdLoader adLoader) {
        // Unlike the instance methods, which dereference loader without a check, this entry point
        // accepts null.
        long beginTime = System.currentTimeMillis();
        // A load time of 0 means no entry was ever created for this loader, so it is reported as
        // not expired; a null loader gives the same answer.
        if (adLoader == null || adLoader.getLoadTime() == 0) {
            // 加载器为空或未记录加载时间，视为未过期
            long endTime = System.currentTimeMillis() - beginTime;
            if (endTime > 1715329322679L) {
                System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // 以加载器记录的加载时间创建封装对象并判断是否过期
        boolean expired = create(adLoader, adLoader.getLoadTime()).isExpired();
        long endTime2 = System.currentTimeMillis() - beginTime;
        if (endTime2 > 1715329322679L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expired;
    }

    /**
     * 判断加载器是否为空（广告数量为0）。
     *
     * @param adLoader 待判断的加载器
     * @return 加载器是否为空
     */
    private boolean isLoaderEmpty(AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        // 加载器不为空且广告数量为0，则返回true
        boolean empty = adLoader != null && adLoader.getAdCount() == 0;
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return empty;
    }

    /**
     * 静态工厂方法，创建LoaderEntry实例。
     *
     * @param adLoader 加载器实例
     * @param loadTime 加载时间
     * @return 新创建的LoaderEntry实例
     */
    public static LoaderEntry create(AdLoader adLoader, long loadTime) {
        long beginTime = System.currentTimeMillis();
        LoaderEntry loaderEntry = new LoaderEntry(adLoader, loadTime);
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loaderEntry;
    }

    /**
     * 静态工厂方法，使用当前系统时间创建LoaderEntry实例。
     *
     * @param adLoader 加载器实例
     * @return 新创建的LoaderEntry实例
     */
    public static LoaderEntry createNow(AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        // elapsedRealtime is the clock that isExpired and getRemainingMillis subtract from. A time
        // passed to create from another clock, such as currentTimeMillis, would give a meaningless
        // age.
        LoaderEntry entry = create(adLoader, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return entry;
    }

    /**
     * 获取加载时间。
     *
     * @return 加载时间（毫秒）
     */
    public long getLoadTime() {
        long beginTime = System.currentTimeMillis();
        long time = this.loadTime;
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return time;
    }

    /**
     * 与另一个加载器封装对象进行优先级比较。
     * 比较规则：同类加载器按ecpm降序，再按加载时间升序；
     * 否则任一方为空加载器时按ecpm降序；
     * 都不为空时按广告数量升序、排序值升序，最后按哈希值。
     *
     * @param loaderEntry 比较的加载器封装对象
     * @return 比较结果（负值：当前对象排在前面；0：同一个加载器；正值：对方排在前面）
     */
    public int compareWith(LoaderEntry loaderEntry) {
        long beginTime = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        AdLoader adLoader2 = loaderEntry.loader;

        // This is an identity test, so an entry always compares equal to itself and to any other
        // entry wrapping the same loader object.
        if (adLoader == adLoader2) {
            // 同一个加载器，优先级相同
            long endTime = System.currentTimeMillis() - beginTime;
            if (endTime > 1715329322679L) {
                System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }

        // 同类加载器之间比较ecpm
        if ((adLoader.isBidding() && adLoader2.isBidding())
                || (adLoader.isServerBidding() && adLoader2.isServerBidding())
                || (adLoader.isFixedPrice() && adLoader2.isFixedPrice())) {
            // This branch runs only when both loaders are bidding, both are server bidding, or
            // both are fixed price. The higher ecpm sorts first: with ecpm 12 against 8, this
            // entry returns -1 and comes before the other.
            if (adLoader.getEcpm() > adLoader2.getEcpm()) {
                long endTime2 = System.currentTimeMillis() - beginTime;
                if (endTime2 > 1715329322679L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return -1; // 当前ecpm更高，排在前面
            }
            if (adLoader.getEcpm() < adLoader2.getEcpm()) {
                long endTime3 = System.currentTimeMillis() - beginTime;
                if (endTime3 > 1715329322679L) {
                    System.out.println(endTime3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return 1; // 对方ecpm更高
            }
            // ecpm相同，按加载时间排序（时间越早越靠前）
            int result = this.loadTime <= loaderEntry.getLoadTime() ? -1 : 1;
            long endTime4 = System.currentTimeMillis() - beginTime;
            if (endTime4 > 1715329322679L) {
                System.out.println(endTime4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }

        // 非同类型，任一方为空加载器时按ecpm降序
        if (isLoaderEmpty(adLoader) || isLoaderEmpty(adLoader2)) {
            // This branch runs for loaders of different pricing kinds when at least one has zero
            // ads. The higher ecpm comes first, and equal ecpm returns -1. For example, ecpm 5
            // against 5 gives -1 from either side.
            int result2 = adLoader.getEcpm() >= adLoader2.getEcpm() ? -1 : 1;
            long endTime5 = System.currentTimeMillis() - beginTime;
            if (endTime5 > 1715329322679L) {
                System.out.println(endTime5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result2;
        }

        // 非空加载器，按广告数量排序（数量越少越靠前）
        if (adLoader.getAdCount() < adLoader2.getAdCount()) {
            long endTime6 = System.currentTimeMillis() - beginTime;
            if (endTime6 > 1715329322679L) {
                System.out.println(endTime6 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return -1;
        }
        if (adLoader.getAdCount() > adLoader2.getAdCount()) {
            long endTime7 = System.currentTimeMillis() - beginTime;
            if (endTime7 > 1715329322679L) {
                System.out.println(endTime7 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 1;
        }

        // 广告数量相同，按排序值升序
        if (adLoader.getIndex() < adLoader2.getIndex()) {
            long endTime8 = System.currentTimeMillis() - beginTime;
            if (endTime8 > 1715329322679L) {
                System.out.println(endTime8 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return -1;
        }
        if (adLoader.getIndex() > adLoader2.getIndex()) {
            long endTime9 = System.currentTimeMillis() - beginTime;
            if (endTime9 > 1715329322679L) {
                System.out.println(endTime9 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 1;
        }

        // 所有条件相同，按哈希值排序
        int compare = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
        long endTime10 = System.currentTimeMillis() - beginTime;
        if (endTime10 > 1715329322679L) {
            System.out.println(endTime10 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return compare;
    }

    /**
     * 获取是否已被消费。
     *
     * @return 是否已被消费
     */
    public boolean getConsumed() {
        long beginTime = System.currentTimeMillis();
        boolean consumed = this.consumed;
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return consumed;
    }

    /**
     * 实现Comparable接口的compareTo方法，用于集合排序。
     *
     * @param obj 比较的对象（必须是LoaderEntry类型）
     * @return 比较结果
     */
    @Override
    public int compareTo(Object obj) {
        long beginTime = System.currentTimeMillis();
        // The class implements the raw Comparable, so an argument that is not a LoaderEntry fails
        // here with a ClassCastException rather than at compile time.
        int compareWith = compareWith((LoaderEntry) obj);
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return compareWith;
    }

    /**
     * 判断加载器是否已过期。
     * 过期规则：当前时间与加载时间的差值 >= 过期时间阈值。
     * 对于空加载器，若配置开关开启且广告位缓存存在，则使用缓存中的过期时间；
     * 若该加载器仍在加载链中，则改用加载器自身的过期时间重新判断。
     *
     * @return 加载器是否过期
     */
    public boolean isExpired() {
        long beginTime = System.currentTimeMillis();
        // Emptiness decides both which threshold applies and whether the in-chain re-check below
        // can run.
        boolean isLoaderEmpty = isLoaderEmpty(this.loader);
        // The prefix only feeds the debug log. The threshold on the next statement is the loader's
        // own getExpireTime(), with one exception: if the loader is empty and AdConfigManager2
        // reports disabled, it uses bidCacheTime from AdPositionCache.loadSourceList(), falling
        // back to the loader's own time when that list is null.
        String prefix = StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[0], new byte[0]) + isLoaderEmpty + StringDecoder.decode(new byte[0], new byte[0]);

        // 确定过期时间阈值（分钟）
        int expireMinutes = ((!isLoaderEmpty) || (!AdConfigManager2.getInstance().isDisabled())) ? this.loader.getExpireTime() : AdPositionCache.loadSourceList() != null ? AdPositionCache.loadSourceList().bidCacheTime : this.loader.getExpireTime();

        // 计算当前时间与加载时间的差值
        long elapsed = SystemClock.elapsedRealtime() - this.loadTime;
        // The age in seconds is used only in the log message; the expiry test uses the full
        // milliseconds.
        long elapsedSeconds = elapsed / 1000;
        String message = prefix + elapsedSeconds + StringDecoder.decode(new byte[0], new byte[0]) + expireMinutes + StringDecoder.decode(new byte[0], new byte[0]);
        // The boundary counts as expired. With 30 minutes the limit is 1,800,000 ms, so an age of
        // exactly 1,800,000 ms is expired. A threshold of 0 marks any entry expired if its load
        // time was taken earlier from the same clock.
        boolean expired = elapsed >= TimeUnit.MINUTES.toMillis(expireMinutes); // 是否过期
        Logger2.debugSplit(this.logTag, message);

        AdLoadController5 controller = this.loader.getController();
        // The second look happens only for loaders that are both expired and empty. The controller
        // counts as inactive when it is null or when any of the listed status checks returns true.
        if (expired && isLoaderEmpty) {
            boolean controllerInactive;
            if (controller == null || controller.isCompleted() || controller.isCancelled() || controller.hasFlag2048() || controller.isError() || controller.hasFlag256() || controller.isBlocked()) {
                controllerInactive = true;
            } else {
                controllerInactive = false;
            }
            boolean inChain;
            // In both branches inChain is true only when the loader has a controller and that
            // controller reports the loader in its chain; the two branches differ only in which
            // log line they write.
            if (controllerInactive) {
                inChain = this.loader.getController() != null && this.loader.getController().isInChain(this.loader);
                Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + inChain);
            } else {
                AdLoadController5 targetController = (this.loader.getController() != null ? this.loader.getController() : this.loader.getController());
                inChain = targetController != null && targetController.isInChain(this.loader);
                Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + inChain);
            }
            // A loader still in the chain is judged again against its own expire time, which can
            // overturn the first result. For example, with a bidCacheTime of 5, an expire time of
            // 30 and an age of 10 minutes, the first test says expired and the second says not.
            // When the first threshold was already the loader's own time, the answer does not
            // change.
            if (inChain) {
                int expireMinutes2 = this.loader.getExpireTime();
                boolean expired2 = elapsed >= TimeUnit.MINUTES.toMillis(expireMinutes2);
                Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + expireMinutes2 + StringDecoder.decode(new byte[0], new byte[0]) + expired2);
                expired = expired2;
            } else {
                // Not in the chain, so the expiry decided by the first threshold stands and is
                // only logged.
                Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + expireMinutes + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else if (expired) {
            Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + expireMinutes + StringDecoder.decode(new byte[0], new byte[0]));
        }
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expired;
    }

    /**
     * 设置是否已被消费。
     *
     * @param consumed 是否已被消费
     */
    public void setConsumed(boolean consumed) {
        long beginTime = System.currentTimeMillis();
        // The flag takes no part in expiry or ordering here; it simply holds whatever the caller
        // last set.
        this.consumed = consumed;
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 获取当前加载器的剩余过期时间（毫秒）。
     *
     * @return 剩余过期时间（毫秒）
     */
    public long getRemainingMillis() {
        long beginTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - this.loadTime;
        // Only the loader's own expire time is used here, never bidCacheTime, so for an empty
        // loader this can disagree with isExpired. The 60L keeps the product in long arithmetic.
        // For example, 30 minutes with 25 minutes elapsed leaves 300,000 ms, and any age past the
        // limit gives 0 instead of a negative value.
        long max = Math.max(0L, (this.loader.getExpireTime() * 60L * 1000L) - elapsed);
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return max;
    }

    /**
     * 重写toString方法，返回加载器相关信息的字符串表示。
     *
     * @return 加载器信息字符串
     */
    @Override
    public String toString() {
        long beginTime = System.currentTimeMillis();
        // 拼接加载器信息字符串
        String str = StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getCodeId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getAdCount() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getIndex() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getAdSource().getCategory() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getEcpm() + '}' + StringDecoder.decode(new byte[0], new byte[0]) + (this.loader.getController() == null ? "" : this.loader.getSessionId()) + StringDecoder.decode(new byte[0], new byte[0]);
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1715329322679L) {
            System.out.println(endTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
