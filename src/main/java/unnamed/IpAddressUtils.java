/*
 * Finds the device's current IP address as a string, choosing the method from the active network
 * type. On mobile data it walks the network interfaces for the first IPv4 address that is not
 * loopback. On Wi-Fi it turns WifiManager's packed int into dotted form with intToIp. Any other
 * case returns null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpAddressUtils {
    /**
     * Reads the lowest byte first, which matches the little-endian int from WifiInfo.getIpAddress.
     * For example, 0x0101A8C0 gives 192, 168, 1, 1 joined by the separator. The & 255 mask keeps
     * each byte between 0 and 255, even for negative ints.
     */
    public static String intToIp(int i) {
        return new StringBuilder().append(i & 255).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((i >> 8) & 255).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((i >> 16) & 255).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((i >> 24) & 255).toString();
    }
    
    public static String getIpv4Address() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) AppSystemUtils.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
        // Only mobile networks are scanned. Wi-Fi and other types return null straight away.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                        // Interfaces and addresses are taken in enumeration order, and the first
                        // IPv4 address that is not loopback wins. IPv6 addresses are skipped.
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    public static String getIpAddress2() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) AppSystemUtils.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return null;
        }
        // For mobile networks, getIpv4Address checks the network state again before scanning.
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return getIpv4Address();
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Takes the address from WifiManager's connection info rather than from the network
            // interfaces.
            return intToIp(((WifiManager) AppSystemUtils.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getConnectionInfo().getIpAddress());
        }
        return null;
    }
}
