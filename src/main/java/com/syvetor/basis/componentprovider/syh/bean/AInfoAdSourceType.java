package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of ad an AdData2 describes, as the app sees it. */
public enum AInfoAdSourceType {
    SPLASH, FEED, REWARD_VIDEO, FULL_VIDEO, INTERACTION, BANNER, NOTIFICATION, OTHER, ERROR
}
