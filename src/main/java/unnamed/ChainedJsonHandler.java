/*
 * Wraps another JsonHandler and forwards each event name and JSON payload to it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 将Json处理委托给下一个处理方法，没有下一个处理方法时返回false
 */
public class ChainedJsonHandler implements JsonHandler {

    private final JsonHandler delegate;

    public ChainedJsonHandler(JsonHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(String eventName, JSONObject json) {
        long time = System.currentTimeMillis();
        // The short-circuit keeps a null delegate from being called; otherwise the delegate's own
        // answer is passed back unchanged.
        boolean processed = delegate != null && delegate.handle(eventName, json);
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322984L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processed;
    }
}
