/*
 * Combines AdComponent and FunctionInnerBuy into one interface and adds a lookupKey constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService extends AdComponent, FunctionInnerBuy {
    String lookupKey = StringDecoder.decode(new byte[] {}, new byte[] {});

}
