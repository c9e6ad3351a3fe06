/*
 * Provides an ad loader pool for one named channel. It returns the channel name fixed at
 * construction and delegates priority, load checks and load results to AbstractLoaderPool,
 * wrapping each call in the same elapsed-time measurement.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedChannelAdSource extends AbstractLoaderPool {
    private final String channelName;

    /**
     * The name is stored as given, including null, and cannot change afterwards because the field
     * is final.
     */
    public TimedChannelAdSource(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        // The value comes entirely from the parent pool; this class adds no priority logic of its
        // own.
        int priority = super.getPriority();
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322693L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    @Override
    public void onLoaded(AdLoader loader, boolean success) {
        long start = System.currentTimeMillis();
        // How a finished load is recorded is decided by the parent pool; only the timing wrapper
        // is added here.
        super.onLoaded(loader, success);
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322693L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String name = this.channelName;
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322693L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Whether a loader may run is decided by the parent pool alone.
        boolean canLoad = super.canLoad(loader);
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322693L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    @Override
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        // The parent keeps the priority, so getPriority returns whatever is stored here.
        super.setPriority(priority);
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322693L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
