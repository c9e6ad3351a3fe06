package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 池子的选中规则
 */
public interface PositionFilter {
    /**
     * 校验池子
     *
     * @param item 指定的池子
     * @return true 表示选中
     */
    boolean matches(PositionConfigBean.PositionConfigItem item);
}
