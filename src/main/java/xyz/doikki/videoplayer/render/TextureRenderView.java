/*
 * Shows the video on a TextureView, keeping one SurfaceTexture and a Surface over it for the
 * view's life. Whichever comes second, binding or texture availability, connects the player to the
 * Surface through setSurface. The size comes from VideoSizeMeasurer, and the cover bitmap is the
 * texture's current frame.
 */
package xyz.doikki.videoplayer.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.AdRenderer;
import unnamed.MediaPlayerBase;
import unnamed.VideoSizeMeasurer;

/** Draws the player's video on a TextureView, sized by the video's size and the scale type. */
public class TextureRenderView extends TextureView implements AdRenderer, TextureView.SurfaceTextureListener {
    private final VideoSizeMeasurer measurer = new VideoSizeMeasurer();
    private MediaPlayerBase player;
    /**
     * Kept across detach and reattach so that the player's Surface stays valid.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void bindAdData(@NonNull MediaPlayerBase player) {
        this.player = player;
        // If the texture arrived first, the player gets the existing Surface now.
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setSize(int width, int height) {
        if (width > 0 && height > 0) {
            measurer.setVideoSize(width, height);
            requestLayout();
        }
    }

    /** The scale type (VideoSizeMeasurer's screen scale). */
    @Override
    public void setBackgroundRes(int scaleType) {
        measurer.setScreenScale(scaleType);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Bitmap getCoverBitmap() {
        return getBitmap();
    }

    @Override
    public void release() {
        // MyVideoView.release calls this after removing the view.
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        // On reattach the platform offers a new texture; putting the kept texture back keeps the
        // existing Surface, and with it the player's output, working.
        if (surfaceTexture != null) {
            setSurfaceTexture(surfaceTexture);
            return;
        }
        surfaceTexture = texture;
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    /**
     * Returning false tells the TextureView not to release the texture itself; release() here does
     * that.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // kept for the next time the view is attached
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
