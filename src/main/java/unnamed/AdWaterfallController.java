/*
 * Keeps an ordered waterfall of ad loaders on top of AdLoadController2 and treats the loader
 * returned by lookupLoader(true) as the current one. swapLoaders puts a new loader at the head and
 * stores the displaced one back under sourceKey. isReady checks the current loader and, if it is
 * unusable, polls a replacement and checks again. show settles on a current loader, picks the
 * final loader by priority or through findLoaders depending on bidMode, then either hands it to
 * the ad pool to display or reports fill. All three share the inherited loaderList, logBuffer,
 * loaded flag, listener and adPool, and reorder the waterfall by calling dropLoader before
 * moveToHead.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告瀑布流控制器
 * 负责管理广告瀑布流的核心逻辑：加载、切换、投放等
 */
public class AdWaterfallController extends AdLoadController2 {

    /**
     * 构造函数
     * @param context 广告上下文
     */
    public AdWaterfallController(PageRecord context) {
        // The prefix below reads cacheKey and adFormat, which are inherited fields, so it can only
        // be built after the parent constructor has run.
        super(context);
        // 构建统一的日志前缀，便于后续日志输出
        StringBuilder prefix = new StringBuilder();
        prefix.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefix.append(cacheKey);
        prefix.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefix.append(context.getKey());
        prefix.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefix.append(adFormat);
        prefix.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // logTag is placed in front of every Logger2 message in this class, so each log line
        // carries the cache key, the context key and the ad format.
        logTag = prefix.toString();
    }

    /**
     * 替换加载器
     * 当需要切换到新的广告加载器时调用
     * @param newLoader 新的加载器
     * @param oldLoader 旧的加载器（可能为 null）
     */
    @Override
    public void swapLoaders(AdLoader newLoader, AdLoader oldLoader) {
        // The start time is taken before any work so the elapsed-time check at the end covers the
        // whole swap.
        long startTime = System.currentTimeMillis();
        
        // 1. 处理旧加载器：从其所属瀑布流中移除
        if (oldLoader != null) {
            // The old loader is detached from whichever waterfall owns it, which may be a
            // different controller, so it is not listed in two places at once.
            if (oldLoader.getOwner() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldLoader.getOwner().dropLoader(oldLoader);
            }
            // 如果旧加载器未释放，将其存回
            if (!oldLoader.isReleased()) {
                // Only a loader that has not been released goes back into the store under
                // sourceKey; a released one is simply dropped.
                storeLoader(sourceKey, oldLoader);
            }
        }
        
        // 2. 处理新加载器：将其添加到瀑布流中
        if (!newLoader.isReleased()) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // newLoader is dereferenced without a null check, so callers must pass a loader.
            // Dropping it first keeps it from appearing twice in this waterfall when it is already
            // listed before moveToHead adds it at the front.
            dropLoader(newLoader);         // 先从瀑布流中移除（如果存在）
            storeLoader(sourceKey, newLoader);
            moveToHead(newLoader);         // 移到瀑布流头部
        }
        
