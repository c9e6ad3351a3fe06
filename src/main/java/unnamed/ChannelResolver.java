/*
 * Works out the distribution channel as a numeric string and caches it in channelCode. getChannel
 * asks ApkChannels first, then scans the installed APK's zip entries for a name with a given
 * prefix and takes the second piece of that name, and if the result is not an integer it tries a
 * debug-only stored property and finally defaultChannel. setChannel separately stores an int in
 * default shared preferences under PREF_KEY, which readStoredChannel reads back; getChannel does
 * not use that value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelResolver {
    /**
     * Null means the APK has not been scanned; after a scan it is never null, because an empty
     * string records that no entry matched.
     */
    private static String apkEntryName;
    public static String channelCode;
    private static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultChannel = PlayerKeys.DEFAULT_CHANNEL;

    // Looks through the APK's entries for the one carrying the channel prefix.
    private static synchronized void scanApkEntries(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            // Opens the installed APK as a zip; any failure here or in the loop is caught and
            // printed, keeping whatever entry was found so far.
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                // An entry containing this marker aborts the scan through the exception, so later
                // entries are not examined, but a prefix match found before it is kept.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Later matches overwrite earlier ones, so the last matching entry wins.
                if (entryName.startsWith(channelPrefix)) {
                    apkEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            // Setting the empty string in finally marks the scan as done even when it failed, so
            // getChannel never scans twice.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
        }
    }

    public static String getChannel(Context appContext) {
        // Work happens only while channelCode is empty; once set, every call returns the cached
        // value.
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = ApkChannels.getChannelName(appContext);
            if (TextUtils.isEmpty(channelCode)) {
                if (apkEntryName == null) {
                    scanApkEntries(appContext);
                }
                // If the separator splits the entry name into three pieces, piece 1 becomes the
                // code; with fewer than two pieces the code stays empty.
                String[] split = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channelCode = "";
                if (split.length >= 2) {
                    channelCode = split[1];
                }
            }
            try {
                // Any code that is not an integer, the empty string included, goes to the
                // fallbacks; a numeric one is kept unchanged.
                Integer.parseInt(channelCode);
            } catch (Exception e) {
                if (DebugFlags.isDebugEnabled()) {
                    // The value read here is not checked for being numeric, only for being empty.
                    channelCode = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }
                if (TextUtils.isEmpty(channelCode)) {
                    channelCode = String.valueOf(defaultChannel);
                }
            }
            return channelCode;
        }
        return channelCode;
    }

    private static int readStoredChannel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_KEY, defaultChannel);
    }

    public static void setChannel(Context context, int channel) {
        // -1 selects the default channel; every other value, other negatives included, is stored
        // as given.
        if (channel == -1) {
            storeChannel(context, defaultChannel);
        } else {
            storeChannel(context, channel);
        }
    }

    private static void storeChannel(Context context, int channel) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putInt(PREF_KEY, channel);
        edit.apply();
    }
}
