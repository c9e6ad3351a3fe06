/*
 * Turns the loader callbacks into one abstract failure method.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * An ImageLoadingListener for callers that want the result and the failure only (onLoadFailed).
 */
public abstract class ImageLoadCallback implements ImageLoadingListener {

    /**
     * The one method a subclass must write; onLoadingFailed forwards to it with the same
     * arguments.
     */
    public abstract void onLoadFailed(String imageUri, View view, FailReason reason);

    /**
     * Start and cancel are ignored; any other ImageLoadingListener method stays abstract for
     * subclasses.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onLoadFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
