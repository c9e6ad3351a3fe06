/*
 * Holds an ad waterfall as a doubly linked chain of AdLoader nodes and ranks, fills, prices and
 * starts them against the AdLoadController5 pool taken from a PageRecord. Subclasses supply the
 * load, lookup, refill, show and destroy hooks. tryFill can replace the whole chain with a loader
 * from the shared pool factory or the request factory. appendLoader, moveToHead and removeLoader
 * edit the chain in place, and applyPrices turns a price map into resolve results that it pushes
 * to chain loaders, the pool and every ancestor. postLoad and postReport run loading on the main
 * thread, and each loader's loadStarted flag means it is started only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Chain state lives in head and tail plus each loader's own prev, next and owner links. Text
 * appended to logBuffer by chain edits builds up over the object's life and is sent out when
 * validateChain finds a cycle.
 */
public abstract class AdWaterfall2 {
    public String logTag;  // 日志标签
    public String logKey;   // 日志键
    /**
     * Read in the constructor to build sourceKey and logKey, so the PageRecord must supply a
     * non-null profile even though later methods still check it for null.
     */
    public final AdLoadController5 adPool;  // 广告池实例

    public final Context context;  // 应用上下文
    /**
     * Passed to RuleResolver.resolve for every priced entry in applyPrices.
     */
    private final int poolSize;  // 广告池大小
    public List<AdLoader> loaderList;
    // 广告加载器链表头/尾
    public AdLoader head;
    /**
     * Last node, used by appendLoader to link new nodes. It is only meaningful while head is
     * non-null.
     */
    public AdLoader tail;
    public PageRecord.CacheEntry ruleInfo;  // 规则信息
    /**
     * Filled from the same cfg.getPriority() value as bidType.
     */
    public int priorityIndex;  // 优先级索引
    public boolean requested;  // 是否已发起请求
    public boolean expired;  // 是否已过期
    public boolean preload;  // 预加载标记
    public boolean parallel;  // 并行加载标记
    /**
     * Set to true by tryFill when it installs a loader taken from the pool factory (no current
     * loader) or the request factory.
     */
    public boolean loaded;  // 是否已从缓存填充

    public boolean bidded;
    public boolean debugMode;
    /**
     * StringBuffer, so appends from loaders posted to the main thread and from callers on other
     * threads do not interleave inside a single append. It is never cleared here, and
     * validateChain reports its whole content.
     */
    public StringBuffer logBuffer;  // 日志缓冲区
    /**
     * Written by applyPrices. Keys are the raw price-map keys plus the average entry that method
     * adds. A value is null where no result was resolved, and the whole map is null when the price
     * map was empty. The same map reference is shared with every ancestor.
     */
    public Map<String, RuleResolver.ResolveResult> bidPrices;  // 竞价结果映射
    public final AdViewState tracker;  // 广告视图状态

    public long timestamp;  // 时间戳
    public final String cacheKey;  // 缓存键
    public final String adFormat;  // 广告格式
    public final String sourceKey;  // 广告来源标识
    /**
     * When true, loadAndReport records a non-successful bid for each loader it starts.
     */
    public boolean cancelled;  // 是否已取消
    public boolean released;  // 是否已释放
    public boolean paused;  // 是否已暂停
    public String placementId;  // 广告位ID
    /**
     * The value 0 makes applyPrices push a resolve result to every loader in the chain.
     */
    public final int bidMode;  // 竞价模式
    // 外部监听器
    @Nullable
    public StatusListener listener;
    /**
     * Comes from cfg.getPriority(), the same source as priorityIndex, and is passed to
     * RuleResolver.resolve.
     */
    public final int bidType;            // 竞价方式
    @Nullable
    public final String sourceTag;       // 广告源标识
    // 父广告瀑布流
    public AdWaterfall2 parent;

