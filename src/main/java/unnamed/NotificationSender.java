package unnamed;

import android.app.Notification;

public class NotificationSender {

    public boolean sendNotification(int notificationId, Notification notification) {
        if (NotificationHelper.getInstance().isReady()) {
            NotificationHelper.getInstance().showNotification(notificationId, notification);
            return true;
        } else {
            NotificationHelper.getInstance().runWhenReady(new Runnable() {
                @Override
                public void run() {
                    NotificationHelper.getInstance().showNotification(notificationId, notification);
                }
            });

            return false;
        }
    }
}
