/*
 * Captures what one image load needs: the URI, memory and disk cache keys, target size, scale
 * types, downloader, downloader extra data and the EXIF flag. Several of these are read from a
 * DisplayImageOptions once at construction. The decoding options are copied field by field into a
 * new BitmapFactory.Options, so setting fields on this request's copy does not change the Options
 * object held by the display options.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * @desc ：请求Bitmap的详细信息
 */
public class ImageRequestSpec {
    private final String uri;
    private final String memoryCacheKey;
    private final String diskCacheKey;
    private final OrientedSize targetSize;
    private final ImageScaleType scaleType;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object extraData;
    private final boolean considerExif;

    private final BitmapFactory.Options decodingOptions;

    /**
     * options must be non-null, because the scale type, downloader extra, EXIF flag and decoding
     * options are all read from it here and are not tracked afterwards.
     */
    public ImageRequestSpec(String uri, String memoryCacheKey, String diskCacheKey,
                            OrientedSize targetSize, ViewScaleType viewScaleType, ImageDownloader downloader, DisplayImageOptions options) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.targetSize = targetSize;
        this.scaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraData = options.getExtraForDownloader();
        this.considerExif = options.isConsiderExifParams();

        // A fresh Options instance keeps per-request changes, such as inSampleSize, away from the
        // Options object returned by options.getDecodingOptions().
        decodingOptions = new BitmapFactory.Options();
        copyOptions(options.getDecodingOptions(), decodingOptions);
    }

    /**
     * Primitive fields are copied by value, while inTempStorage and, on API 11 and above, inBitmap
     * are references. Both Options objects therefore point at the same buffer and the same bitmap.
     */
    private void copyOptions(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inDensity = src.inDensity;
        dst.inDither = src.inDither;
        dst.inInputShareable = src.inInputShareable;
        dst.inJustDecodeBounds = src.inJustDecodeBounds;
        dst.inPreferredConfig = src.inPreferredConfig;
        dst.inPurgeable = src.inPurgeable;
        dst.inSampleSize = src.inSampleSize;
        dst.inScaled = src.inScaled;
        dst.inScreenDensity = src.inScreenDensity;
        dst.inTargetDensity = src.inTargetDensity;
        dst.inTempStorage = src.inTempStorage;

        // Fields added in later API levels are copied only when the running SDK has them. Each
        // copy sits in its own @TargetApi method so that older devices never execute it.
        if (Build.VERSION.SDK_INT >= 10) copyApi10Fields(src, dst);
        if (Build.VERSION.SDK_INT >= 11) copyApi11Fields(src, dst);
    }

    @TargetApi(10)
    private void copyApi10Fields(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inPreferQualityOverSpeed = src.inPreferQualityOverSpeed;
    }

    @TargetApi(11)
    private void copyApi11Fields(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inBitmap = src.inBitmap;
        dst.inMutable = src.inMutable;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public boolean isConsiderExif() {
        return considerExif;
    }

    public String getUri() {
        return uri;
    }

    public OrientedSize getTargetSize() {
        return targetSize;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public Object getExtraData() {
        return extraData;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public ImageScaleType getScaleType() {
        return scaleType;
    }

    public String getDiskCacheKey() {
        return diskCacheKey;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }
}
