/*
 * Supplies a SurfaceRenderView, built from the given Context, wherever a PlayerFactory is asked to
 * create its renderer.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.SurfaceRenderView;

public class SurfaceRenderFactory extends PlayerFactory {

    public static SurfaceRenderFactory create() {
        return new SurfaceRenderFactory();
    }

    @Override
    public AdRenderer createPlayer(Context context) {
        return new SurfaceRenderView(context);
    }
}
