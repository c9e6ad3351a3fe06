/*
 * Computes bitmap decode sample sizes and display scale factors, bounded by a maximum side read
 * once from the GL texture limit and never below MAX_BITMAP_SIZE. computeSampleSize derives an
 * integer divisor per ViewScaleType, then adjustSampleSize raises it until the decoded size fits
 * that bound.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class ImageSizeUtils {
    private static final int MAX_BITMAP_SIZE = 2048;
    private static OrientedSize maxImageSize;

    private ImageSizeUtils() {
    }

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int maxBitmapDimension = Math.max(maxTextureSize[0], MAX_BITMAP_SIZE);
        maxImageSize = new OrientedSize(maxBitmapDimension, maxBitmapDimension);
    }

    public static int computeMaxSampleSize(OrientedSize imageSize) {
        int width = imageSize.getWidth();
        int height = imageSize.getHeight();
        int maxWidth = maxImageSize.getWidth();
        int maxHeight = maxImageSize.getHeight();
        // Ceiling division per side, keeping the larger: 5000x3000 against a 2048 bound gives
        // ceil(2.44)=3 and ceil(1.46)=2, so 3.
        return Math.max((int) Math.ceil((float) width / (float) maxWidth), (int) Math.ceil((float) height / (float) maxHeight));
    }

    public static float computeScale(OrientedSize imageSize, OrientedSize finalSize, ViewScaleType scaleType, boolean powerOf2Scale) {
        int width = imageSize.getWidth();
        int height = imageSize.getHeight();
        int targetWidth = finalSize.getWidth();
        int targetHeight = finalSize.getHeight();
        float scaleW = (float) width / (float) targetWidth;
        float scaleH = (float) height / (float) targetHeight;
        // FIT_INSIDE keeps the side with the larger ratio and CROP the smaller, deriving the other
        // side from it. For 1000x500 into 200x200, FIT_INSIDE gives 200x100 and returns 0.2, while
        // CROP gives 400x200 and returns 0.4.
        if ((scaleType == ViewScaleType.FIT_INSIDE && scaleW >= scaleH) || (scaleType == ViewScaleType.CROP && scaleW < scaleH)) {
            targetHeight = (int) ((float) height / scaleW);
        } else {
            targetWidth = (int) ((float) width / scaleH);
        }
        // Returns 1 unless both sides shrink, or, in power-of-2 mode, when either side already
        // equals its target.
        return (!powerOf2Scale && targetWidth < width && targetHeight < height) || (powerOf2Scale && targetWidth != width && targetHeight != height) ? ((float) targetWidth) / ((float) width) : 1.0f;
    }

    public static int computeSampleSize(OrientedSize imageSize, OrientedSize targetSize, ViewScaleType scaleType, boolean powerOf2Scale) {
        int width = imageSize.getWidth();
        int height = imageSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();
        int scale = 1;

        switch (scaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    int halfWidth = width / 2;
                    int halfHeight = height / 2;
                    // Starting from half sizes, 4000x3000 into 300x300 doubles to 8, where 250 and
                    // 187 are both within target; CROP's && instead stops once either side is.
                    while (halfWidth / scale > targetWidth || halfHeight / scale > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    // Integer division, so target sides must be positive: 4000x3000 into 300x300
                    // gives max(13, 10) = 13, while CROP's min gives 10.
                    scale = Math.max(width / targetWidth, height / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    int halfWidth = width / 2;
                    int halfHeight = height / 2;
                    while (halfWidth / scale > targetWidth && halfHeight / scale > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(width / targetWidth, height / targetHeight);
                }
                break;
        }

        // A target larger than the image divides to 0, and a scale type outside the switch leaves
        // 1, so the result is at least 1.
        if (scale < 1) {
            scale = 1;
        }
        scale = adjustSampleSize(width, height, scale, powerOf2Scale);
        return scale;
    }

    /**
     * Each side falls back separately: a view reporting 0x300 with a 480x800 default gives
     * 480x300.
     */
    public static OrientedSize getTargetSize(ImageAware imageAware, OrientedSize default_image_max_size) {
        int width = imageAware.getWidth();
        if (width <= 0) {
            width = default_image_max_size.getWidth();
        }

        int height = imageAware.getHeight();
        if (height <= 0) {
            height = default_image_max_size.getHeight();
        }

        return new OrientedSize(width, height);
    }

    private static int adjustSampleSize(int width, int height, int sampleSize, boolean powerOf2Scale) {
        int maxWidth = maxImageSize.getWidth();
        int maxHeight = maxImageSize.getHeight();
        // Steps by 1 or doubles: from 1, 10000x1000 against a 2048 bound ends at 5 (2000 wide) or
        // at 8 (1250 wide).
        while (width / sampleSize > maxWidth || height / sampleSize > maxHeight) {
            if (powerOf2Scale) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }
}
