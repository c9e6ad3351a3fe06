package unnamed;

import java.util.List;

/**
 * 广告序列抽象接口
 */
public interface AdSequencer {

    /**
     * 获取优先级数值。
     */
    int getPriority();

    /**
     * 检查是否允许加载。
     */
    boolean canLoad(EventListener2 listener);

    /**
     * 检查是否可以重试。
     */
    boolean canRetry(int i);

    /**
     * 检查是否可以显示广告。
     */
    boolean canShow(EventListener2 listener);

    /**
     * 设置顺序
     *
     * @param ints 要设置的顺序列表。
     */
    void setOrder(List<Integer> ints);

    /**
     * 重置状态。
     */
    void reset();
}
