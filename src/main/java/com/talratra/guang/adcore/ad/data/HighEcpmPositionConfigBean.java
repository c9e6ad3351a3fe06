/*
 * Holds four lists: configured and failed high-eCPM pools, and configured and failed bottom pools
 * typed by BottomAdPoolConfig's items.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * The server's high-eCPM pool config: pools that keep loaded ads of high price, and the bottom pools.
 */
public class HighEcpmPositionConfigBean implements Serializable {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    /**
     * The bottom-pool lists reuse BottomAdPoolConfig's item types, so those items carry adType,
     * positionIds and, for configured ones, minCacheAdCount.
     */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: a position config plus its refill rule. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * Plain ints, so fields missing from the source read as 0.
         */
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        /** Floor price of a bid in this pool; null when none is set. */
        public Double bidLimitEcpm;
        public String errorMsg;

        /**
         * ErrorPositionConfigItem overrides this to return false, while SuccessPositionConfigItem
         * keeps true because it adds nothing.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    /** A pool the server configured. */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** A pool that the server could not configure; errorMsg says why. */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
