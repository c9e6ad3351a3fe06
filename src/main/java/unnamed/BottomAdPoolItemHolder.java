/*
 * Wraps one bottom ad pool config item, fixed at construction, and returns it through a getter
 * that also times how long the read took.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem ret = item;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // The elapsed time is printed with a decoded suffix only when it exceeds this fixed
        // threshold.
        if (costTime > 1715329322727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return ret;
    }
}
