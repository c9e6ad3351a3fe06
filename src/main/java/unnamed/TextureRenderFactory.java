/*
 * Plugs TextureRenderView into PlayerFactory: createPlayer returns a fresh view bound to the given
 * context.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;

public class TextureRenderFactory extends PlayerFactory {
    /**
     * Builds a new factory on every call; none is cached.
     */
    public static TextureRenderFactory create() {
        return new TextureRenderFactory();
    }

    @Override
    public AdRenderer createPlayer(Context context) {
        return new TextureRenderView(context);
    }
}
