/*
 * Shares one ad load among requests that have the same cache ID. A ConcurrentHashMap maps each ID
 * to a CopyOnWriteArrayList of PendingRequest entries. enqueueRequest lets only a request that
 * arrives at an empty list load, and attaches a listener to it; later requests wait in the list.
 * When that load succeeds, the listener shares its AdLoader with the waiting controllers; when it
 * fails, or failRequest is called, each waiter's ad pool is told the load failed. These paths use
 * takePendingRequests, which drops the loading request from its list and returns the rest, while
 * shouldRequest separately checks a controller's own loader.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求管理器
 * 功能概述：
 *  1. 通过缓存ID对广告请求进行分组管理
 *  2. 相同缓存ID的请求只发起一次加载，加载结果分发给队列中的其他请求
 */
public class AdRequestManager {
    // 使用并发哈希表存储待处理请求，key为广告缓存ID
    // 每个ID对应一个线程安全的请求队列
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = new ConcurrentHashMap<>();

    // 静态内部类持有单例
    // 利用类加载机制保证线程安全
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, so loading AdRequestManager alone does
         * not create the manager or its map; every later access returns this same object.
         */
        private static final AdRequestManager instance = new AdRequestManager();

        private InstanceHolder() {}

        public static AdRequestManager getInstance() {
            // Every method here brackets its work with two currentTimeMillis reads and prints the
            // elapsed time only when it exceeds a fixed threshold; results never depend on that
            // check.
            long startTime = System.currentTimeMillis();

            AdRequestManager manager = instance;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322710L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return manager;
        }
    }

    /**
     * 获取全局唯一实例
     *
     * @return AdRequestManager的唯一实例
     */
    public static AdRequestManager getInstance() {
        long startTime = System.currentTimeMillis();

        // Delegates to the holder, so this method and InstanceHolder.getInstance return the same
        // manager.
        AdRequestManager manager = InstanceHolder.getInstance();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322711L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return manager;
    }

    /**
     * 广告请求包装器
     * 在加载回调中保存对应的广告请求
     */
    public static class RequestWrapper extends EmptyAdEventListener {
        /**
         * Set once by the constructor; in enqueueRequest it is the same leader controller the
         * listener is registered on.
         */
        public final AdLoadController5 request;

        public RequestWrapper(AdLoadController5 request) {
            this.request = request;
        }
    }

    /**
     * 待处理请求实体类
     * 封装单个广告加载请求的状态信息
     */
    public static class PendingRequest {
        /**
         * Both equals and hashCode dereference this field, so setRequest must run before an entry
         * is compared or hashed by contains, indexOf or remove.
         */
        private AdLoadController5 request;  // 广告加载控制器
        /**
         * Set true only on the entry that starts a load; waiters added later keep the default
         * false.
         */
        private boolean loading;            // 标识请求是否正在加载

        /**
         * Only this class creates entries, and each creation site calls setRequest immediately
         * after.
         */
        private PendingRequest() {}

        public static boolean isLoading(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();

            boolean loading = pendingRequest.loading;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loading;
        }

        /**
         * The static setters return the value they stored; every call site here ignores that
         * return.
         */
        public static AdLoadController5 setRequest(PendingRequest pendingRequest, AdLoadController5 request) {
            long startTime = System.currentTimeMillis();

            pendingRequest.request = request;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }

        public static AdLoadController5 getRequest(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();

            AdLoadController5 request = pendingRequest.request;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }

        public static boolean setLoading(PendingRequest pendingRequest, boolean loading) {
            long startTime = System.currentTimeMillis();

            pendingRequest.loading = loading;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loading;
        }

        /**
         * 重写相等性判断
         * 基于广告加载控制器进行比较
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();

            if (this == o) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322711L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof PendingRequest)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322711L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            PendingRequest that = (PendingRequest) o;
            // Matches on the controllers' own equals and ignores the loading flag, so a fresh
            // probe around a controller finds and removes its queued entry.
            boolean equals = request.equals(that.request);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }

        // 基于广告加载控制器生成哈希码
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();

            // Kept consistent with equals by hashing the controller alone.
            int hashCode = request.hashCode();

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }
    }

    /**
     * 返回全部待处理请求的映射
     * 返回引用允许直接修改其内容
     */
    public static Map getPendingRequests(AdRequestManager instance) {
        long startTime = System.currentTimeMillis();

        // Returns the live map itself, so the callbacks' remove calls act directly on the
        // manager's state.
        Map<String, CopyOnWriteArrayList<PendingRequest>> map = instance.pendingRequests ;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322711L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map ;
    }

    /**
     * 取出指定请求所在缓存ID的请求队列
     * 当前请求会先从队列中移除
     */
    public static List fetchPendingRequests(AdRequestManager instance, AdLoadController5 request) {
        long startTime = System.currentTimeMillis();

        // Route by which the anonymous callbacks, passing AdRequestManager.this, reach the private
        // takePendingRequests.
        List<PendingRequest> pendingRequests = instance.takePendingRequests(request);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322711L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pendingRequests ;
    }

    /**
     * 内部方法：取出请求队列
     * 
     * 执行流程：
     * 1. 获取广告缓存ID
     * 2. 查找对应队列
     * 3. 从队列中移除当前请求
     */
    private List<PendingRequest> takePendingRequests(AdLoadController5 request) {
        long startTime = System.currentTimeMillis();

        // 获取广告配置信息中的缓存ID
        String cachedId = request.getCachedId() ;

        // 如果没有缓存ID，直接返回
        if (cachedId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null ;
        }

        // 检查该缓存ID是否存在请求队列
        if (pendingRequests.containsKey(cachedId)) {
            // 获取请求队列
            CopyOnWriteArrayList<PendingRequest> list = pendingRequests.get(cachedId);

            // 如果队列为空，直接返回
            if (list == null || list.isEmpty()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322711L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Emptiness is tested before the removal below, so a list holding only the caller
                // yields a non-null, now-empty list rather than null.
                return null ;
            }

            // 处理逻辑：从队列中移除当前请求
            PendingRequest pendingRequest = new PendingRequest();

            PendingRequest.setRequest(pendingRequest, request) ;

            // Removes the entry whose controller equals the given one but leaves the list mapped
            // under the cache ID, so callers remove the key themselves. Example: list [A loading,
            // B, C] with request A becomes [B, C], and that same list is returned.
            list.remove(pendingRequest) ;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This is the list still stored in the map; a for-each over a CopyOnWriteArrayList
            // iterates a snapshot, so entries added during a loop are not visited.
            return list;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null ;
        }
    }

    /**
     * 添加广告请求到管理队列
     * 
     * 处理逻辑：
     * 1. 检查是否存在相同缓存ID的请求
     * 2. 无请求时，开始加载并加入队列，返回 false
     * 3. 有请求时，过滤重复请求，否则加入队列并返回 true
     * 
     * 错误处理：
     * 1. 空缓存ID直接返回失败
     * 2. 重复请求过滤，避免资源浪费
     */
    public boolean enqueueRequest(String s, AdLoadController5 request) {
        long startTime = System.currentTimeMillis();

        // A null or empty key returns false, the same value as starting a load or refusing a
        // duplicate; only true means the request was queued behind another load.
        if (TextUtils.isEmpty(s)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false ;
        }

        CopyOnWriteArrayList<PendingRequest> pendingRequestList ;

        if (pendingRequests.containsKey(s)) {
            pendingRequestList = pendingRequests.get(s) ;

            if (pendingRequestList == null) {
                pendingRequestList = new CopyOnWriteArrayList<PendingRequest>() ;
            }
        } else {
            pendingRequestList = new CopyOnWriteArrayList<PendingRequest>() ;

            // A new cache ID gets an empty list registered up front, so the leader branch below
            // always handles its first request.
            pendingRequests.put(s, pendingRequestList) ;
        }

        // One wrapper serves either as the leader entry or as the lookup probe for contains and
        // indexOf.
        PendingRequest pendingRequest = new PendingRequest() ;

        PendingRequest.setRequest(pendingRequest, request) ;

        // 队列为空时由当前请求发起加载
        if (pendingRequestList.isEmpty()) {
            // Marked before the callback is attached and the entry is queued, so a later equal
            // controller sees this entry as loading.
            PendingRequest.setLoading(pendingRequest, true) ;

            // 注册广告加载回调，保证所有请求同步回调
            request.addCallback(new RequestWrapper(request) {
                // On success the leader's AdLoader is marked shared once, each waiter adds one
                // reference and receives it through setLoader, and the cache ID key is removed so
                // the next enqueue starts a fresh load.
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();

                    // This take removes the leader, so the loop visits waiters only. Example:
                    // queue [L, W1, W2] becomes [W1, W2], addReference runs twice and both
                    // controllers get L's loader.
                    List<PendingRequest> requests = AdRequestManager.fetchPendingRequests(AdRequestManager.this, request) ;

                    // Null means the key or its entries were already gone, for instance after
                    // failRequest removed the key, so nobody is left to serve.
                    if (requests == null) {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1715329322710L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ;
                    }

                    AdLoader adLoader = request.getLoader() ;

                    if (adLoader != null) {
                        adLoader.markShared() ;

                        for (PendingRequest pendingRequest : requests) {
                            adLoader.addReference();

                            PendingRequest.getRequest(pendingRequest).setLoader(adLoader);
                        }

                        // The key comes from the controller's getCachedId, not the enqueue
                        // argument, so the two must match for the takes and this removal to find
                        // the queue.
                        AdRequestManager.getPendingRequests(AdRequestManager.this).remove(request.getCachedId()) ;
                    } else {
                        // A success without a loader is reported as a failure; the leader is
                        // already removed, so that second take returns the waiters, or null if the
                        // leader was alone, which leaves the key mapped to an empty list that the
                        // next enqueueRequest treats as having no load in flight.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})) ;
                    }

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715329322710L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // On failure every waiter's ad pool gets the same message and the key is removed;
                // the leader itself is not notified here because the take has already removed it.
                @Override
                public void onAdFailed(String msg) {
                    long startTime = System.currentTimeMillis();

                    List<PendingRequest> requests = AdRequestManager.fetchPendingRequests(AdRequestManager.this, request) ;

                    if (requests == null) {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1715329322710L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ;
                    }

                    for (PendingRequest pendingRequest : requests) {
                        AdLoadController5 requestInner = PendingRequest.getRequest(pendingRequest);

                        requestInner.getAdPool().onAdFailed(msg);
                    }

                    AdRequestManager.getPendingRequests(AdRequestManager.this).remove(request.getCachedId()) ;

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715329322710L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            request.clearLoaderState() ;

            // 将请求加入队列
            pendingRequestList.add(pendingRequest) ;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The leader returns false, unlike a queued waiter; its outcome reaches the waiters
            // only through the callback registered above.
            return false ;
        }

        // 检查是否包含相同请求
        if (pendingRequestList.contains(pendingRequest)) {
            // 获取队列中与之相等的请求
            PendingRequest existingRequest = pendingRequestList.get(pendingRequestList.indexOf(pendingRequest)) ;

            // 检查请求是否相同
            boolean isEqualsBetweenAdLoadController = PendingRequest.getRequest(existingRequest) == request ;

            // 重复请求则忽略
            if (isEqualsBetweenAdLoadController) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322711L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // An equal entry leads to three outcomes: the identical controller object returns
                // false here, a distinct but equal controller returns false while the matched
                // entry is loading, and otherwise the request falls through and is added; indexOf
                // picks the first equal entry.
                return false ;
            } else if (PendingRequest.isLoading(existingRequest)) { // 检查是否正在加载
                // 避免重复发起请求
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322711L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false ;
            }
        }

        // 加入请求队列
        pendingRequestList.add(pendingRequest) ;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322711L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // True means the request waits for the leader's loader or failure; an equal entry that is
        // not loading does not stop a second equal entry being queued.
        return true ;
    }

    /**
     * 请求失败处理：
     * 通知同一缓存ID下的其他请求加载失败，并移除该缓存ID的队列
     */
    public void failRequest(AdLoadController5 request) {
        long startTime = System.currentTimeMillis();

        // A null request or null cache ID skips both notification and removal.
        String cachedId = request != null ? request.getCachedId() : null ;

        if (cachedId != null) {
            // The take removes this request first, so only the other queued controllers are
            // notified; the failing controller's own pool is not.
            List<PendingRequest> pendingRequestList = takePendingRequests(request) ;

            if (pendingRequestList != null) {

                for (PendingRequest pendingRequest : pendingRequestList) {
                    AdLoadController5 requestInner = PendingRequest.getRequest(pendingRequest);

                    // Every remaining waiter receives the same fixed failure message.
                    requestInner.getAdPool().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The key is removed even when the take returned null, so the next enqueueRequest with
            // this ID starts a new list and a new load.
            pendingRequests.remove(cachedId) ;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322711L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否需要新的广告请求
     * 
     * 处理逻辑：
     * 1. 缓存ID为空时允许请求
     * 2. 加载器存在且有效时，已加载或正在加载则不再请求
     * 3. 其余情况允许请求
     */
    public boolean shouldRequest(AdLoadController5 request) {
        long startTime = System.currentTimeMillis();

        // 获取广告缓存ID
        String cachedId = request != null ? request.getCachedId() : null ;

        // 缓存ID为空时允许请求
        if (cachedId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322711L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // 获取广告加载器
        AdLoader adLoader = request.getLoader() ;

        // An expired loader counts as no loader, so the method returns true even if that loader
        // reports loaded or loading.
        if (adLoader != null && !adLoader.isExpired()) {
            // 已加载完成时不重复请求
            if (adLoader.isLoaded()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322711L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            // 正在加载时不重复请求
            if (adLoader.isLoading()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322711L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322711L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached with no loader, an expired one, or a live loader that is neither loaded nor
        // loading.
        return true ;
    }
}
