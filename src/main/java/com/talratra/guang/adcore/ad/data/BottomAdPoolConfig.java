/*
 * Splits the pool configs into a configured list and an error list, whose items answer isSuccess
 * with true and false.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * The bottom ad pool config: pools of loaded ads kept as a last resort.
 */
public class BottomAdPoolConfig implements Serializable {

    /**
     * Public fields, set directly or through the two-argument constructor, which stores the lists
     * without copying them.
     */
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool: a position config with the ad type and positions it serves. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int adType;
        public List<String> positionIds;
        public String errorMsg;

        /**
         * ErrorPositionConfigItem overrides this, so callers can tell the two kinds apart without
         * knowing which list an item came from.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * Only the configured kind carries minCacheAdCount.
         */
        public int minCacheAdCount;
    }

    /** A pool that the server could not configure; errorMsg says why. */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
