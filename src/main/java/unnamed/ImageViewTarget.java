/*
 * Adapts an ImageView to the image loader's ViewAware target and puts loaded drawables and bitmaps
 * into the view. When the view reports no usable size yet, width and height fall back to the
 * ImageView's maximum width and height, read by reflection, so the loader still gets a decode
 * size. Animated drawables are started once they are set, and the scale type is taken from the
 * live view while it is still referenced.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

import java.lang.reflect.Field;

public class ImageViewTarget extends ViewAware {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public ImageViewTarget(ImageView imageView, boolean isCropAnimation) {
        super(imageView, isCropAnimation);
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(drawable);

        // Setting an AnimationDrawable on the view does not run it; start() begins the frame
        // sequence.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            animation.start();
        }
    }

    @Override
    public void setImageBitmapInto(Bitmap bitmap, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        // A size of zero or less from the parent triggers the fallback. For example, a parent
        // width of 0 with mMaxWidth 300 gives 300, while an unset maximum gives 0.
        if (width <= 0) {
            // If the view has already been released from the reference, the parent's value is
            // returned unchanged.
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null)
                width = readMaxDimension(imageView, "mMaxWidth");
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null)
                height = readMaxDimension(imageView, "mMaxHeight");
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        // Once the view is gone, the parent's scale type is used instead.
        return super.getScaleType();
    }

    /**
     * Reads an int field declared on ImageView itself by name and returns 0 when the field cannot
     * be read. Errors are logged rather than thrown, so a size lookup never fails the caller.
     */
    private static int readMaxDimension(Object object, String fieldName) {
        int value = 0;
        try {
            Field maxFieldValue = ImageView.class.getDeclaredField(fieldName);
            maxFieldValue.setAccessible(true);
            int fieldValue = (Integer) maxFieldValue.get(object);
            // Only values strictly between 0 and Integer.MAX_VALUE count; Integer.MAX_VALUE is
            // treated as no limit and yields 0.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            Logger3.logError(e);
        }
        return value;
    }
}
