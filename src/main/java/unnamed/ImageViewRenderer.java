/*
 * Shows the first URL of a native ad's getImageList2() in the ImageView passed to the constructor,
 * through Universal Image Loader with the options from CacheManager2. Nothing is loaded when the
 * view is null or the list is null or empty.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ImageView;

import java.util.List;

public class ImageViewRenderer extends AspectRatioHolder {

    private ImageView imageView;

    public ImageViewRenderer(ImageView iv) {
        this.imageView = iv;

    }

    @Override
    public void onStateChanged(BaseNativeAd<?> nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        if (imageView != null) {
            List<String> imageList2 = nativeAd.getImageList2();
            if (imageList2 != null && !imageList2.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageList2.get(0), imageView, CacheManager2.getOptions());
            }
        }
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time is printed only above this threshold; the image request is unaffected
        // either way.
        if (costTimeMillis > 1715329322811L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
