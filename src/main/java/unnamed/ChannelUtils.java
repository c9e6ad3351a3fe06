/*
 * Looks up a channel string tied to a key in three places: a content provider row, the clipboard's
 * first item, and an external text file of lines made of a key, a separator and a value.
 * queryProviderValue and readClipboardValue are independent lookups that return an empty string
 * unless the stored key equals the one given. getChannel fills a static volatile cache once per
 * process, from the file if it holds the key and otherwise from the Android ID. It then appends
 * that ID to the file so later runs find it there.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelUtils {

    /**
     * Separator between key and value; getChannel uses it both to build its search prefix and to
     * split the matched text.
     */
    private static final String keyValueSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the external file that getChannel reads and appends to.
     */
    private static final String channelFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reads the named column of the first row only and splits it with the separator. The value
     * half is returned only when there are exactly two parts and the first equals lo. For example
     * "abc<sep>42" with lo "abc" gives "42", while "abc<sep>42<sep>x" gives three parts and
     * returns "". Any exception, including a missing column from getColumnIndexOrThrow, is printed
     * and yields "".
     */
    public static String queryProviderValue(Context context, String lo) {
        long l = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri providerUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String ch = "";
        Uri queryUri = Uri.withAppendedPath(providerUri, "");
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(queryUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String channelValue = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] split = channelValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (split.length == 2) {
                    final String splitKey = split[0];
                    if (!TextUtils.isEmpty(splitKey) && splitKey.equals(lo)) {
                        ch = split[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715329323035L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ch;
    }

    /**
     * Applies the same exactly-two-parts matching as queryProviderValue to the text of the first
     * clip item. No clipboard service, no clip, no items or a non-text item all return "". There
     * is no catch here, so an exception propagates to the caller once the finally block has run.
     */
    public static String readClipboardValue(Context context, String ke) {
        long l = System.currentTimeMillis();
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence text = clipData.getItemAt(0).getText();
                    if (text != null) {
                        String channelValue = text.toString();
                        String[] split = channelValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (split != null && split.length == 2) {
                            final String splitKey = split[0];
                            if (!TextUtils.isEmpty(splitKey) && splitKey.equals(ke)) {
                                return split[1];
                            }
                        }
                    }
                }
            }
        } finally {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715329323035L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Process-wide cache. Once it holds any non-null value, even an empty one, getChannel returns
     * it without reading the file again. volatile makes a value written under the lock visible to
     * threads taking the unlocked fast path.
     */
    private static volatile String channel = null;

    /**
     * 获取渠道号
     *
     * @param context 上下文
     * @param key     key
     * @return 渠道号
     */
    public static String getChannel(Context context, String key) {
        long l = System.currentTimeMillis();
        if (channel == null) {
            synchronized (ChannelUtils.class) {
                // The second check under the lock stops two racing threads from both reading the
                // file and both appending an entry.
                if (channel == null) {
                    String prefixKey = key + keyValueSeparator;
                    String externalContent = FileUtils3.readExternalText(context, channelFileName);
                    // 正则匹配，获取渠道号
                    Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Matcher matcher = pattern.matcher(externalContent);
                    // Only the first match is used. Newlines are stripped before splitting, and
                    // index 1 is taken when there are at least two parts, so "k<sep>v\n" becomes
                    // "k<sep>v", then ["k","v"], giving "v".
                    if (matcher.find()) {
                        String content = matcher.group();
                        if (!TextUtils.isEmpty(content)) {
                            content = content.replace("\n", "");
                            String[] split = content.split(keyValueSeparator);
                            if (split.length >= 2) {
                                channel = split[1];
                            }
                        }
                    }
                    // Fallback for a missing or empty file entry. The Android ID is written as
                    // key, separator and ID, followed by a newline, so the regex above can match
                    // it on the next run. Nothing is written when the ID is empty.
                    if (TextUtils.isEmpty(channel)) {
                        channel = DeviceInfo2.getAndroidId(context);
                        if (!TextUtils.isEmpty(channel)) {
                            FileUtils3.appendToExternalFile(context, channelFileName, key + keyValueSeparator + channel, "\n");
                        }
                    }
                }
            }
        }
        // Reads the volatile field once, so the value returned is the same one that was checked.
        String result = channel;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715329323035L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