    /**
     * Starts a loader at most once through the doLoad hook. The loadStarted check makes repeat
     * calls return straight away, including a second postLoad of the same loader.
     */
    private void loadLoader(final AdLoader loader) {
        long start = System.currentTimeMillis();

        if (loader.loadStarted) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1715329322631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // prepareLoad runs before the flag is set and before the succeeded check, so a loader that
        // is already filled after preparation is announced to the registry before doLoad runs.
        loader.prepareLoad();
        // Set before doLoad, so a re-entrant or queued call on the same loader stops at the guard
        // above.
        loader.loadStarted = true;  // 标记为已开始加载
        if (loader.succeeded) {
            LoaderRegistry.getInstance().onAdLoaded(loader);
        }
        // The subclass does the real work here. Nothing in this method waits for it to finish.
        doLoad(loader);  // 执行实际加载

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715329322631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Twin of loadLoader, with the same once-only guard on loadStarted. It calls the onLoadStarted
     * hook instead of doLoad, and once the waterfall is cancelled it also records the attempt in
     * BidRecordStore.
     */
    private void loadAndReport(final AdLoader loader) {
        long start = System.currentTimeMillis();

        if (loader.loadStarted) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1715329322631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }  // 防止重复加载

        loader.prepareLoad();
        loader.loadStarted = true;
        // The flag is already set, so the hook sees a started loader and a repeat post of it
        // returns early.
        onLoadStarted(loader);

        // Checked after the hook, so a cancel raised inside onLoadStarted is still recorded for
        // this loader. The record carries both boolean flags as false and the current time.
        if (cancelled) {  // 检查是否已取消
            BidRecordStore.getInstance().recordBid(false, loader.getStats().getSessionId(), String.valueOf(loader.getAdType()), loader.getStats().getTitle(), loader.getCodeId(), loader.getAdStyle(), loader.getStats().resolveScore(), loader.getStats().getPrefix(), false, System.currentTimeMillis());  // 已取消时上报
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715329322631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies every setting from the PageRecord. Most fields are final, so the pool, context, keys,
     * listener and tracker cannot be swapped afterwards. requested and expired start false.
     */
    public AdWaterfall2(PageRecord cfg) {  // 构造函数：初始化核心属性
        adPool = cfg.getProfile();  // 获取广告池实例
        placementId = cfg.getUrl();  // 广告位ID
        bidMode = cfg.getPosition();  // 竞价模式
        cacheKey = cfg.getName();  // 缓存键
        adFormat = cfg.getSummary();  // 广告格式
        sourceKey = adPool.getAdSource();  // 广告源标识
        listener = cfg.getThumbnail();  // 设置监听器
        tracker = cfg.getSettings();  // 广告状态跟踪器
        context = cfg.getAppContext();  // 应用上下文
        poolSize = cfg.getRevision();  // 广告池大小
        ruleInfo = cfg.getEntry();  // 规则信息
        priorityIndex = cfg.getPriority();  // 优先级索引
        requested = false;
        logKey = adPool.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});  // 生成日志Key
        loaderList = new ArrayList<>();  // 初始化加载器列表
        // Read once at construction time; later changes in AdConfigManager2 do not reach this
        // instance.
        debugMode = AdConfigManager2.getInstance().isDisabled();
        logBuffer = new StringBuffer();  // 初始化日志缓冲区
        preload = cfg.isLocked();  // 预加载标记
        parallel = cfg.isActive();  // 并行加载标记
        sourceTag = cfg.getTitle();
        // priorityIndex and bidType both take cfg.getPriority(), so the two start equal.
        bidType = cfg.getPriority();
        expired = false;
    }

