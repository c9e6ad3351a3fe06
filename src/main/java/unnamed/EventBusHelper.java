/*
 * Static wrappers around the greenrobot EventBus default instance. postEvent wraps an int in a
 * StringList and posts it, and objects given to registerSubscriber receive such events until
 * unregisterSubscriber is called. Each call is timed, and the elapsed milliseconds are printed
 * only above a fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    /**
     * 发出事件
     */
    public static void postEvent(int msg) {
        long start = System.currentTimeMillis();
        // Delivered to registered subscribers whose @Subscribe methods accept StringList or, with
        // EventBus's default event inheritance, one of its supertypes.
        EventBus.getDefault().post(new StringList(msg));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 注册事件
     */
    public static void registerSubscriber(Object subscriber) {
        long start = System.currentTimeMillis();
        // EventBus throws if the subscriber has no @Subscribe methods or is already registered.
        EventBus.getDefault().register(subscriber);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消注册事件
     */
    public static void unregisterSubscriber(Object subscriber) {
        long start = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
