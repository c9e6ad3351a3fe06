/*
 * Shows the video on a SurfaceView. The player bound through bindAdData gets the holder once the
 * surface is created. onMeasure asks a VideoSizeMeasurer for the size, based on the latest video
 * size and scale type. It offers no cover bitmap and has nothing to release.
 */
package xyz.doikki.videoplayer.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.AdRenderer;
import unnamed.MediaPlayerBase;
import unnamed.VideoSizeMeasurer;

/** Draws the player's video on a SurfaceView, sized by the video's size and the scale type. */
public class SurfaceRenderView extends SurfaceView implements AdRenderer, SurfaceHolder.Callback {
    private final VideoSizeMeasurer measurer = new VideoSizeMeasurer();
    private MediaPlayerBase player;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void bindAdData(@NonNull MediaPlayerBase player) {
        this.player = player;
    }

    @Override
    public void setSize(int width, int height) {
        // A zero or negative size keeps the last video size; a real size triggers a new layout.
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

    /** A SurfaceView's pixels cannot be read back. */
    @Override
    public Bitmap getCoverBitmap() {
        return null;
    }

    @Override
    public void release() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure returns the width first and the height second.
        int[] size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // MyVideoView binds the player before adding this view, so the player is there to receive
        // the surface when it is created.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
