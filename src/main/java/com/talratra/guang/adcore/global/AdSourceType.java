/*
 * Names the ad formats a source can serve as enum constants, ending with OTHER and ERROR.
 */
package com.talratra.guang.adcore.global;

/**
 * The ad format of an ad source.
 */
public enum AdSourceType {
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    FEED,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