        long endTime = System.currentTimeMillis();
        // The duration is printed only when it exceeds this fixed threshold; every exit path in
        // this class repeats the same check.
        if (endTime - startTime > 1715329322646L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否准备好展示广告
     * @return true-准备好，false-未准备好
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // With no current loader the method answers false at once and does not try to poll a
        // replacement.
        AdLoader currentLoader = lookupLoader(true);
        
        if (currentLoader == null) {
            // 瀑布流中没有广告加载器
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Because && binds tighter than ||, this reads as (not released, not loaded and not
        // bidding) or (not preloaded and not expired). For example, a released loader that is
        // neither preloaded nor expired still returns true through the second group.
        if (!currentLoader.isReleased() && !currentLoader.isLoaded() && !currentLoader.isBidding()
                || !currentLoader.isPreloaded() && !LoaderEntry.isLoaderExpired(currentLoader)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The replacement is chosen according to whether the current loader has already been
        // shown.
        AdLoader parentLoader = pollLoader(currentLoader.hasShown());
        if (parentLoader != null) {
            // 从瀑布流中移除当前加载器，将找到的加载器作为当前加载器
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + parentLoader.describe(), debugMode);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(currentLoader);
            // The current loader is removed and the replacement takes the head, so the recursive
            // call below checks the new head. Each round removes the previous head before checking
            // again.
            moveToHead(parentLoader);
            boolean result = isReady();  // 递归调用，检查新的当前加载器
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No replacement was found, so the unusable loader stays at the head and the answer is
        // false.
        return false;
    }

    /**
     * 以 Activity 方式展示广告
     * @param activity 目标 Activity
     * @param requestCode 请求码
     */
    @Override
    public void show(Activity activity, int requestCode) {
        long startTime = System.currentTimeMillis();
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), debugMode);
        
        // 1. 获取当前加载器
        AdLoader currentLoader = lookupLoader(true);
        
        if (currentLoader == null) {
            // 如果当前没有加载器，从控制器中挑选一个
            AdLoader bestLoader = null;
            // Only the first loader the selector returns is used. Finding one also sets loaded to
            // true and makes that loader the current one by moving it to the head.
            AdLoader[] loaders = AdLoaderSelector.pickBestLoaders(cacheKey, this.adPool, null, true, false);
            if (loaders.length > 0) {
                bestLoader = loaders[0];  // 取第一个
            }
            
            if (bestLoader != null) {
                currentLoader = bestLoader;
                loaded = true;
                moveToHead(currentLoader);  // 移到瀑布流头部
            } else {
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        AdLoader nextLoader = null;
        // 2. 尝试获取下一个加载器（用于备用）
        if (!loaderList.isEmpty()) {
            // nextLoader stays null when loaderList is empty, and that null is passed on to the
            // priority comparison and the retry branch below.
            nextLoader = loaderList.get(0);
        }
        
        // 3. 验证当前加载器是否有效
        if (currentLoader == null) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), debugMode);
            loaded = false;
            int errorCode;
            String errorMsg;
            // 根据广告位是否存在区分错误码
            if (hasCachedPlacement()) {
                errorCode = 509;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyListener(new AdErrorInfo2(errorCode, errorMsg));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 4. 将当前瀑布流绑定到当前加载器
        currentLoader.setOwner(this);
        // From here on the current loader is owned by this controller.
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), debugMode);
        
        boolean isPreloaded = currentLoader.isPreloaded();  // 是否为预加载类型
        boolean isExpired = LoaderEntry.isLoaderExpired(currentLoader);  // 是否已过期
        
        // Only a loader that is neither preloaded nor expired goes through selection and display;
        // every other case falls to the retry branch further down.
        if (!isPreloaded && !isExpired) {
            // 5. 有效期内的广告：选出最终展示的加载器
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.describe());
            // This cache state is passed to findNextLoader or findLoaders so they can judge
            // whether a better loader exists.
            boolean isCached = AdLoaderCache5.isLoaded(currentLoader);
            AdLoader bestLoader;
            
            // bidMode 0 uses priority comparison; any other value uses findLoaders to get a best
            // and a next-best loader.
            if (bidMode == 0) {
                // 非竞价模式：按优先级选择
                int priorityCompare = compareLoaders(currentLoader, nextLoader);
                AdLoader actualLoader;
                // A negative result means nextLoader outranks the current loader, so it is moved
                // to the head and becomes the loader considered from here on.
                if (priorityCompare < 0) {
                    // 下一个加载器优先级更高，切换
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(nextLoader);
                    moveToHead(nextLoader);
                    actualLoader = nextLoader;  // 使用下一个加载器作为实际
                } else {
                    actualLoader = currentLoader;
                }
                
                // When findNextLoader returns a loader, it takes the head, and the loader it
                // replaces is stored back under sourceKey if it is still live, followed by a
                // source-changed notice to the pool.
                bestLoader = findNextLoader(actualLoader, isCached);
                if (bestLoader != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(actualLoader);
                    moveToHead(bestLoader);
                    if (!actualLoader.isReleased()) {
                        storeLoader(sourceKey, actualLoader);
                        getAdPool().notifySourceChanged(sourceKey);
                    }
                    Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + actualLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no better loader and a valid cache, nothing is shown: loaded is reset,
                    // stats are reported, the loader is stored back or released, and the listener
                    // receives onCancel with code -500 before the method returns early.
                    if (AdLoaderCache5.isCacheValid(actualLoader)) {
                        // 无更优加载器且缓存有效：回收当前加载器并回调取消
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger2.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        EventReporter.reportWithIndex(actualLoader.getStats(), 1);
                        if (!actualLoader.isReleased()) {
                            storeLoader(sourceKey, actualLoader);
                            getAdPool().notifySourceChanged(sourceKey);
                        } else {
                            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            actualLoader.release();
                        }
                        if (listener != null) {
                            listener.onCancel(new AdErrorInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322647L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader = actualLoader;
                }
            } else {
                // 竞价模式：查找更优的加载器
                AdLoader[] nextLoaders = findLoaders(currentLoader, isCached);
                // The array is read at indexes 0 and 1, so findLoaders must return at least two
                // slots. Index 0 is the loader to show and index 1 is the next best.
                bestLoader = nextLoaders[0];  // 最优加载器（展示用）
                AdLoader nextBestLoader = nextLoaders[1];  // 次优加载器
                if (bestLoader != null) {
                    // 5.1 释放当前加载器
                    if (currentLoader.isReleased()) {
                        currentLoader.release();
                    }
                    // 5.2 将最优加载器设为当前
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(currentLoader);
                    // As in the priority path, the current loader gives up the head to the best
                    // loader and is stored back under sourceKey if it is still live.
                    moveToHead(bestLoader);
                    // 5.3 如果旧加载器未释放，存回
                    if (!currentLoader.isReleased()) {
                        storeLoader(sourceKey, currentLoader);
                        getAdPool().notifySourceChanged(sourceKey);
                    }
                    // 5.4 如果是有效缓存，记录性能数据
                    if (AdLoaderCache5.isCacheValid(currentLoader)) {
                        EventReporter.reportWithIndex(currentLoader.getStats(), 1);
                    }
                    Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 5.5 没有更优的加载器
                    if (AdLoaderCache5.isCacheValid(currentLoader)) {
                        // 缓存有效：回收当前加载器并回调取消
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger2.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        EventReporter.reportWithIndex(currentLoader.getStats(), 1);
                        if (!currentLoader.isReleased()) {
                            storeLoader(sourceKey, currentLoader);
                            getAdPool().notifySourceChanged(sourceKey);
                        } else {
                            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentLoader.release();
                        }
                        if (listener != null) {
                            listener.onCancel(new AdErrorInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322647L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader = currentLoader;
                }
                // When the pool exists and its limit check on the best loader fails,
                // AdLoaderHelper.loadAd is given the best, current and next-best loaders.
                if (adPool != null && !adPool.isLoaderBelowLimit(null, bestLoader)) {
                    AdLoaderHelper.loadAd(bestLoader, currentLoader, nextBestLoader);
                }
            }
            
            // 5.6 有控制器且未放行时，创建展示用加载器；否则直接交给当前瀑布流处理
            if (adPool != null && !adPool.isLoaderBelowLimit(null, bestLoader)) {
                // takeOver builds the loader that is actually displayed from the pool, its request
                // id and the listener. Its owner is then set to this controller, as was done for
                // the current loader.
                AdLoader showLoader = bestLoader.takeOver(getAdPool(), getAdPool().getRequestId(), listener);
                showLoader.setOwner(this);
                showLoader.showAd(activity);
            } else {
                // Without a pool, or when the pool's limit check passes, the chosen loader is
                // passed to reportFill instead of being shown here.
                reportFill(bestLoader);
            }
        } else {
            // 过期或需要重新请求的情况
            String logMsg;
            // logMsg is chosen by whether the loader is preloaded or expired, and is reused later
            // as the text of the 503 error.
            if (isPreloaded) {
                logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Logger2.info(logKey, logTag + logMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.describe(), debugMode);
            
            // 1. 优先使用瀑布流中的下一个加载器
            AdLoader targetLoader = nextLoader;
            if (targetLoader != null) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.describe(), debugMode);
            } else {
                // 2. 查找可用的缓存加载器
                dropLoader(currentLoader);
                targetLoader = takeLoader(currentLoader.hasShown(), true);
                // If takeLoader hands back the loader that was just dropped, it counts as no
                // loader found, so the same stale loader cannot be shown again.
                if (targetLoader == currentLoader) {
                    targetLoader = null;
                }
                if (targetLoader != null) {
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.describe(), debugMode);
                }
            }
            
            if (targetLoader != null) {
                // 找到可用的加载器，递归展示
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale loader is removed and the target takes the head, so the recursive show
                // runs the whole flow again on the new current loader.
                removeLoader(currentLoader, false);
                moveToHead(targetLoader);
                show(activity, requestCode);
            } else {
                // 没有可用的加载器，返回错误
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), debugMode);
                currentLoader.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg);
                // When no loader can replace the stale one, its error message is recorded and the
                // listener is told with code 503.
                notifyListener(new AdErrorInfo2(503, logMsg));
            }
        }
        
        long endTime = System.currentTimeMillis();
        // Only paths that do not return early reach this final timing check, including the path
        // that recursed into show.
        if (endTime - startTime > 1715329322647L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
