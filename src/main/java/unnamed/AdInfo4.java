/*
 * Holds a snapshot of an ad's price, title, platform and priority, plus an integer type that
 * classifies it. One constructor copies the fields from an AdSlotInfo and takes the type from the
 * caller. The other reads them from an AdLoader and derives the type from the loader's controller.
 * Each boolean getter tests for one type value, and getAdUnitId picks a decoded string by testing
 * those getters in a fixed order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdInfo4 {
    // 类型取值，由构造时传入的加载器状态或参数决定
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Not final, so it can change after construction, unlike the other fields.
     */
    public int type;
    public final double price;
    public final String title;
    public final String platform;
    public final int priority2;

    public AdInfo4(AdSlotInfo adSlotInfo, int type, int priority) {
        this.price = adSlotInfo.getEcpm();
        this.title = adSlotInfo.getPlaceholder();
        this.platform = adSlotInfo.getLabel();
        this.type = type;
        this.priority2 = priority;
    }

    public AdInfo4(AdLoader adLoader) {
        price = adLoader.getEcpm();
        title = adLoader.describe();
        platform = adLoader.getSourceName();
        // 按加载器所属请求会话的状态区分类型
        AdLoadController5 session = adLoader.getController();
        // The checks run in this order, so a controller that is both ecpm-ready and showing yields
        // TYPE_ONE; a null controller yields TYPE_ZERO.
        if (session != null && session.isEcpmReady()) {
            type = TYPE_ONE;
        } else if (session != null && session.isShowing()) {
            type = TYPE_TWO;
        } else if (session != null && session.hasFlag1024()) {
            type = TYPE_THREE;
        } else {
            type = TYPE_ZERO;
        }
        priority2 = adLoader.getPriority();
    }

    public boolean getPriority() {
        return type == TYPE_TWO;
    }


    public boolean getLabel() {
        return type == TYPE_THREE;
    }


    public boolean getEcpm() {
        return type == TYPE_ONE;
    }

    public boolean getSourceType() {
        return type == TYPE_ZERO;
    }

    public String getAdUnitId() {
        if (getEcpm()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (getPriority()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (getLabel()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (getSourceType()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached only if type was later set to a value outside 0 to 3.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
