/*
 * Holds one position config for later reads, plus a public presetReady flag that callers set and
 * read directly. Reading through getPositionConfig also marks the held config as using the preset
 * cache, so the config object is changed by being read, not only returned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionHolder {
    private PositionConfigBean positionConfig;
    public boolean presetReady;

    /**
     * Replaces the held config outright; passing null clears it, and later reads then return null.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322508L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
    }

    /**
     * Returns null when no config has been set; otherwise sets usePresetCache to true on the same
     * object on every call, so anyone else holding that config sees the change too.
     */
    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();
        if (positionConfig != null) {
            positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean ret = positionConfig;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322509L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }
}
