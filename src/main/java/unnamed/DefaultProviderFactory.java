/*
 * Gives a new AndroidMediaPlayer for each createProvider call; create returns a fresh factory
 * rather than a shared instance.
 */
package unnamed;

import android.content.Context;

/** The players' default factory: the platform's MediaPlayer. */
public class DefaultProviderFactory extends ProviderFactory<AndroidMediaPlayer> {

    public static DefaultProviderFactory create() {
        return new DefaultProviderFactory();
    }

    @Override
    public AndroidMediaPlayer createProvider(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
