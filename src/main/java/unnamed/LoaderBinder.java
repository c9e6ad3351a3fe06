/*
 * Gives every ad loader of one placement a shared session id and sequence number. The sequence
 * number is random and fixed when the binder is built. The session id comes from the first
 * matching loader passed to bindLoader and is copied onto each later match. bindLoaderChain walks
 * a waterfall's loaders from head through getNext and stamps the same pair on each match, so it
 * should follow a bindLoader call; before that, sessionId is still null and null is what gets
 * written.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器Session绑定器
 * 
 * <p>属于目标placementId的加载器共享同一个session和序列号。</p>
 *
 */
public class LoaderBinder {
    /**
     * 共享的sessionId，首次绑定时从加载器获取
     */
    private String sessionId = null;
    
    /**
     * Random per binder instance, so separate binders give their loaders different sequence
     * numbers.
     */
    private int seqNo;
    
    /**
     * 构造函数
     * 
     * @param pathKey 用于日志的标识
     */
    public LoaderBinder(String pathKey) {
        this.seqNo = IdGenerator.generateRandomNumber();
        Logger2.debug(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pathKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + seqNo);
    }
    
    /**
     * 绑定单个加载器的session和序列号
     * 根据placementId判断是否需要绑定
     * 
     * @param loader 加载器
     */
    public void bindLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        
        // Calling equals on the decoded constant means a loader whose owner has a null placement
        // id simply fails to match.
        String targetPlacementId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String loaderPlacementId = loader.getOwner().getPlacementId();
        
        // 判断是否属于目标广告位
        if (targetPlacementId.equals(loaderPlacementId)) {
            // 只在第一次调用时获取
            if (sessionId == null) {
                // Once set, sessionId is not replaced, so later loaders take the first loader's
                // session even if their own differs.
                sessionId = loader.getSessionId();
                Logger2.debug(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + seqNo + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sessionId);
            }
            
            // 绑定session和序列号
            loader.sessionId = sessionId;
            loader.seqNo = seqNo;
        }
    }
    
    /**
     * 绑定瀑布流中所有属于目标广告位的加载器的session和序列号
     * 
     * @param nextLoader 瀑布流头加载器
     * @param wallId 瀑布流名称（用于日志）
     */
    public void bindLoaderChain(AdWaterfall2 nextLoader, String wallId) {
        Logger2.debug(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + wallId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + seqNo + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sessionId);
        // A null waterfall gives a null start, and the loop is skipped.
        AdLoader current = nextLoader != null ? nextLoader.head : null;
        
        // 遍历链表
        while (current != null) {
            // 根据placementId判断是否需要绑定
            String placementId = current.getOwner() != null ? current.getOwner().getPlacementId() : null;
            // Loaders with a null owner get a null placement id here and are left unchanged.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                current.sessionId = sessionId;
                current.seqNo = seqNo;
            }
            
            // The walk ends when getNext returns null.
            current = current.getNext();
        }
    }
}
