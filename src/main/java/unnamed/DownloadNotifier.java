/*
 * Shows a system notification that tracks a download started by the inherited AdFetchTask.
 * createListener hands the task a Notifier. The Notifier posts its notification as soon as it is
 * built, redraws the progress bar as the percentage rises, and removes the notification when the
 * file is ready or the download fails. When the file is ready, it also opens the install dialog of
 * the outer task's builder on the current top activity. Each post is also passed to
 * PushAutoTrackHelper.onNotify with the same manager, id and notification.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends AdFetchTask {
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ChannelInfo createChannelInfo() {
        return new ChannelInfo(channelId, channelName);
    }

    @Override
    public DownloadListener createListener(AdRequest update, Activity activity) {
        return new Notifier(activity);
    }

    /**
     * Static accessor for the outer task's builder field; the inner class needs it because its own
     * field named builder hides the outer one.
     */
    public static RequestBuilder2 getBuilder(DownloadNotifier notifier) {
        return notifier.builder;
    }

    public class Notifier implements DownloadListener {
        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;

        public Notifier(Activity activity) {
            this.notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The small icon depends on DeviceInfo3.isEnvironmentSuspicious().
            int smallIcon = DeviceInfo3.isEnvironmentSuspicious() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            this.builder = new Notification.Builder(activity).setDefaults(8)
                    .setContentTitle(AppUtils4.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(smallIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // Notification channels exist only from API 26. On older devices the builder is used
            // without one.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                // The channel is created at high importance with sound and vibration switched off,
                // matching the silent builder settings above.
                notificationChannel.setSound(null,null);
                notificationChannel.setVibrationPattern(new long[0]);
                this.notificationManager.createNotificationChannel(notificationChannel);
                this.builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = this.builder.build();
            // At device level 5 the notification is also flagged as ongoing; otherwise it only
            // auto-cancels.
            if(DeviceInfo3.getDeviceLevel() == 5){
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            }else{
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id per Notifier lets several downloads show separate notifications; the
            // same id is reused for every update and for cancel.
            this.notificationId = Math.abs(UUID.randomUUID().hashCode());
            this.notificationManager.notify(this.notificationId, notification);
            PushAutoTrackHelper.onNotify(this.notificationManager, this.notificationId, notification);
        }

        @Override
        public void onProgress(long progress, long total) {
            // Example: progress 512 of total 2048 gives 0.25 × 100 = 25. With total 0 the float
            // division gives infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
            // 0.
            int percent = (int) (progress * 1.0f / total * 100);
            // Only a rise in percent redraws the notification, so there are at most about 100
            // updates. Because lastProgress starts at 0, a 0% report never redraws.
            if (this.lastProgress < percent) {
                this.lastProgress = percent;
                this.builder.setProgress(100, percent, false);
                Notification notification = this.builder.build();
                this.notificationManager.notify(this.notificationId, notification);
                PushAutoTrackHelper.onNotify(this.notificationManager, this.notificationId, notification);
            }
        }

        @Override
        public void onFileReady(File file) {
            this.notificationManager.cancel(this.notificationId);
            // This goes through getBuilder because the bare name builder here means the Notifier's
            // notification builder.
            DownloadNotifier.getBuilder(DownloadNotifier.this).getInstallDialog().onComplete(ActivityUtils.getTopActivity());
        }

        @Override
        public void onStart() {
            // Reposts with whatever progress the builder already holds under the same id, so a
            // restart replaces the existing notification instead of adding one.
            Notification notification = this.builder.build();
            this.notificationManager.notify(this.notificationId, notification);
            PushAutoTrackHelper.onNotify(this.notificationManager, this.notificationId, notification);
        }

        @Override
        public void onError(Throwable th) {
            this.notificationManager.cancel(this.notificationId);
        }
    }
}
