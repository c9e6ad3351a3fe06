/*
 * A chain node that never claims an action. handle therefore always forwards to next, or returns
 * false when next is null.
 */
package unnamed;

import android.content.Context;

/**
 * 透传处理器实现类
 */
public class PassThroughHandler extends ChainedHandler {
    @Override
    public boolean canHandle(Context context, String action) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715329322734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
