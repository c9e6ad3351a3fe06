/*
 * Callback contract for image-load events: started, completed with the decoded bitmap, failed with
 * a reason, or cancelled, each given the image URI and target view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadingListener extends com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    void onLoadingCancelled(String imageUri, View view);
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
    void onLoadingFailed(String imageUri, View view, FailReason failReason);
    void onLoadingStarted(String imageUri, View view);
}