    /**
     * Forwards the error to the listener's onCancel. Once release has set the listener to null,
     * this does nothing.
     */
    public void notifyListener(AdErrorInfo2 error) {  // 通知监听器取消事件
        long start = System.currentTimeMillis();
        if(listener == null){
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        listener.onCancel(error);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getPlacementId() {  // 获取广告位ID
        long start = System.currentTimeMillis();
        String result = placementId;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Tries to replace the chain with an already-loaded ad and returns true only when it did. If
     * another pool's controller owns the cached loader, a fallback from getLoader is installed
     * when there is no current loader, or when the current one has strictly lower priority. If
     * there is no cached loader, there is no current loader and the position should show, a loader
     * is taken from the request factory. All other paths return false.
     */
    public boolean tryFill(@Nullable AdLoader currentLoader) {  // 尝试填充广告池核心逻辑
        long start = System.currentTimeMillis();
        // adPool is final and set in the constructor, so this only matters if the PageRecord gave
        // no profile.
        if (this.adPool == null) {  // 空池直接返回
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        if (!adPool.canFill()) {  // 检查是否允许填充
            Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;  // 不允许填充则返回
        }

        // 检查缓存中是否存在加载器
        AdLoader cachedLoader = AdCacheBase.getPoolFactory().getOrCreateLoader(this.adPool.getLevelText()
                , this.adPool.getPositionId(), this.adPool.getCachedId(), false);

        // getOrCreateLoader is called with false as its last argument; a null result sends control
        // to the request-factory branch.
        if (cachedLoader != null) {  // 存在缓存加载器
            // Compared by reference. When this pool is the one that owns the cached loader, only a
            // log line is written and the method returns false.
            if (cachedLoader.getController() != this.adPool) {  // 池不一致
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录

                if (currentLoader == null) {  // 无当前加载器
                    // The chain is reset to the loader returned by getLoader, not to cachedLoader
                    // itself. If that lookup is null the method falls through to false.
                    AdLoader fallbackLoader = AdCacheBase.getPoolFactory().getLoader(this.adPool.getLevelText()
                            , this.adPool.getPositionId(), this.adPool.getCachedId());  // 获取备用加载器

                    if (fallbackLoader != null) {  // 存在备用加载器
                        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录

                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录链路重置
                        resetChain(fallbackLoader);  // 重置加载器链
                        loaded = true;  // 标记已填充

                        long cost = System.currentTimeMillis() - start;
                        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        return true;  // 返回加载成功
                    }
                } else {  // 存在当前加载器（比较优先级）
                    // The comparison is strict. For example, a current priority of 3 against a
                    // cached 5 replaces the current loader, while 5 against 5 keeps it and ends in
                    // false.
                    if (currentLoader.getPriority() < cachedLoader.getPriority()) {  // 当前比缓存优先级低
                        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录
                        AdLoader fallbackLoader = AdCacheBase.getPoolFactory().getLoader(this.adPool.getLevelText()
                                , this.adPool.getPositionId(), this.adPool.getCachedId());  // 获取备用加载器

                        if (fallbackLoader != null) {  // 存在备用加载器
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录当前加载器丢弃
                            // Unlinks the current loader from its owner's chain first, and
                            // releases it when this waterfall is the owner, so it no longer points
                            // into the chain that is about to be replaced.
                            dropLoader(currentLoader);  // 丢弃当前加载器
                            // The displaced loader goes back into the pool under this waterfall's
                            // sourceKey. That way it can still be selected later instead of being
                            // lost with the old chain.
                            storeLoader(sourceKey, currentLoader);  // 存储当前加载器
                            // copyInfoTo is keyed by the loader's own position id, so it depends
                            // on the loader keeping its controller after being unlinked.
                            if (currentLoader.getController() != null) {
                                currentLoader.getController().copyInfoTo(currentLoader.getPositionId(), currentLoader);
                            }
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录链路重置
                            // Unlike the other successful paths, this one returns true without
                            // setting loaded.
                            resetChain(fallbackLoader);  // 重置加载器链

                            long cost = System.currentTimeMillis() - start;
                            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                            return true;  // 返回加载成功
                        }
                    }
                }
            } else {  // 池一致
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录
            }
        } else {  // 无缓存加载器
            Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录
            // The should-show decision takes the position config from AdPositionCache, or its
            // cached copy, for this pool's position id.
            boolean shouldShow = AdPoolManager.getInstance().shouldShowAd(this.adPool.getPositionId()
                    , AdPositionCache.getPositionConfigOrCached(this.adPool.getPositionId()));  // 判断是否需要显示

            // A fresh request-factory loader is used only when the caller passes no current
            // loader. With a current loader and shouldShow true, the method returns false.
            if (currentLoader == null && shouldShow) {  // 无当前加载器
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录
                // Takes the loader registered under the pool's request id out of the request
                // factory. A null result means nothing was waiting, and the method returns false.
                AdLoader newLoader = AdCacheBase.getRequestFactory().unregisterAdLoader(this.adPool.getRequestId());  // 获取新加载器

                if (newLoader != null) {  // 获取成功
                    Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getCodeId());  // 日志记录

                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录链路重置
                    resetChain(newLoader);  // 重置加载器链
                    loaded = true;

                    long cost = System.currentTimeMillis() - start;
                    if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return true;
                }
            } else if (!shouldShow) {  // 不需要显示
                Logger2.debugSplit(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 日志记录
            }
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return false;  // 默认返回加载失败
    }

    /**
     * Called by loadLoader after loadStarted is set, on whichever thread loadLoader runs, which is
     * the main thread when reached through postLoad.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * Orders loaders by priority, then weight, then index, with larger values ranking higher. A
     * null ranks below a non-null loader and two nulls give 0. Two non-null loaders never compare
     * as 0: with equal priority, weight and index the result is -1.
     */
    public int compareLoaders(@Nullable AdLoader a, @Nullable AdLoader b) {
        long start = System.currentTimeMillis();

        if (a == null || b == null) {  // 处理null比较
            if (a != null) {
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return 1;
            }
            if (b != null) {
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return -1;
            }
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        }

        if (a.getPriority() == b.getPriority()) {  // 优先级相同
            if (a.getWeight() == b.getWeight()) {  // 次优先级相同
                // Equal indexes fall to -1. For example, two loaders with priority 2, weight 1 and
                // index 4 give -1 in either argument order.
                int x = a.getIndex() > b.getIndex() ? 1 : -1;  // 比较索引
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return x;
            } else {
                int y = a.getWeight() > b.getWeight() ? 1 : -1;  // 比较次优先级
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return y;
            }
        } else {
            int result = a.getPriority() > b.getPriority() ? 1 : -1;  // 比较优先级
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }
    }

    public AdLoadController5 getAdPool() {  // 获取广告池实例
        long start = System.currentTimeMillis();
        AdLoadController5 result = adPool;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public boolean isExpired() {  // 验证过期状态
        long start = System.currentTimeMillis();
        boolean result = expired;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Appends each code id and a separator from the given node up to and including tail. If tail
     * is null or not reachable, the walk goes on to the end of the chain.
     */
    public void appendChainLog(AdLoader head, @Nullable AdLoader tail) {  // 记录链表日志
        long start = System.currentTimeMillis();
        while (head != null) {  // 遍历链表直到指定尾部
            logBuffer.append(head.getCodeId());  // 记录当前加载器ID
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 分隔符

            // Checked after the append, so tail itself is logged. When validateChain passes a node
            // it has seen twice, the walk from head reaches that node on its first visit and
            // stops, so the loop ends even though the chain loops.
            if (head == tail) {  // 到达指定尾部
                // Only the parameter is cleared, which ends the loop; the head field is untouched.
                head = null;
                continue;
            }
            head = head.getNext();  // 移动到下一个加载器
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Links the loader after tail, takes ownership of it and gives it its 0-based position as its
     * index. The loader's own next link is not cleared, so it should arrive unlinked. For example,
     * appending C to A,B sets C.prev to B, makes C the tail and gives C index 2.
     */
    public void appendLoader(AdLoader loader) {  // 追加加载器到链表末尾
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getCodeId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty chain leaves tail stale, so head is the field that decides which branch runs.
        if (head == null) {  // 空链表初始化头指针
            head = loader;
        } else {  // 添加到链表尾部
            tail.setNext(loader);
            loader.setPrev(tail);
        }

        tail = loader;  // 更新尾指针
        loader.setOwner(this);  // 绑定加载器到当前瀑布流
        // indexOf runs after linking, so it counts the new node's real position from head.
        loader.setIndex(indexOf(loader));  // 设置加载器索引

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Points head and tail at newHead without unlinking or releasing the old nodes, and without
     * touching newHead's own next link. A loader that already has an owner keeps that owner. Only
     * an ownerless loader is claimed by this waterfall.
     */
    public void resetChain(AdLoader newHead) {  // 重置加载器链（替换为新头节点）
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录重置操作

        head = newHead;  // 设置新头节点
        tail = newHead;  // 尾节点初始化为头节点

        // With no owner, dropLoader reaches unlinkLoader's ownerless branch. That branch neither
        // changes links nor releases the loader; it only logs if the loader still has neighbours.
        if (newHead.getOwner() == null) {  // 新节点无所属瀑布流
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录处理
            dropLoader(newHead);

            head = newHead;  // 重新设置头节点
            tail = newHead;  // 重新设置尾节点
            // The owner is set after dropLoader, so the unlink above does not treat the loader as
            // part of this chain.
            newHead.setOwner(this);  // 绑定到当前瀑布流
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Detaches a loader from the chain of whichever waterfall owns it, releasing it when recycle
     * is true. The owner link is left in place. A loader owned by another waterfall is handed to
     * that owner, so the edit and its logging happen on the owner's chain.
     */
    private void unlinkLoader(@Nullable AdLoader loader, boolean recycle) {
        long start = System.currentTimeMillis();

        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        AdWaterfall2 owner = loader.getOwner();
        AdLoader found = null;

        // Only this waterfall's chain is searched. A loader that names this waterfall as owner but
        // is not reachable from head keeps its links, though it is still released when recycle is
        // true.
        if (owner == this) {
            if (loader == head) {
                found = head;
            } else {
                found = head;
                // Linear scan from head; it ends at null when the loader is not in the chain.
                while (found != null && found != loader) {
                    found = found.getNext();
                }
                if (found == head) {
                    found = null;
                }
            }

            if (found != null) {
                // Removing the head only advances head to the next node.
                if (found == head) {
                    head = found.getNext();
                } else if (found == tail) {
                    tail = found.getPrev();
                    if (found.getPrev() != null) {
                        found.getPrev().setNext(null);
                    }
                } else {
                    if (found.getPrev() != null) {
                        found.getPrev().setNext(found.getNext());
                    }
                    if (found.getNext() != null) {
                        found.getNext().setPrev(found.getPrev());
                    }
                }

                // Clearing both links means a loader re-inserted by moveToHead or appendLoader
                // does not point back into its old position.
                found.setPrev(null);
                found.setNext(null);
            }

            // Release happens whenever this waterfall owns the loader, whether or not it was found
            // in the chain.
            if (recycle) {
                loader.release();
            }
        } else {
            // Delegates to the owning waterfall, so that owner's head, tail and logBuffer change
            // rather than this one's.
            if (owner != null) {
                owner.unlinkLoader(loader, recycle);
            } else if (loader.getPrev() != null || loader.getNext() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Moves a loader, possibly from another waterfall's chain, to the front of this one without
     * releasing it, and claims ownership. For example, with chain A,B, moving B unlinks it (tail
     * becomes A), links B before A, keeps A as tail and gives B index 0.
     */
    public void moveToHead(AdLoader loader) {  // 将加载器移至链表头部
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getCodeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The head check comes after the log append, so a no-op move is still logged.
        if (loader == head) {  // 已在头部，直接返回
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录移动操作
        // recycle is false, so the loader stays usable for the re-insert below.
        removeLoader(loader, false);  // 移除加载器（不回收）

        // Only the moved loader's index is rewritten below; the other nodes keep the indexes they
        // had.
        if (head != null) {  // 链表非空，插入到头部
            head.setPrev(loader);
            loader.setNext(head);

            // When the old head was the only node, it becomes the tail behind the moved loader.
            if (head.getNext() == null) {  // 原头节点无后续，更新尾部
                tail = head;
            }
        } else {  // 链表为空，初始化头/尾
            // An empty chain makes the loader the only node, so its links are cleared and it
            // becomes the tail.
            loader.setPrev(null);
            loader.setNext(null);
            tail = loader;
        }

        head = loader;  // 更新头节点
        loader.setOwner(this);  // 绑定到当前瀑布流

        loader.setIndex(indexOf(loader));  // 更新加载器索引
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Detaches the head pointer and destroys the head loader only when isValid is true. The tail
     * and the loader's links are left as they were.
     */
    public void releaseHead(boolean isValid) {  // 释放头部节点
        long start = System.currentTimeMillis();
        AdLoader h = head;  // 获取头节点

        if (h == null) {  // 空节点直接返回
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        if (isValid) {
            h.destroy();
        }

        // Afterwards isEmpty reports true even if other nodes were linked after the old head.
        head = null;  // 清空头指针
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Nullable
    public AdLoader findNextLoader(AdLoader before, boolean needActive) {  // 查找下一个可用加载器
        long start = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.loadBestAd(cacheKey, adPool, before, needActive);  // 调用选择器
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Subclass lookup: takeFirstLoader calls it with true and isHead calls it with false.
     */
    @Nullable
    public abstract AdLoader lookupLoader(boolean flag);

    /**
     * Compares against the subclass's lookupLoader(false) result, not the head field; the local
     * name hides the field. A null lookup result makes this false for every loader.
     */
    public boolean isHead(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader head = lookupLoader(false);
        boolean result = head != null && head == loader;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Returns the best loader whose succeeded flag is true, or null when the group is null, empty
     * or has no such loader. Higher priority wins, then higher weight, then higher index. For
     * example, A(p2,w1), B(p3,w0) and C(p3,w1) give B over A on priority, then C over B on weight.
     */
    public AdLoader pickBest(@Nullable List<AdLoader> group) {  // 选择最佳加载器
        long start = System.currentTimeMillis();
        if (group == null || group.size() == 0) {  // 空组返回null
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }

        AdLoader best = null;
        for (AdLoader loader : group) {
            // Loaders that have not succeeded are ignored even if they outrank every other loader.
            if (!loader.succeeded) {  // 跳过未填充的加载器
                continue;
            }
            if (best == null) {  // 首次初始化
                best = loader;
                continue;
            }
            // 比较优先级
            if (best.getPriority() < loader.getPriority()) {  // 高优先级优先
                best = loader;
            }
            else if (best.getPriority() == loader.getPriority()) {
                // 比较次优先级，再比较索引
                if (best.getWeight() < loader.getWeight()) {
                    best = loader;
                }
                else if (best.getWeight() == loader.getWeight() && best.getIndex() < loader.getIndex()) {
                    best = loader;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return best;
    }

    public String getCacheKey() {  // 获取缓存键
        long start = System.currentTimeMillis();
        String result = cacheKey;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Asks the pool to count a request for this waterfall's placementId.
     */
    public void clearPlacement(AdLoader loader) {
        long start = System.currentTimeMillis();
        getAdPool().countRequest(placementId);

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the first loader, walking from head, whose finished flag is false. Returns null when
     * the chain is empty or every loader has finished.
     */
    public AdLoader findFirstReady() {  // 查找第一个未结束的加载器
        long start = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            if (!loader.finished) {
                break;
            }
            loader = loader.getNext();
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return loader;
    }

    /**
     * Same as removeLoader with recycle true, so the loader is also released when its owner
     * unlinks it.
     */
    public void dropLoader(AdLoader loader) {  // 移除并回收加载器
        long start = System.currentTimeMillis();
        removeLoader(loader, true);

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Delegates to the pool's selectBestLoader with bestOnly false.
     */
    @Nullable
    public AdLoader pollLoader(boolean flag) {
        long start = System.currentTimeMillis();
        AdLoader result = takeLoader(flag, false);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Turns a price map into resolve results. Non-negative prices give the highest price, its key
     * and the average. The map gets an extra average entry, and each entry is resolved only when a
     * parent is given. In bidMode 0 every chain loader gets a result. The winning result goes to
     * the pool for placementId, and bidPrices is copied to every ancestor. The caller's map is
     * changed by this method.
     */
    public void applyPrices(Map<String, Double> priceMap, @Nullable AdWaterfall2 parent) {
        long start = System.currentTimeMillis();

        String maxKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxValue = 0;
        double avgValue = 0;
        Map<String, RuleResolver.ResolveResult> goodsMap = null;
        RuleResolver.ResolveResult maxGoods = null;
        AdLoadController5.TrackerFacade tracker = new AdLoadController5.TrackerFacade(adPool);

        // With an empty map, the else branch leaves bidPrices null, and the pool still gets a
        // result built from a zero price and the initial key.
        if (priceMap.size() > 0) {
            goodsMap = new HashMap<>();

            double sum = 0;
            int count = 0;

            // 统计非负价格的最大值与总和
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                // For example, {a:2.0, b:-1.0, c:4.0} gives count 2, sum 6.0, highest 4.0 under c,
                // and average 3.0. The value b is skipped here.
                double price = entry.getValue();
                String advertiserId = entry.getKey();

                // Negative prices take no part in the highest price, the sum or the count, but
                // they are still resolved in the next loop.
                if (price < 0) {
                    continue;
                }

                count++;
                if (maxValue < price) {
                    maxValue = price;
                    maxKey = advertiserId;
                }

                sum += price;
            }

            // count is positive whenever sum is, so there is no division by zero. Maps with only
            // zero or negative prices give an average of 0.
            avgValue = sum > 0 ? sum / count : 0;
            // The average is written back into the caller's map, so the loop below also resolves
            // that added entry.
            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgValue);

            // Iterates the map after the average entry was added. That entry is logged under a
            // fixed label instead of its key, while rawKey still keys the result.
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String rawKey = entry.getKey();
                String advertiserId = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rawKey) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : rawKey;
                RuleResolver.ResolveResult goods = null;

                // Without a parent nothing is resolved, and every key maps to null in goodsMap.
                if (parent != null) {
                    double price = entry.getValue();
                    boolean isNegative = false;
                    // A negative price is resolved at the highest price. In the example, b
                    // resolves at 4.0 and later gets its name set to c.
                    if (price < 0) {  // 负价按最高价处理
                        price = maxValue;
                        isNegative = true;
                    }

                    Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + advertiserId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    goods = RuleResolver.resolve(bidType, sourceTag, poolSize, price, rawKey);

                    // 结果取首个或最高价对应的一项
                    if (maxGoods == null || rawKey.equals(maxKey)) {
                        // The first result seen is kept until the entry for the highest-priced key
                        // arrives and replaces it. A null result can therefore also be kept here.
                        maxGoods = goods;
                    }

                    // A failed resolve marks the parent's cache key as handled in
                    // AdConfigManager2, and the key still gets a null slot in goodsMap.
                    if (goods == null) {
                        Logger2.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + advertiserId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager2.getInstance().addHandledKey(parent.getCacheKey());
                    } else {
                        // minValue receives the highest non-negative price and maxValue the
                        // average. In the example these are 4.0 and 3.0, with category c.
                        goods.minValue = maxValue;
                        goods.maxValue = avgValue;

                        goods.category = maxKey;
                        if (isNegative) {
                            goods.name = maxKey;
                        }

                        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + advertiserId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + goods.describe());
                        // Each successful result is registered with a tracker facade built on this
                        // pool.
                        tracker.register(goods);
                    }
                }

                // Every key, including the added average entry, gets a slot, and that slot may
                // hold null.
                goodsMap.put(rawKey, goods);
            }

            // The chain is walked from head, and each loader is matched by its ad source category.
            // Loaders with no matching result, or only a null one, get a fresh result built from
            // sourceTag, the highest price, the average and its key.
            if (bidMode == 0) {
                AdLoader loader = head;
                while (loader != null) {
                    String sourceKey = loader.getAdSource().getCategory();
                    RuleResolver.ResolveResult goods = goodsMap.get(sourceKey);

                    if (goods == null) {
                        goods = RuleResolver.ResolveResult.create(sourceTag, maxValue, avgValue, maxKey);
                    }

                    loader.applyBidResult(goods, null);
                    loader = loader.getNext();
                }
            }
        } else {
            avgValue = 0;
            goodsMap = null;
        }

        // Set even when goodsMap is null, which clears any earlier bid prices.
        bidPrices = goodsMap;

        // Makes sure the pool always gets a non-null result. A created one carries the highest
        // price, the average and the highest-priced key.
        if (maxGoods == null) {
            maxGoods = RuleResolver.ResolveResult.create(sourceTag, maxValue, avgValue, maxKey);
        }

        if (getAdPool() != null) {
            getAdPool().applyResolveResult(placementId, maxGoods);
        }

        // Every ancestor shares the same goodsMap reference.
        AdWaterfall2 node = parent;
        while (node != null) {
            node.bidPrices = goodsMap;
            node = node.parent;

            // The check runs after moving up a level, so the direct parent gets bidPrices but not
            // adResult. Only grandparents and higher that are AbstractPositionAd get the winning
            // result.
            if (node instanceof AbstractPositionAd) {
                AbstractPositionAd pos = (AbstractPositionAd) node;
                pos.adResult = maxGoods;
            }
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Subclass readiness check.
     */
    public abstract boolean isReady();

    public boolean isRequested() {
        long start = System.currentTimeMillis();
        boolean flag = requested;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return flag;
    }

    /**
     * Refills only a top-level waterfall whose chain passes validateChain. A cycle that
     * validateChain breaks still counts as passing; any loader whose isReady is false blocks the
     * refill.
     */
    public void refill() {
        long start = System.currentTimeMillis();
        if (parent == null && validateChain()) {  // 仅在无父级且链表完整时刷新
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startRefill();
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Called by refill only after the parent and chain checks pass.
     */
    public abstract void startRefill();

    public int getBidMode() {
        long start = System.currentTimeMillis();
        int flag = bidMode;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return flag;
    }  // 获取竞价模式

    /**
     * Uses the subclass lookup with true; isHead uses false.
     */
    @Nullable
    public AdLoader takeFirstLoader() {
        long start = System.currentTimeMillis();
        AdLoader result = lookupLoader(true);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * The result comes from the pool's createLoader with this waterfall's placementId and the
     * given index.
     */
    @Nullable
    public AdLoader findLoader(String sourceKey, int index) {
        long start = System.currentTimeMillis();
        AdLoader result = adPool.createLoader(sourceKey, placementId, index);  // 调用广告池
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean result = head == null;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }  // 判断链表是否为空

    /**
     * True only when every loader has finished and none has succeeded, for example when all
     * loaders have failed. An empty chain also gives true.
     */
    public boolean isAllReady() {  // 判断所有加载器均已结束且均未填充
        long start = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            if (!loader.finished) {  // 加载器未结束
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            } else if (loader.succeeded) {  // 已有加载器填充
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }

            loader = loader.getNext();  // 移动到下一个节点
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    /**
     * Walks the chain with a visited set. It returns false as soon as any loader fails
     * isLoaderValid. On reaching a node a second time, it logs the chain, cuts the link from that
     * node's prev, reports the whole logBuffer with code 1 and stops. In every other case it
     * returns true.
     */
    public boolean validateChain() {  // 验证链表完整性（检测循环引用）
        long start = System.currentTimeMillis();
        AdLoader current = head;
        Set<AdLoader> visited = new HashSet<>();  // 记录已访问节点

        while (current != null) {
            // Checked before the cycle test, so an invalid loader returns false even when it sits
            // inside a cycle.
            if (!isLoaderValid(current)) {  // 加载器无效直接返回失败
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }

            // Uses HashSet, so detection relies on AdLoader's equals and hashCode. Under identity
            // equality, only the same object counts as seen.
            if (visited.contains(current)) {  // 检测到循环
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 记录循环错误
                appendChainLog(head, current);  // 记录循环链路
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The cut is made at the repeated node's recorded prev. If that prev is null, the
                // loop stops without any link changed.
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);  // 打破循环
                }
                EventReporter.reportCodeMessage(1, logBuffer.toString());
                break;
            }

            visited.add(current);  // 标记已访问
            current = current.getNext();  // 移动到下一个节点
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Also reached after a cycle has been broken, so callers such as refill go ahead.
        return true;
    }

    /**
     * Returns the 0-based position of target counted from head, or -1 for an empty chain. A target
     * not in a non-empty chain returns the node count instead, for example 3 for a 3-node chain.
     */
    public int indexOf(AdLoader target) {  // 获取加载器位置索引
        long start = System.currentTimeMillis();
        AdLoader loader = head;

        if (loader == null) {  // 空链表
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return -1;
        }

        int index = 0;  // 索引计数器
        // Reference comparison, so only the same loader object matches.
        while (loader != null && loader != target) {  // 遍历直到找到目标
            loader = loader.getNext();
            index++;
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return index;  // 返回索引
    }

    /**
     * Puts the loader into the pool under the given source key.
     */
    public void storeLoader(String sourceKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        adPool.putLoader(sourceKey, loader);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getPoolSize() {
        long start = System.currentTimeMillis();
        int result = poolSize;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322630L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Queues loadLoader on the main thread through ThreadUtils2 and returns at once. The
     * loadStarted guard makes a second post of the same loader return early.
     */
    public void postLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        ThreadUtils2.dispatchOnMain(() -> loadLoader(loader), false);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Subclass hook.
     */
    public abstract void onLoadFinished();

    /**
     * True when every loader from head up to target has finished, and none of them has succeeded
     * without being used. The walk also stops once the next node is null or has an index above
     * target's. The chain must be non-empty unless target is null, since the first node is read
     * before any null check. When target is head, the result is true at once.
     */
    public boolean isInOrder(AdLoader target) {  // 检查目标之前的加载器是否都已结束
        long start = System.currentTimeMillis();
        AdLoader current = head;

        while (current != target) {
            if (!current.finished) {
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }if (current.succeeded && !current.used) {  // 已填充但未使用
                long cost = System.currentTimeMillis() - start;
                if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }

            current = current.getNext();

            // Relies on indexes rising along the chain. After moveToHead leaves older indexes in
            // place, the walk can stop before reaching target.
            if (current == null || current.getIndex() > target.getIndex()) {
                break;
            }
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    public boolean getCancelled() {
        long start = System.currentTimeMillis();
        boolean result = cancelled;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Accepts only a parent of exactly the same runtime class. A subclass or superclass instance
     * throws IllegalArgumentException, and a null parent throws NullPointerException from
     * getClass.
     */
    public void setParent(AdWaterfall2 parent) {
        long start = System.currentTimeMillis();
        if (parent.getClass() == this.getClass()) {
            this.parent = parent;
        } else {
            IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            throw ex;
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Walks the full chain, so it relies on the chain having no cycle (see validateChain).
     */
    public int countLoaders() {
        long start = System.currentTimeMillis();
        AdLoader l = head;
        int count = 0;
        while (l != null) {
            l = l.getNext();
            count++;
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return count;
    }

    /**
     * Logs the loader's code id and index before unlinking, so the log shows the index it had in
     * the chain.
     */
    public void removeLoader(AdLoader loader, boolean recycle) {  // 移除指定加载器
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getCodeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Works through the loader's owner, which may be another waterfall.
        unlinkLoader(loader, recycle);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Used by validateChain; a false result there blocks refill.
     */
    public boolean isLoaderValid(AdLoader l) {
        long start = System.currentTimeMillis();
        boolean result = l.isReady();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Queues loadAndReport on the main thread, where the loadStarted guard keeps each loader to a
     * single start.
     */
    public void postReport(AdLoader next) {
        long start = System.currentTimeMillis();
        ThreadUtils2.dispatchOnMain(() -> loadAndReport(next), false);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Delegates the choice to the pool's selectBestLoader.
     */
    public AdLoader takeLoader(boolean needApplyPrice, boolean bestOnly) {
        long start = System.currentTimeMillis();
        AdLoader result = adPool.selectBestLoader(needApplyPrice, bestOnly);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Always returns null in this class.
     */
    public AdRecord getLastRecord() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * Tells the listener with code 515 first, even when loader is null. Only a non-null loader is
     * also reported through EventReporter with its stats and the pool's result info.
     */
    public void reportFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdErrorInfo2 error = new AdErrorInfo2();
        error.setCode(515);
        error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyListener(error);

        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // Uses the same code 515 as the listener error. Pool result info is sent as null when
        // adPool is null.
        EventReporter.reportError(loader.getStats(), adPool != null ? adPool.getResultInfo() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void addObserver(Observer listener) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Subclass hook that shows the ad in the given activity.
     */
    public abstract void show(Activity activity, int flag);

    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }  // 设置时间戳

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long result = timestamp;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322630L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }  // 获取时间戳

    /**
     * Called by loadAndReport after loadStarted is set and before the cancelled check.
     */
    public abstract void onLoadStarted(AdLoader loader);

    /**
     * Delegates to AdLoaderSelector.pickBestLoaders with this cacheKey and pool, and its last flag
     * fixed to false.
     */
    public AdLoader[] findLoaders(@Nullable AdLoader exclude, boolean needApplyPrice) {
        long start = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.pickBestLoaders(cacheKey, adPool, exclude, needApplyPrice, false);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Subclass teardown.
     */
    public abstract void destroy();

    public AdWaterfall2 getParent() {
        long start = System.currentTimeMillis();
        AdWaterfall2 result = parent;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean result = paused;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * False when the pool is null; otherwise asks the pool whether it holds a cache for
     * placementId.
     */
    public boolean hasCachedPlacement() {
        long start = System.currentTimeMillis();
        boolean result = getAdPool() != null && getAdPool().hasCache(placementId);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean result = loaded;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Marks the waterfall released, drops the listener so notifyListener does nothing, and
     * releases every ancestor recursively. The loader chain and head/tail are left untouched.
     */
    public void release() {
        long start = System.currentTimeMillis();
        this.released = true;

        listener = null;

        if (parent != null) {
            parent.release();
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1715329322631L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
