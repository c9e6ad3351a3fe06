// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: the ad manager (buyer id for S2S bidding,
// the download-app dialog).
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdManager {
    GDTAdManager() {
    }

    /** The buyer id a server-to-server bid request carries: empty until the SDK has an app id. */
    public String getBuyerId(Map<String, Object> params) {
        return GDTAdSdk.isInitSuccess() ? "gdt-buyer-" + GDTAdSdk.getAppId() : "";
    }

    /** No download is pending here: no dialog, 0. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
