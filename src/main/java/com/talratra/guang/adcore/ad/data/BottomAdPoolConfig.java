package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The bottom ad pool config: pools of loaded ads kept as a last resort.
 */
public class BottomAdPoolConfig implements Serializable {

    public ArrayList<BottomAdPoolConfigItem> poolConfigs;
    public ArrayList<ErrorPositionConfigItem> errorPoolConfigs;

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int adType;
        public ArrayList<String> positionIds;
    }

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
