/*
 * Static network checks: one scans the device's network interfaces for either of two fixed names,
 * and the other asks ConnectivityManager whether the active network is available. A null context,
 * a missing service or network, or any error during the interface scan gives false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 网络工具类
 */
public class NetworkUtils2 {

    /**
     * 判断网络设备是否存在
     */
    public static boolean hasNetworkInterface() {
        long t = System.currentTimeMillis();
        // Starts false, so an exception or no match both return false.
        boolean found = false;
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when no interfaces are found. Collections.list
            // then throws NullPointerException, which the catch turns into false.
            List<NetworkInterface> networkInterfaces = Collections.list(enumeration);

            for (NetworkInterface netInterface : networkInterfaces) {
                // Stops at the first interface whose name exactly equals either fixed name. The
                // comparison is case-sensitive.
                if (netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715329323039L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * 描述 : 判断当前网络可用
     */
    public static boolean isNetworkAvailable(Context context) {
        long t = System.currentTimeMillis();
        // A null context returns false without querying the system.
        if (context == null) {
            t = System.currentTimeMillis() - t;
            if (t > 1715329323039L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (connectivityManager == null) {
            t = System.currentTimeMillis() - t;
            if (t > 1715329323039L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo == null) {
            t = System.currentTimeMillis() - t;
            if (t > 1715329323039L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isAvailable reports whether connectivity is possible, not whether it is established, so
        // a network that is available but not yet connected returns true.
        boolean isAvailable = netInfo.isAvailable();
        t = System.currentTimeMillis() - t;
        if (t > 1715329323039L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }
}
