/*
 * Loads an image with Glide as a bitmap for a custom notification's RemoteViews and posts the
 * notification once loading ends. Both outcomes post: success first sets the bitmap on the given
 * image view, and failure posts the notification without it. Each post goes through the
 * NotificationManager and is also passed to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 加载通知图片, 放入自定义通知后再发出 (图片加载失败时不带图发出)
 */
public class ImageLoadTask implements Runnable {

    private final NotificationHelper helper;
    private final Context context;
    private final String imageUri;
    private final NotificationManager manager;
    private final int id;
    private final Notification notification;
    private final RemoteViews views;
    private final int imageViewId;

    public ImageLoadTask(NotificationHelper helper, Context context, String imageUri, NotificationManager manager,
                         int id, Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUri = imageUri;
        this.manager = manager;
        this.id = id;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // The application context ties the request to the application's lifecycle, not to an
        // activity; run only starts the load, and the post happens later in a Glide callback.
        Glide.with(context.getApplicationContext()).asBitmap().load(imageUri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is set before post, so the update is in place when the notification
                // is sent.
                views.setImageViewBitmap(imageViewId, resource);
                post();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                post();
            }

            // Nothing to release: the bitmap was handed to the RemoteViews, not kept by this
            // target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void post() {
        // With no manager nothing is posted, and tracking is skipped too.
        if (manager != null) {
            manager.notify(id, notification);
            // Tracking gets the same id and notification that were just posted.
            PushAutoTrackHelper.onNotify(manager, id, notification);
        }
    }
}
