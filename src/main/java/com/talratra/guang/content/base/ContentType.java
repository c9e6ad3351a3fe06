/*
 * Lists the feed sources; BAIDU is the only one, and BaiduInfoData.getType returns it.
 */
package com.talratra.guang.content.base;

/** The source an information-feed item comes from. */
public enum ContentType {
    BAIDU
}
