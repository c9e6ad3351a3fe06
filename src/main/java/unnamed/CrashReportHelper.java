/*
 * Sets up Bugly crash reporting with device, channel, version and package details, and wraps a few
 * Bugly calls for test crashes and caught exceptions. initCrashReport builds a UserStrategy, lets
 * only the process whose name matches the package upload reports, and forwards each crash to a
 * caller-supplied listener for extra fields. It then starts Bugly with an app ID read from the
 * manifest meta-data. readProcessName supplies the process name to this check, and getAppVersion
 * reads the installed version name on its own.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper  {

    public static void initCrashReport(Context mContext, String channel, String productIdStr, String model,
                                       String version, String mVersionCode, boolean isDebug, final CrashHandleListener crashHandleListener) {
        try {
            String packageName = mContext.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(mContext);
            // A null name, from a failed read, counts as the package's own process, so uploads
            // stay enabled when the name can't be read.
            userStrategy.setUploadProcess(processName == null || processName.equals(packageName));
            // 设置上报进程为主进程
            userStrategy.setDeviceID(productIdStr);
            userStrategy.setDeviceModel(model);
            userStrategy.setAppChannel(channel);
            // The reported version is a decoded format string filled with version and
            // mVersionCode, in that order.
            String crashVersion = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), version, mVersionCode);
            userStrategy.setAppVersion(crashVersion);
            userStrategy.setAppPackageName(packageName);
            // 设置崩溃日志扩展信息
            userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    // The listener must not be null, or this throws inside Bugly's crash handling.
                    // The synchronized method keeps concurrent crashes from calling the listener
                    // at the same time.
                    return crashHandleListener.onCrashHandleStart2(crashType, errorType, errorMessage, errorStack);
                }
            });
            // 获取bugly ID
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data, and the NPE that follows is
            // caught below, so Bugly is never initialised.
            String buglyId = appInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            CrashReport.initCrashReport(mContext, buglyId, isDebug, userStrategy);
        } catch (Exception e) {
            // Every failure is swallowed here, so the caller gets no sign that crash reporting did
            // not start.
            e.printStackTrace();
        }
    }



    /**
     * 读取进程名字，一般为包名，也可以设置 process 属性指定其他名字
     */
    public static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String procName = in.readLine();
            // Only a non-empty line is trimmed; null or "" is returned unchanged.
            procName = TextUtils.isEmpty(procName) ? procName : procName.trim();
            return procName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on any read error; initCrashReport treats this null as the package's own
        // process.
        return null;
    }

    public static void testNativeCrash() {
        // Each test method asks Bugly to raise a crash of the named kind, so they are for checking
        // the reporting setup only.
        CrashReport.testNativeCrash();
    }

    public static void testAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void testJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void reportCaughtException(Throwable t) {
        CrashReport.postCatchedException(t);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when PackageManager gives no info, but "" when the package is not
            // found, so callers must handle both.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Implemented by the caller; the map it returns becomes the extra fields attached to each
     * crash report.
     */
    public interface CrashHandleListener {
        Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack);
    }

}
