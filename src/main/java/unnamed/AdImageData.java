/*
 * Carries an ad's image URLs, action URL and display condition, bound from JSON by fastjson
 * through the JSONField names, and can warm Glide's cache for its three images. startPreload posts
 * preloadImages to ThreadUtils2, which issues one Glide preload for each image URL.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AdImageData {

    @JSONField(name = "erlouImgDispalyCondition")
    public int displayCondition;

    @JSONField(name = "movieImg")
    public String movieImage;

    @JSONField(name = "img")
    public String image;

    @JSONField(name = "action")
    public String actionUrl;

    @JSONField(name = "subImg")
    public String subImage;

    public void startPreload() {
        ThreadUtils2.runOnMainThread(this::preloadImages);
    }

    private void preloadImages() {
        // Immediate priority and the DATA disk strategy store the fetched source bytes, so a later
        // Glide load of the same URL can be served from disk.
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(AppSystemUtils.getApplication()).load(image).apply(options).preload();
        Glide.with(AppSystemUtils.getApplication()).load(subImage).apply(options).preload();
        Glide.with(AppSystemUtils.getApplication()).load(movieImage).apply(options).preload();
    }


    public static class ImageItem extends AdImageBase {
    }
}
