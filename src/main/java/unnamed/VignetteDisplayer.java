/*
 * Displays loaded images as rounded drawables darkened toward the edges by a radial vignette.
 * display wraps the bitmap in a VignetteDrawable with the inherited corner radius and margin, and
 * the drawable rebuilds its combined shader each time its bounds change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class VignetteDisplayer extends RoundedBitmapDisplayer {

    public VignetteDisplayer(int roundPixel, int margin) {
        super(roundPixel, margin);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Targets that do not wrap an ImageView are rejected with an exception.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new VignetteDrawable(bitmap, this.cornerRadius, this.margin));
    }

    public static class VignetteDrawable extends RoundedDrawable {
        public VignetteDrawable(Bitmap bitmap, int roundPixel, int margin) {
            super(bitmap, roundPixel, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            // Read after the superclass call so the centre reflects the new bounds.
            float x = drawRect.centerX();
            float y = drawRect.centerY();

            // Stops keep the gradient transparent up to 70% of the radius, then fade to
            // half-opaque black at the edge; CLAMP keeps everything beyond the radius at that edge
            // colour.
            RadialGradient eclipseGradient = new RadialGradient(x, y * 1F / 0.7F, x * 1.3F,
                    new int[]{0, 0, 0x7F000000},
                    new float[]{0, 0.7F, 1},
                    Shader.TileMode.CLAMP);

            Matrix gradientMatrix = new Matrix();
            // Scaling y by 0.7 flattens the circle into an ellipse and pulls the centre y/0.7 back
            // to y; with drawRect centred at (100, 70) the centre is (100, 100) before scaling and
            // (100, 70) after, with radii 130 across and 91 down.
            gradientMatrix.setScale(1F, 0.7F);

            eclipseGradient.setLocalMatrix(gradientMatrix);

            // The vignette is drawn over the inherited bitmap shader with SRC_OVER, so the image
            // shows through where the gradient is transparent.
            paint.setShader(new ComposeShader(shader, eclipseGradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
