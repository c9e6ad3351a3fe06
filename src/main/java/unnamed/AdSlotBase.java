/*
 * Wraps a base ad controller for one ad position. The constructor records the position key, logs
 * it to the ad pool and builds an AdPositionManager2 sequencer; setPositionConfig then stores a
 * config and forwards it to that sequencer. hasReadyAd and getTrackingKey read back the stored
 * config and the per-instance tag. Each public method times its own body and prints the elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlotBase extends BaseAdController {

    /**
     * Built once per instance from a decoded prefix plus hashCode, so two slots usually differ,
     * though hash codes are not guaranteed unique.
     */
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + hashCode();
    public PositionConfigBean positionConfig;
    public PageRecord adContext;

    /**
     * super runs first, so the inherited adPool and the isCacheValid2 result are read after base
     * setup. The sequencer must exist before setPositionConfig is called, because that method
     * dereferences it.
     */
    public AdSlotBase(PageRecord loaderContext, PositionConfigBean config) {
        super(loaderContext, config);
        String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionId = positionKey;
        this.adContext = loaderContext;
        adPool.appendLog(positionKey);
        this.adSequencer = new AdPositionManager2(this, config, loaderContext, this.isCacheValid2());
    }

    @Override
    public String getTrackingKey() {
        long start = System.currentTimeMillis();
        String result = this.tag;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // The message is the elapsed milliseconds followed by a decoded suffix; the same check
        // follows every method body in this class.
        if(elapsed > 1715329322633L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = elapsed + suffix;
            System.out.println(message);
        }

        return result;
    }

    public void setPositionConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        this.positionConfig = config;
        this.adSequencer.applyPositionConfig(config);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if(elapsed > 1715329322633L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = elapsed + suffix;
            System.out.println(message);
        }
    }

    @Override
    public boolean hasReadyAd() {
        long start = System.currentTimeMillis();
        // True when no config has been set or the stored config reports empty; false only for a
        // non-null, non-empty config.
        boolean result = this.positionConfig == null;
        if (!result) {
            result = this.positionConfig.isEmpty();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if(elapsed > 1715329322633L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = elapsed + suffix;
            System.out.println(message);
        }

        return result;
    }

    public void setLoadTimeout(long timeout) {
        long start = System.currentTimeMillis();
        // The timeout value goes straight to the inherited setTimestamp with no range check.
        setTimestamp(timeout);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if(elapsed > 1715329322633L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = elapsed + suffix;
            System.out.println(message);
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if(elapsed > 1715329322633L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = elapsed + suffix;
            System.out.println(message);
        }
    }
}
