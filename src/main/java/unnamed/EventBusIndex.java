/*
 * Prebuilt EventBus subscriber index. A static block fills a map from each subscriber class to
 * descriptions of its handler methods, and EventBus looks classes up through getSubscriberInfo
 * instead of scanning them by reflection. The map is filled once, when the class loads, and is
 * only read after that.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap =
        new HashMap<Class<?>, SubscriberInfo>();

    static {
        // MainActivity gets six handlers, each delivered on the main thread at priority 0. The
        // entries ending in true are sticky, so on registration they also receive the last posted
        // event of that type. The ConfigHolder and PlaceholderStub entries are not sticky. The
        // true after the class asks EventBus to check superclasses as well.
        register(new SimpleSubscriberInfo(MainActivity.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    TaskHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    ConfigHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    NetworkEvent.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    PlaceholderStub.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    FlagHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    PayResultEvent.class, ThreadMode.MAIN, 0, true)
            }));
        register(new SimpleSubscriberInfo(SplashScreen.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    SplashEventSubscriber.class, ThreadMode.MAIN, 0, true)
            }));
    }

    private static void register(SubscriberInfo info) {
        // The map is keyed by subscriber class, so registering the same class twice keeps only the
        // later entry.
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not registered in the static block.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
