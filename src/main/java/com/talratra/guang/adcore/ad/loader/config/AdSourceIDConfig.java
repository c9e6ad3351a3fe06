/*
 * Holds one ad platform's app id, key, secret and bid type as public fields that fastjson fills,
 * and is Serializable so the object can be stored.
 */
package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * The app keys of one ad platform (fastjson bean, stored by AdPositionCache).
 */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
