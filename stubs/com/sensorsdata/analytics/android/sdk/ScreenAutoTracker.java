/*
 * Stand-in for the closed Sensors Analytics SDK: the interface a screen implements to name its URL.
 */
package com.sensorsdata.analytics.android.sdk;

public interface ScreenAutoTracker {
    String getScreenUrl();
}
