/*
 * A chain-of-responsibility node. handle asks this node's canHandle first and, on false, hands the
 * same context and action to next. It returns false at the end of the chain.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链节点抽象类
 */
public abstract class ChainedHandler implements ChainHandler {
    /**
     * Public and also written by setNext. The chain must not loop back to an earlier node, or
     * handle recurses without end.
     */
    public ChainHandler next;

    @Override
    public ChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        ChainHandler var = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return var;
    }

    @Override
    public void setNext(ChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean handle(Context context, String action) {
        long startTime = System.currentTimeMillis();
        // A true result stops the walk here, so later nodes never see the action.
        if (canHandle(context, action)) {
             long elapsed = System.currentTimeMillis() - startTime;
             if (elapsed > 1715329322734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Delegation is recursive, so a very long chain deepens the call stack one frame per node.
        if (next != null) {
            boolean var = next.handle(context, action);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return var;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public abstract boolean canHandle(Context context, String action);
}
