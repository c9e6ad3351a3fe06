/*
 * Lazily builds one shared EventTracker2 on first request and returns that same object on every
 * later call. getInstance uses double-checked locking on the volatile field, and createInstance
 * picks the concrete type from the ConfigProvider in ComponentRegistry.
 */
package unnamed;

public class AdManagerHolder {

    private static volatile EventTracker2 instance;

    public static EventTracker2 getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker2.class) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    createInstance();
                }
            }
        }
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322988L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    private static void createInstance() {
        long time = System.currentTimeMillis();
        ConfigProvider delegate = ComponentRegistry.get(ConfigProvider.class);
        if (delegate.isEnabledFlag() || delegate.getActivityClass() == null) {
            instance = new ContextEventHandler();
        } else {
            Class<? extends EventTracker2> aClass = delegate.getActivityClass();
            try {
                // This needs an accessible no-argument constructor; any exception while
                // instantiating falls back to ContextEventHandler.
                instance = aClass.newInstance();
            } catch (Exception e) {
                instance = new ContextEventHandler();
            }
        }
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322988L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
