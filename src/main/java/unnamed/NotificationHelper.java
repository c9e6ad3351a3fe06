/*
 * Posts app notifications, either as a standard title/text notification or, when replacement texts
 * and style 1 or 2 are given, as a custom RemoteViews layout with an optional left or right image.
 * A lazily created singleton holds one NotificationManager; showNotification and
 * showCustomNotification also look the manager up again from the passed context. Both display
 * paths share createBuilder for common settings and createChannelAndBind, which on Android O and
 * later must register the channel and set its id on the builder before build() is called. A
 * separate group of methods (ensureChannel, notifyWithTag, notifyWithChannel, createChannel)
 * registers channels with silent or default-sound settings and posts builders supplied by callers.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile NotificationHelper instance;
    /**
     * Sound names compared against the sound argument in getChannelSoundUri to pick a bundled raw
     * sound resource.
     */
    private final String soundNameIphone = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String soundNameGold = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder substrings replaced in fixTitle and fixText by the app name and brand in
     * showNotification.
     */
    private final String appNameToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String brandToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Style codes: 1 puts the image on the right, 2 puts it on the left, and 3 suppresses the
     * large icon on the standard path.
     */
    private final int typeFirst = 1;
    private final int typeSecond = 2;
    private final int typeThird = 3;
    private final NotificationManager notificationManager;

    /**
     * The context is only used to fetch the manager and is not kept.
     */
    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares two colors by Euclidean distance in RGB space, with alpha forced to full. Example:
     * black against white gives sqrt(3 × 255²) ≈ 441.7, which is 180 or more, so false; black
     * against (100,100,100) gives sqrt(30000) ≈ 173.2, which is below 180, so true.
     */
    private boolean isSimilarColor(int color1, int color2) {
        color1 |= 0xFF000000;
        color2 |= 0xFF000000;
        int redDifference = Color.red(color1) - Color.red(color2);
        int greenDifference = Color.green(color1) - Color.green(color2);
        int blueDifference = Color.blue(color1) - Color.blue(color2);
        double distance = Math.sqrt(redDifference * redDifference + greenDifference * greenDifference + blueDifference * blueDifference);
        if (distance >= 180.0f) {
            return false;
        }

        return true;
    }

    /**
     * Returns a builder with settings shared by both display paths; callers add the content,
     * channel and flags. The small icon variant depends on DeviceInfo3.isEnvironmentSuspicious().
     */
    private Notification.Builder createBuilder(Context context, PendingIntent contentIntent, Uri uri) {
        int smallIcon;
        if (DeviceInfo3.isEnvironmentSuspicious()) {
            smallIcon = R.drawable.business_app_icon_small;
        } else {
            smallIcon = R.drawable.business_app_icon_small_white;
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(uri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen; the setter
        // exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * The first caller's context decides which manager is fetched; contexts passed on later calls
     * are ignored once the instance exists.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing before Android O, where channels do not exist. Lights and vibration are both
     * switched off when silent and on otherwise.
     */
    private void configureChannel(boolean silent, final NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        if (silent) {
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(new long[]{});
        } else {
            // A non-silent channel uses the system default notification sound with the default
            // audio attributes.
            notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.setVibrationPattern(new long[]{});
        }
        notificationChannel.enableLights(!silent);
        notificationChannel.enableVibration(!silent);
    }

    // The custom colors are applied only when the system's notification text is not close to black.
    private boolean shouldUseCustomColor(Context context) {
        int rightTextColor = Color.BLACK;
        // getDefaultTextColor inflates a layout; any exception it throws reaches the try/catch in
        // showCustomNotification, which then leaves the layout's own colors in place.
        if (isSimilarColor(rightTextColor, getDefaultTextColor(context))) {
            return false;
        }
        return true;
    }

    /**
     * The style decides which image slot is shown and loaded; any style other than 1 or 2 hides
     * both slots and leaves loadImageId at 0, so no image is loaded.
     */
    private void showCustomNotification(Context context, ChannelInfo channelInfo, final int id, PendingIntent contentIntent, String title, String text, final int style,
                                        final String imageUri, final Uri uri) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        views.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        views.setTextViewText(R.id.tv_content, Html.fromHtml(text));

        int loadImageId = 0;
        switch (style) {
            case typeFirst:
                loadImageId = R.id.iv_right;
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case typeSecond:
                loadImageId = R.id.iv_left;
                views.setViewVisibility(R.id.iv_left, View.VISIBLE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        try
        {
            if(shouldUseCustomColor(context))
            {
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                views.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The shared builder settings still apply; setContent replaces the standard content view
        // with the custom layout.
        final Notification.Builder builder = createBuilder(context, contentIntent, uri);
        builder.setContent(views);

        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Must come before build() so that on Android O and later the built notification carries
        // the channel id.
        createChannelAndBind(channelInfo, uri, builder, notificationManager);

        final Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // When an image must be loaded, this method does not call notify itself; the manager, id,
        // notification, views and target slot are handed to ImageLoadTask on the main thread.
        // Otherwise the notification is posted right away and reported to the analytics helper.
        if (loadImageId != 0 && !TextUtils.isEmpty(imageUri)) {
            ThreadUtils2.runOnMainThread(new ImageLoadTask(this, context, imageUri, notificationManager, id, notification, views, loadImageId));
        } else if (notificationManager != null) {
            notificationManager.notify(id, notification);
            PushAutoTrackHelper.onNotify(notificationManager, id, notification);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    // Breadth-first search for the last non-white text color in the layout.
    private int findTextColor(ViewGroup layout) {
        // Stays transparent when the layout has no TextView, or when every TextView is white.
        int rightTextColor = Color.TRANSPARENT;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(layout);

        while (queue.size() > 0) {
            ViewGroup parent = queue.getFirst();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) parent.getChildAt(i));
                } else if (parent.getChildAt(i) instanceof TextView) {
                    if (((TextView) parent.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        rightTextColor = ((TextView) parent.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // remove(Object) drops the first equal element, which is the head that was just read,
            // so the queue advances one level in breadth-first order.
            queue.remove(parent);
        }
        return rightTextColor;
    }

    /**
     * Finds the text color the system uses for notifications by building an empty notification,
     * inflating its default content layout and reading the color of the title view, or by
     * searching the tree when there is no title view.
     */
    private int getDefaultTextColor(Context context) {
        int rightTextColor;
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView;
        // From Android N the content view is no longer filled in on the built notification, so it
        // is taken from the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        int layoutId = contentView.getLayoutId();
        ViewGroup parent = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);

        if (parent.findViewById(android.R.id.title) != null) {
            rightTextColor = ((TextView) parent.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            rightTextColor = findTextColor(parent);
        }
        return rightTextColor;
    }

    /**
     * With a null uri the channel keeps its default sound. Otherwise the uri is played with
     * notification-sonification audio attributes.
     */
    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        if (uri == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttribute = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(uri, audioAttribute);
        }
    }

    /**
     * Before Android O this does nothing and the builder's own sound and priority apply. Otherwise
     * it creates or updates a high-importance channel and binds the builder to it.
     */
    private void createChannelAndBind(ChannelInfo channelInfo, Uri uri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = channelInfo.channelId;
            final String channelName = channelInfo.channelName;
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(uri, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelInfo.channelId);
        }
    }

    /**
     * Returns a android.resource-style uri for one of two bundled sounds, or null for any other
     * name, so that the channel and builder keep their default sound. sound must not be null,
     * since equals is called on it.
     */
    private Uri getChannelSoundUri(Context context, String sound) {
        Uri mediaSound = null;
        if (sound.equals(soundNameIphone)) {
            mediaSound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (sound.equals(soundNameGold)) {
            mediaSound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return mediaSound;
    }

    public void showNotification(Context context, ChannelInfo channelInfo, int id, PendingIntent contentIntent,
                                 String title, String text, String fixTitle, String fixText, int style,
                                 String imageUri, String sound) {
        Uri uri = getChannelSoundUri(context, sound);
        // The replacement texts are used only when both are non-empty; if either is empty, title
        // and text are shown unchanged on the standard path.
        if (!TextUtils.isEmpty(fixTitle) && !TextUtils.isEmpty(fixText)) {
            String appName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty stored setting overrides the default app name that replaces
            // appNameToken.
            String remoteName = AppPrefs.getInstance().getOptionalSetting();
            if (!TextUtils.isEmpty(remoteName)) {
                appName = remoteName;
            }
            String brand = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (fixTitle.contains(appNameToken)) {
                fixTitle = fixTitle.replace(appNameToken, appName);
            }
            if (fixTitle.contains(brandToken)) {
                fixTitle = fixTitle.replace(brandToken, brand);
            }
            if (fixText.contains(appNameToken)) {
                fixText = fixText.replace(appNameToken, appName);
            }
            if (fixText.contains(brandToken)) {
                fixText = fixText.replace(brandToken, brand);
            }
            title = fixTitle;
            text = fixText;
            // Only styles 1 and 2 use the custom layout; any other style falls through to the
            // standard path with the replaced texts.
            if (style == typeFirst || style == typeSecond) {
                showCustomNotification(context, channelInfo, id, contentIntent, title, text, style, imageUri, uri);
                return;
            }
        }
        final Notification.Builder builder = createBuilder(context, contentIntent, uri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(text));
        if (style != typeThird) {
            Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(iconBitmap);
        }

        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        createChannelAndBind(channelInfo, uri, builder, notificationManager);

        final Notification notification = builder.build();

        // Level 5 adds the ongoing flag. Assigning flags replaces, rather than adds to, the flags
        // set by build().
        int deviceLevel = DeviceInfo3.getDeviceLevel();
        if(deviceLevel == 5)
        {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        }
        else
        {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        notificationManager.notify(id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }

    /**
     * Creates the channel, or updates the existing one with the same id, as high importance with
     * sound settings from configureChannel. It does nothing before Android O or when no manager is
     * available.
     */
    public void ensureChannel(ChannelInfo channelInfo, boolean vibrate, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            final String channelId = channelInfo.channelId;
            final String channelName = channelInfo.channelName;
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * The tag together with the id identifies the notification, so a later post with the same pair
     * replaces it; on Android O and later the channel is ensured and bound before build().
     */
    public void notifyWithTag(String tag, final int id, ChannelInfo channelInfo, Notification.Builder builder, boolean vibrate, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, vibrate, silent);
            builder.setChannelId(channelInfo.channelId);
        }

        NotificationManager manager = notificationManager;

        Notification notification = builder.build();

        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    /**
     * Posts with a null tag, so the notification is matched by id alone.
     */
    public void notifyWithChannel(int id, ChannelInfo channelInfo, Notification.Builder builder, boolean vibrate, boolean
            silent) {
        notifyWithTag(null, id, channelInfo, builder, vibrate, silent);
    }

    /**
     * Registers a channel with the default notification sound, lights and vibration enabled.
     */
    public void createChannel(ChannelInfo channelInfo) {
        ensureChannel(channelInfo, true, false);
    }

    /**
     * A null tag matches notifications posted without a tag, such as those from notifyWithChannel.
     */
    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }
}
