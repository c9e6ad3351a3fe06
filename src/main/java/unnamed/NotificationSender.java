/*
 * Puts the FileDownloader service into the foreground with the given notification. It returns true
 * when the service was already connected and this was done at once; otherwise it binds the
 * service, defers startForeground to the bind callback and returns false.
 */
package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

public class NotificationSender {

    public boolean sendNotification(int notificationId, Notification notification) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(notificationId, notification);
            return true;
        } else {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    FileDownloader.getImpl().startForeground(notificationId, notification);
                }
            });

            return false;
        }
    }
}
