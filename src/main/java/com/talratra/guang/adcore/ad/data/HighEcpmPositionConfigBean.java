package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's high-eCPM pool config: pools that keep loaded ads of high price, and the bottom pools.
 */
public class HighEcpmPositionConfigBean implements Serializable {

    public ArrayList<HighEcpmPositionConfigItem> poolConfigs;
    public ArrayList<ErrorPositionConfigItem> errorPoolConfigs;
    public ArrayList<BottomAdPoolConfig.BottomAdPoolConfigItem> bottomAdPoolConfigs;
    public ArrayList<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: a position config plus its refill rule. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        public boolean success = true;
        public String errorMsg;

        public boolean isSuccess() {
            return success;
        }
    }

    /** A pool that the server could not configure. */
    public static class ErrorPositionConfigItem implements Serializable {
        public int adPositionType;
        public String adPoolId;
        public String errorMsg;

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getAdPoolId() {
            return adPoolId;
        }
    }

    public static class SuccessPositionConfigItem implements Serializable {
        public int adPositionType;
        public String adPoolId;
        public int minCacheAdCount;

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getAdPoolId() {
            return adPoolId;
        }
    }
}
