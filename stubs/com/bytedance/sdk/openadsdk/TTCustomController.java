// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: the privacy controller the app hands in.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() { return true; }

    public boolean isCanUsePhoneState() { return true; }

    public String getDevOaid() { return null; }

    public String getDevImei() { return null; }
}
