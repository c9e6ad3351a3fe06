/*
 * Set by BaiduInfoData.getInfoType, which checks VIDEO first, then IMAGE, and falls back to TEXT.
 */
package com.talratra.guang.content.base.info;

/** What an information-feed item shows: a video, pictures, or text only. */
public enum InfoType {
    VIDEO,
    IMAGE,
    TEXT
}
