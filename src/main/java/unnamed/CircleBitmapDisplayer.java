/*
 * Shows a loaded bitmap as a circle in an ImageView target, with an optional ring around it.
 * display wraps the bitmap in a CircleDrawable, which paints through a clamped BitmapShader. Each
 * bounds change rescales the shader so the whole bitmap fills the bounds, and recomputes the
 * radius from the shorter side. The border stroke is drawn after the image, so it covers the
 * image's edge.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class CircleBitmapDisplayer implements BitmapDisplayer {
    /**
     * When this is null the drawable gets no border paint, so no ring is drawn whatever the width.
     */
    public final Integer borderColor;
    public final float borderWidth;

    public CircleBitmapDisplayer() {
        this(null);
    }

    public CircleBitmapDisplayer(Integer borderColor) {
        this(borderColor, 0.0F);
    }

    public CircleBitmapDisplayer(Integer borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted. Any other ImageAware, or null, raises
        // IllegalArgumentException and sets no drawable.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        } else {
            imageAware.setImageDrawable(new CircleBitmapDisplayer.CircleDrawable(bitmap, this.borderColor, this.borderWidth));
        }
    }

    public static class CircleDrawable extends Drawable {
        public float radius;
        public final RectF bitmapRect;
        public final RectF drawableRect = new RectF();
        public final BitmapShader bitmapShader;
        public final Paint bitmapPaint;
        public final Paint borderPaint;
        public float borderRadius;
        public final float borderStrokeWidth;

        public CircleDrawable(Bitmap bitmap, Integer color, float strokeWidth) {
            // Integer division happens before the cast, so odd sides round down: a 101x80 bitmap
            // gives radius 40. This holds only until onBoundsChange replaces it.
            this.radius = (float) (Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
            this.bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.bitmapRect = new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            this.bitmapPaint = new Paint();
            this.bitmapPaint.setAntiAlias(true);
            this.bitmapPaint.setShader(this.bitmapShader);
            this.bitmapPaint.setFilterBitmap(true);
            this.bitmapPaint.setDither(true);
            if (color == null) {
                this.borderPaint = null;
            } else {
                this.borderPaint = new Paint();
                this.borderPaint.setStyle(Paint.Style.STROKE);
                this.borderPaint.setColor(color);
                this.borderPaint.setStrokeWidth(strokeWidth);
                this.borderPaint.setAntiAlias(true);
            }

            this.borderStrokeWidth = strokeWidth;
            // A stroke is centred on its path, so moving the path in by half the width keeps the
            // ring inside the circle: radius 50 and width 4 give 48, painting from 46 to 50.
            this.borderRadius = this.radius - strokeWidth / 2.0F;
        }

        @Override
        public void draw(Canvas canvas) {
            // The circle is centred at (radius, radius), so it touches the top and left edges of
            // the drawable's coordinate space.
            canvas.drawCircle(this.radius, this.radius, this.radius, this.bitmapPaint);
            if (this.borderPaint != null) {
                canvas.drawCircle(this.radius, this.radius, this.borderRadius, this.borderPaint);
            }

        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            this.drawableRect.set(0.0F, 0.0F, (float) bounds.width(), (float) bounds.height());
            this.radius = (float) (Math.min(bounds.width(), bounds.height()) / 2);
            this.borderRadius = this.radius - this.borderStrokeWidth / 2.0F;
            Matrix matrix = new Matrix();
            // FILL scales each axis on its own, so a 200x100 bitmap in 100x100 bounds is halved in
            // width only; the aspect ratio is not kept.
            matrix.setRectToRect(this.bitmapRect, this.drawableRect, Matrix.ScaleToFit.FILL);
            this.bitmapShader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter reach only the image paint; the border keeps its own colour.
            this.bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.bitmapPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the area outside the circle is left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
