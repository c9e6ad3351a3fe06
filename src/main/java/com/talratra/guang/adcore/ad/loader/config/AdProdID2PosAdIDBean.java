/*
 * Pairs a product id with an ad position id, as public fields that fastjson fills directly.
 */
package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * Maps a product id to an ad position id (fastjson bean).
 */
public class AdProdID2PosAdIDBean implements Serializable {
    public String productID;
    public String positionId;
}
