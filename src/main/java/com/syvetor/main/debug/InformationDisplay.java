/*
 * Builds a read-only debug panel group titled "App" from the package manager, DeviceParams and the
 * Build constants. infoItem is shared with SdkInformationDisplay for the same kind of row.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DeviceParams;

/** The debug panel's group about the app itself: package, version, channel and device. */
public class InformationDisplay {

    public static DebugModel createDebugModel(Activity activity) {
        String version = null;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Example: versionName 1.2.0 with versionCode 120 gives "1.2.0 (120)". The value stays
            // null when the package lookup fails.
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DebugModel.newDebugModel(activity, "App")
                .appendItem(infoItem("Package", activity.getPackageName()))
                .appendItem(infoItem("Version", version))
                .appendItem(infoItem("Channel", DeviceParams.getChannelId(true)))
                .appendItem(infoItem("Device", Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE));
    }

    /** A row that shows a value; the panel can't change it. */
    static DebugModelItem infoItem(String title, String value) {
        // The last two arguments, which InformationEdit fills with a description and "eCPM", are
        // null here.
        return DebugModelItemEditFac.createItem(new DebugModelItemEditFac.DebugModelItemEdit(value, title, null, null) {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // Returning false refuses any edit made in the panel, so the shown value stays as
                // it was.
                return false;
            }
        });
    }
}
