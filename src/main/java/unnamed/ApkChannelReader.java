/*
 * Finds a numeric channel string for the app and caches it in the static channel field. getChannel
 * first asks AppSourceHelper, and only if that gives an empty value does it scan the installed
 * APK's zip entries for a name with a given prefix. It then keeps the second part of that name
 * only when it parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    private static final String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channel;
    /**
     * Null means the APK has not been scanned yet; "" means it was scanned and no entry matched or
     * reading failed.
     */
    private static String channelName;

    /**
     * sourceDir is the installed APK path. Every entry is checked, so when several names match the
     * prefix the last one in zip order wins.
     */
    private static synchronized void readChannelFromApk(Context context) {
		long startTime = System.currentTimeMillis();
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> e = zipFile.entries();
            while(e.hasMoreElements()) {
                ZipEntry z = e.nextElement();
                String name = z.getName();
                if(name.startsWith(prefix)) {
                    channelName = name;
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            // Set even after an IOException, so getChannel never splits null and the APK is
            // scanned at most once.
            if (channelName == null) {
                channelName = "";
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322745L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getChannel(Context context) {
		long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(channel)) {
            channel = AppSourceHelper.getChannel(context);
            if(TextUtils.isEmpty(channel)) {
                if (channelName == null) {
                    readChannelFromApk(context);
                }

                // split takes a regex; an empty channelName yields one empty part and the channel
                // stays "". Parts ["x","42","y"] give "42"; ["x","ab"] give "ab", which parsing
                // then clears.
                String[] split = channelName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                if (split.length >= 2) {
                    channel = split[1];
                }
                // Only validates: a sign is accepted, values outside the int range are rejected,
                // and the original string is kept.
                try {
                    Integer.parseInt(channel);
                } catch (Exception ignored) {
                    channel = "";
                }
            }
        }
        String var = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322745L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return var;
    }

}
