/*
 * Maps the connection type reported by NetworkUtils to a decoded label. It tests ethernet, Wi-Fi,
 * 4G, 3G, 2G, unknown and no network in that order, and falls back to a default label for any
 * other type. Every branch measures the wall-clock milliseconds since entry and prints the elapsed
 * time with a decoded suffix only when it passes the same fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {

        // Start time shared by the elapsed-time check in every branch.
        long j = System.currentTimeMillis();
        String result;
        // The type is read once, and each test compares it with == against an enum constant, which
        // is a valid identity test for enum values.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // The ethernet branch stores its label in result and falls through to the single return at
        // the end, while the other named branches return at once; either way the caller gets that
        // branch's label.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1715329322845L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                long j3 = System.currentTimeMillis() - j;
                if (j3 > 1715329322845L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return decode;
            } else {
                if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                    String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long j4 = System.currentTimeMillis() - j;
                    if (j4 > 1715329322845L) {
                        System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return decode2;
                } else {
                    if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                        String decode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long j5 = System.currentTimeMillis() - j;
                        if (j5 > 1715329322845L) {
                            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return decode3;
                    } else {
                        if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                            String decode4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long j6 = System.currentTimeMillis() - j;
                            if (j6 > 1715329322845L) {
                                System.out.println(j6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return decode4;
                        } else if (networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
                            String decode5 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long j7 = System.currentTimeMillis() - j;
                            if (j7 > 1715329322845L) {
                                System.out.println(j7 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                            return decode5;
                        } else if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
                            String decode6 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long j8 = System.currentTimeMillis() - j;
                            if (j8 > 1715329322845L) {
                                System.out.println(j8 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                            return decode6;
                        }
                        // Reached for any NetworkType not tested above; all such types share one
                        // default label.
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long j9 = System.currentTimeMillis() - j;
                        // The threshold literal is repeated in all eight branches, so changing it
                        // means editing each one.
                        if (j9 > 1715329322845L) {
                            System.out.println(j9 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                    }

                }
            }
        }
        // Reached only from the ethernet branch or the default branch, returning the label either
        // one stored.
        return result;
    }
}
