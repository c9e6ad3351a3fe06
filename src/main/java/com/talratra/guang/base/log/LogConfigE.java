/*
 * Each constant names a separate log channel that a host can enable, ranging from ad loading and
 * stats upload to network requests, risk control and push.
 */
package com.talratra.guang.base.log;

/** The SDK's log channels that a host may switch on (AdConfig4.getLogConfigs). */
public enum LogConfigE {
    AD_LOAD,
    AD_SOURCE,
    AD_LOADER_INTERCEPT,
    AD_STAT_UPLOAD_TAG,
    AD_STATIST_LOG,
    RECORD_AD_SHOW_COUNT,
    HIGH_ECPM,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    USER_TAG,
    PUSH
}
