// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: its global privacy settings.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreePrivacy = true;
    private static boolean collectInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean agree) { agreePrivacy = agree; }

    public static boolean isAgreePrivacyStrategy() { return agreePrivacy; }

    public static void setEnableCollectAppInstallStatus(boolean enable) { collectInstallStatus = enable; }
}
