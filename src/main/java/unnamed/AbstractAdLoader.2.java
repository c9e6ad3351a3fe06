package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoader extends AdWaterfall2 implements Observer {

    public static final int STATE_ACTIVE = 1;

    public boolean loaded2 = false;
    public AdWaterfall2 fallbackController;
    private AdLifecycleListener retryController;
    public BaseAdManager currentLoader;

    public boolean attached;
    public boolean allowFallback;

    private boolean pendingShow;
    private boolean isLoaderDisabled;

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    @Override
    public void startRefill() {
        long startTime = System.currentTimeMillis();

        if (debugMode) {
            refreshAll();

            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1715329322626L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdWaterfall2 parent = currentLoader;
        if (parent != null) {
            if (!attached) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322626L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!parent.cancelled && !parent.validateChain()) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322626L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {

            if (!this.attached && !this.allowFallback) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322626L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (pendingShow) {
            if (loaded2 && takeFirstLoader() != null) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                getAdController().refill(placementId);

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322627L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!this.isLoaderDisabled) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322627L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }


        if (!allowFallback && !validateChain()) {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1715329322627L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        getAdController().refill(placementId);

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1715329322627L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoading() {
        long startTimeMillis = System.currentTimeMillis();

        ThreadUtils2.dispatchOnMain(this::loadAd2, false);

        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setParent2(AdWaterfall2 loader) {
        long startTimeMillis = System.currentTimeMillis();
        this.fallbackController = loader;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322627L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 请求并展示广告
    public void requestAndDisplay() {
        long startTime = System.currentTimeMillis();

        startRefill();

        tryFill(null);

        // 有可用的加载器则交给它，否则重新加载
        AdLoader loader = takeFirstLoader();
        if (loader != null) {
            this.requested = true;
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);

            ThreadUtils2.runOnMainThread(() -> dispatchLoader(loader));
        } else {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey, bidded);
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);

            ThreadUtils2.runOnMainThread(this::retryLoad);
        }

        this.loaded2 = true;

        AdLoadController5 controller = this.config;
        if (controller != null) {
            controller.notifyShow(this.token);
        }

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1715329322626L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 是否具备可用的广告加载器
    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean hasBestLoader = findBestLoader2() != null;

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1715329322626L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasBestLoader;
    }

    @Override
    public void onLoadFinished() {
        long startTimeMillis = System.currentTimeMillis();

        this.retryController.onAdExpired();

        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在广告加载器链表中找出可用、已完成且成功、ecpm 最高的加载器，
     * ecpm 为空的加载器不参与比较。
     *
     * @return 广告加载器
     */
    public AdLoader findBestLoader() {
        long startTimeMillis = System.currentTimeMillis();

        AdLoader item = head;
        AdLoader maxPriority = null;
        if (item == null) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1715329322626L) {
                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 限制遍历的最大数量，避免极端死循环
        int limit;
        for (limit = 25; item != null && limit > 0; limit--, item = item.getNext()) {
            if (isLoaderAvailable(item) && item.finished && item.succeeded) {
                if (maxPriority != null || item.ecpm == null) {
                    Double ecpm = item.ecpm;
                    if (ecpm == null || !(ecpm > maxPriority.ecpm)) {
                        continue;
                    }
                }
                maxPriority = item;
            }
        }
        if (limit == 0 && Logger2.isEnabled()) {
            // 达到遍历上限时记录调用堆栈
            Logger2.debug(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());

        }
        long endTimeMillis2 = System.currentTimeMillis();
        if (endTimeMillis2 - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis2 - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxPriority;
    }

    public AdLoader getNextLoader() {
        long startMilliseconds = System.currentTimeMillis();
        if (loaded) {

            AdLoader head = this.head;
            if (head != null) {
                AdLoader ret = head.pickNextLoader();
                long endMilliseconds2 = System.currentTimeMillis();
                if (endMilliseconds2 - startMilliseconds > 1715329322626L) {
                    System.out.println(endMilliseconds2 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }

        long endMilliseconds3 = System.currentTimeMillis();
        if (endMilliseconds3 - startMilliseconds > 1715329322626L) {
            System.out.println(endMilliseconds3 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdWaterfall2 getParent2() {
        long startTimeMillis = System.currentTimeMillis();


        AdWaterfall2 invokeTemp = this.fallbackController;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322627L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeTemp;
    }

    public void setStrategy(AdLifecycleListener stepController) {
        long startTimeMillis = System.currentTimeMillis();

        this.retryController = stepController;
        this.usesAdController = stepController instanceof AdLoadManager || stepController instanceof AdBiddingLoader;

        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader adLoader) {
        long startMilliseconds = System.currentTimeMillis();

        if (this.allowFallback) {
            adLoader.setEcpm(0.0);
        }

        adLoader.prepare();

        prepareLoader(adLoader);

        if (debugMode) {
            handleAdLoader(adLoader);
        } else {
            handleFallbackLoader(adLoader);
        }

        if (this.allowFallback) {
            adLoader.setStatus(2);
        }

        long endMilliseconds2 = System.currentTimeMillis();
        if (endMilliseconds2 - startMilliseconds > 1715329322626L) {
            System.out.println(endMilliseconds2 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader lookupLoader(boolean isCache) {
        long startMilliseconds = System.currentTimeMillis();
        if (loaded) {

            AdLoader head = this.head;
            if (head != null) {
                AdLoader ret = head.pickLoader();
                long endMilliseconds2 = System.currentTimeMillis();
                if (endMilliseconds2 - startMilliseconds > 1715329322626L) {
                    System.out.println(endMilliseconds2 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            } else if (isCache) {

                AdLoader popped = pollLoader(false);

                // 取到加载器时放回链表，再取首个加载器
                if (popped != null) {
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + popped.getDescription(), bidded);

                    moveToHead(popped);

                    AdLoader ret3 = takeFirstLoader();
                    long endMilliseconds4 = System.currentTimeMillis();
                    if (endMilliseconds4 - startMilliseconds > 1715329322626L) {
                        System.out.println(endMilliseconds4 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret3;
                }
            }
        }

        long endMilliseconds5 = System.currentTimeMillis();
        if (endMilliseconds5 - startMilliseconds > 1715329322626L) {
            System.out.println(endMilliseconds5 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean allLoadersReady() {
        long startTimeMillis = System.currentTimeMillis();
        AdLoader item = head;

        // 限制遍历的最大数量，避免极端死循环
        int limit;
        for (limit = 25; item != null && limit > 0; item = item.getNext(), limit--) {

            Boolean flag = loaderFlags.get(item);

            if ((!item.isCached() || !Boolean.TRUE.equals(flag)) && !item.finished) {
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1715329322626L) {
                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (limit == 0 && Logger2.isEnabled()) {
            // 达到遍历上限时记录调用堆栈
            Logger2.debug(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());

        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isLoaderAvailable(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        if (loader.isFilled() && (loader.isCached() && (loader.isValid() && !loader.used))) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1715329322626L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean res = loader.finished && loader.succeeded;
        long endMillis2 = System.currentTimeMillis();
        if (endMillis2 - startMillis > 1715329322626L) {
            System.out.println(endMillis2 - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
