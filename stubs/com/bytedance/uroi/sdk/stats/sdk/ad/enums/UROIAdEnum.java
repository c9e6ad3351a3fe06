// Stand-in for the closed bytedance UROI ad-statistics SDK: the ad-network names it knows.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN { bytedance_pangle, gdt, baidu, other }
}
