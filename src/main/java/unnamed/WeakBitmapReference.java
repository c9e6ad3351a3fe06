/*
 * Supplies weak references to the bitmap cache base, so cached bitmaps can be collected once no
 * strong reference remains.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapReference extends ReferenceBitmapCache {

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }
}
