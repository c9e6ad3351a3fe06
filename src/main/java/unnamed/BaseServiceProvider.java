/*
 * Returns the ConfigProvider held by ComponentRegistry to subclasses, timing the lookup in
 * wall-clock milliseconds and printing the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

public abstract class BaseServiceProvider implements EventTracker2 {
    public ConfigProvider getService() {
        long j = System.currentTimeMillis();
        ConfigProvider aPMConfigProvider = ComponentRegistry.get(ConfigProvider.class);
        long timeInterval = System.currentTimeMillis() - j;
        // prints the lookup time when it exceeds the threshold
        if(timeInterval>1715329322988L){
            System.out.println(timeInterval+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return aPMConfigProvider;
    }
}
