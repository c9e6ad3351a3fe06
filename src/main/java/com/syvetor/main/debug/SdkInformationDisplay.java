/*
 * Reads the SDK's state from SdkCore once and turns each value into a read-only row through
 * InformationDisplay.infoItem.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.SdkCore;

/** The debug panel's rows about the ad SDK's setup, as SdkCore holds it. */
public class SdkInformationDisplay {

    public static List<DebugModelItem> getDebugItems(Activity activity) {
        List<DebugModelItem> items = new ArrayList<>();
        // Values are taken when the list is built, so a later change in SdkCore does not update
        // these rows.
        items.add(InformationDisplay.infoItem("Initialized", String.valueOf(SdkCore.isInitialized())));
        items.add(InformationDisplay.infoItem("App key", SdkCore.getAppKey()));
        items.add(InformationDisplay.infoItem("Channel", SdkCore.getChannel(activity)));
        items.add(InformationDisplay.infoItem("Device id", SdkCore.getDeviceId(activity)));
        items.add(InformationDisplay.infoItem("Host", SdkCore.getHost()));
        return items;
    }
}
