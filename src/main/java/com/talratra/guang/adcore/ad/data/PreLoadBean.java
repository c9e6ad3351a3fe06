/*
 * Serializable holder for the preload list, filled from outside; any field may be null or zero.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's preload list: which positions to load ahead, and how many at a time.
 */
public class PreLoadBean implements Serializable {

    /**
     * Stays 0 when absent; nothing here checks its range.
     */
    public int adLoadQueueSize;
    public ArrayList<AdConfigBean> positionList;

    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;
    }
}
