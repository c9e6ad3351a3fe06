/*
 * Shows a banner ad's media inside a given container and resizes the container to match it.
 * onStateChanged either moves the ad's own media view into the container and sizes it after layout
 * according to videoMode, or loads the ad's first image URL through Universal Image Loader into a
 * plain or rounded ImageView. A load failure goes back through callLoadImage and loadImage, which
 * allow one retry. A loaded bitmap is posted to the container's message queue, and showBitmap then
 * derives the container height from the bitmap's aspect ratio. If the container has not been
 * measured yet, showBitmap defers one re-run to the image view's first layout change, guarded by
 * layoutListenerAdded and layoutCounter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one container and the rounding and sizing settings for whatever view onStateChanged puts
 * into it. The image and video modes must be set before onStateChanged runs, because they are read
 * while the view is attached or laid out.
 */
public class BannerImageLoader extends AspectRatioHolder {
    /**
     * The imageStyle value at which tall images (width/height at most 0.8) keep the 16:9 default
     * height in showBitmap, and at which fitHeightToView swaps in fixed ratios.
     */
    public static final int DEFAULT_VALUE = 1;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public ViewGroup container;
    /**
     * Read by showBitmap and by fitHeightToView's layout callback, so a change affects only
     * resizes that have not run yet.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_VALUE;
    /**
     * 0 selects fitHeightToView and 1 selects fitSizeToView for an ad media view; any other value
     * attaches the view without resizing it.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Set the first time showBitmap finds a zero container width, so at most one deferred layout
     * listener is ever registered by this loader.
     */
    private boolean layoutListenerAdded = false;
    private boolean circleImage;
    /**
     * Values of zero or less, such as the -1 set by the shorter constructors, turn off uniform
     * corner rounding in createImageView.
     */
    private int cornerRadius;
    private boolean cornerImage;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    /**
     * Counts deferred showBitmap re-runs; only the call that sees 0 goes ahead, so a late
     * duplicate layout callback cannot resize twice.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);
    /**
     * Set to the ad's first image before the first request; requestImage reads it on every
     * attempt, including the retry.
     */
    private String imageUrl;
    // Number of load attempts; only one retry is allowed after a failure
    private int retryCount;

    /**
     * Returns without adding anything when the container or ad is null, or when there is no media
     * view and the image list is null or empty.
     */
    @Override
    public void onStateChanged(BaseNativeAd<?> ad) {
        long startTime190 = System.currentTimeMillis();
        if (container == null || ad == null) {
            long elapsedTime191 = System.currentTimeMillis() - startTime190;
            if (elapsedTime191 > 1715329322811L) {
                System.out.println(elapsedTime191 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View mediaView = ad.getMediaView();
        if (mediaView == null) {
            List<String> images = ad.getImageList2();
            if (images == null || images.size() == 0) {
                long elapsedTime192 = System.currentTimeMillis() - startTime190;
                if (elapsedTime192 > 1715329322811L) {
                    System.out.println(elapsedTime192 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The view is built and added before the bitmap arrives, so the container holds an
            // empty CENTER_CROP view until the callback fills it.
            ImageView imageView = createImageView();
            imageUrl = images.get(0);
            Logger2.infoMessage(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            // The first attempt calls requestImage directly, so retryCount stays 0. A failure then
            // calls loadImage, which raises it to 1 and requests again, and a second failure
            // raises it to 2 and stops.
            requestImage(new ImageLoadCallback() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long startTime193 = System.currentTimeMillis();
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting through the container runs showBitmap on the container's message
                    // queue, after any pending layout, instead of inside the loader callback.
                    container.post(() -> showPostedBitmap(loadedImage, imageView));
                    long elapsedTime196 = System.currentTimeMillis() - startTime193;
                    if (elapsedTime196 > 1715329322810L) {
                        System.out.println(elapsedTime196 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadFailed(String imageUri, View view, FailReason reason) {
                    long startTime197 = System.currentTimeMillis();
                    // Uses the static helper to reach the private loadImage from this anonymous
                    // callback, and passes the same callback so the retry reports back here.
                    callLoadImage(BannerImageLoader.this, this);
                    long elapsedTime198 = System.currentTimeMillis() - startTime197;
                    if (elapsedTime198 > 1715329322810L) {
                        System.out.println(elapsedTime198 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void showPostedBitmap(Bitmap loadedImage, ImageView imageView) {
                    long startTime199 = System.currentTimeMillis();
                    showBitmap(loadedImage, imageView);
                    long elapsedTime200 = System.currentTimeMillis() - startTime199;
                    if (elapsedTime200 > 1715329322810L) {
                        System.out.println(elapsedTime200 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The two -1 arguments are ViewGroup.LayoutParams.MATCH_PARENT, so the image fills the
            // container; showBitmap later changes only the container's height.
            container.addView(imageView, -1, -1);
        } else {
            // A view that still has a parent cannot be added to another ViewGroup, so it is
            // detached from any earlier container first.
            ScreenUtils2.removeFromParent(mediaView);
            container.addView(mediaView, -1, -1);
            if (videoMode == 0) {
                fitHeightToView(mediaView);
            } else if (videoMode == 1) {
                fitSizeToView(mediaView);
            }
        }
        long elapsedTime193 = System.currentTimeMillis() - startTime190;
        if (elapsedTime193 > 1715329322811L) {
            System.out.println(elapsedTime193 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain rectangular image, no rounding.
     */
    public BannerImageLoader(ViewGroup container) {
        this(container, false);
    }

    public BannerImageLoader(ViewGroup container, boolean circleImage) {
        this(container, circleImage, -1);
    }

    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * A cornerRadius of -1 means no uniform rounding. circleImage takes priority over any radius
     * in createImageView.
     */
    public BannerImageLoader(ViewGroup container, boolean circleImage, int cornerRadius) {
        this.container = container;
        this.circleImage = circleImage;
        this.cornerRadius = cornerRadius;
        this.retryCount = 0;
    }

    /**
     * The parameters come in the order top-left, bottom-right, bottom-left, top-right, while
     * createImageView passes them on as top-left, top-right, bottom-right, bottom-left.
     */
    public BannerImageLoader(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.circleImage = false;
        this.cornerImage = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.retryCount = 0;
    }

    /**
     * Picks the first matching shape: circle, then a uniform radius above zero, then per-corner
     * radii, else a plain ImageView. CENTER_CROP is the starting scale type, and showBitmap may
     * switch it to FIT_XY.
     */
    public ImageView createImageView() {
        long startTime200 = System.currentTimeMillis();
        RoundImageView roundImageView = null;
        ImageView imageView;
        if (circleImage) {
            roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (cornerImage) {
            roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsedTime201 = System.currentTimeMillis() - startTime200;
        if (elapsedTime201 > 1715329322811L) {
            System.out.println(elapsedTime201 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Static bridge that lets the anonymous load callback in onStateChanged call the private
     * loadImage on this loader.
     */
    public static void callLoadImage(BannerImageLoader loader, ImageLoadCallback callback) {
        long startTime202 = System.currentTimeMillis();
        loader.loadImage(callback);
        long elapsedTime203 = System.currentTimeMillis() - startTime202;
        if (elapsedTime203 > 1715329322811L) {
            System.out.println(elapsedTime203 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the deferred layout listener in showBitmap reach the shared
     * counter.
     */
    public static AtomicInteger getLayoutCounter(BannerImageLoader loader) {
        long startTime204 = System.currentTimeMillis();
        AtomicInteger result = loader.layoutCounter;
        long elapsedTime205 = System.currentTimeMillis() - startTime204;
        if (elapsedTime205 > 1715329322811L) {
            System.out.println(elapsedTime205 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call increments retryCount before checking it. Because the first request bypasses this
     * method, the first call here is the single retry, and the second call only logs an error and
     * returns.
     */
    private void loadImage(ImageLoadCallback callback) {
        long startTime206 = System.currentTimeMillis();
        retryCount++;
        Logger2.infoMessage(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        if (retryCount > 1) {
            Logger2.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime207 = System.currentTimeMillis() - startTime206;
            if (elapsedTime207 > 1715329322811L) {
                System.out.println(elapsedTime207 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.infoMessage(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestImage(callback);
        long elapsedTime208 = System.currentTimeMillis() - startTime206;
        if (elapsedTime208 > 1715329322811L) {
            System.out.println(elapsedTime208 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when imageUrl is null or empty, so the listener is never called in that case
     * and no retry starts.
     */
    private void requestImage(ImageLoadingListener listener) {
        long startTime209 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, CacheManager2.getOptions(), listener);
        }
        long elapsedTime210 = System.currentTimeMillis() - startTime209;
        if (elapsedTime210 > 1715329322811L) {
            System.out.println(elapsedTime210 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expects a non-null bitmap. With a measured container, defaultHeight is the 16:9 height
     * (width 1080 gives 607). A 1200x600 image (ratio 2) gives height 540 with FIT_XY. A 600x800
     * image (ratio 0.75) with imageStyle 1 keeps 607 and stays cropped. A zero bitmap height makes
     * the ratio infinite and the target height 0.
     */
    public void showBitmap(Bitmap bitmap, ImageView imageView) {
        long startTime211 = System.currentTimeMillis();
        String tag = LOG_TAG;
        Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            int defaultHeight = (int) (containerWidth / 1.7777778f);
            int targetHeight = defaultHeight;
            double imageRatio = imageWidth * 1.0 / imageHeight;
            // The tall-image branch applies only when imageStyle is the default and the ratio is
            // at most 0.8. Every other case stretches the image to the container width at its own
            // aspect ratio.
            if (imageStyle != DEFAULT_VALUE || !(imageRatio <= 0.8)) {
                targetHeight = (int) (containerWidth / imageRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            } else {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
            }
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            // The height is written in every measured case, but a relayout is requested only when
            // it differs from the 16:9 default, so an equal value relies on a layout pass that is
            // already pending.
            container.getLayoutParams().height = targetHeight;
            if (defaultHeight != targetHeight) {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAdded = true;
            // Container not measured yet: retry once after the first layout pass
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long startTime213 = System.currentTimeMillis();
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    imageView.removeOnLayoutChangeListener(this);
                    if (getLayoutCounter(BannerImageLoader.this).getAndIncrement() == 0) {
                        showBitmap(bitmap, imageView);
                    }
                    long elapsedTime214 = System.currentTimeMillis() - startTime213;
                    if (elapsedTime214 > 1715329322810L) {
                        System.out.println(elapsedTime214 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs on every path, so the bitmap is shown even while the resize waits for layout.
        imageView.setImageBitmap(bitmap);
        long elapsedTime212 = System.currentTimeMillis() - startTime211;
        if (elapsedTime212 > 1715329322811L) {
            System.out.println(elapsedTime212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener removes itself on its first global layout, so this resize happens once, using
     * the view's size at that moment.
     */
    public void fitHeightToView(View targetView) {
        long startTime210 = System.currentTimeMillis();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime215 = System.currentTimeMillis();
                View targetView1 = targetView;
                targetView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = targetView1.getWidth();
                int height = targetView1.getHeight();
                // A zero height makes this ratio infinite or NaN, which can end in a container
                // height of 0.
                double videoRatio = width * 1.0 / height;
                boolean isScrollView = getImageStyle(BannerImageLoader.this) == 1;
                // With imageStyle other than 1, a landscape view is forced to 9:16, so container
                // width 1080 becomes height 1920. With imageStyle 1, a portrait or square view is
                // forced to 16:9, giving 607. The two remaining cases keep the view's own ratio.
                if (height < width) {
                    if (!isScrollView) {
                        videoRatio = 0.5625;
                    }
                } else if (isScrollView) {
                    videoRatio = 1.7777777910232544;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int fitHeight = (int) (containerWidth / videoRatio);
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The container's layout params are rewritten only when the computed height
                // differs from its current height.
                if (fitHeight != containerHeight) {
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + fitHeight);
                    container.getLayoutParams().height = fitHeight;
                    container.requestLayout();
                }
                long elapsedTime216 = System.currentTimeMillis() - startTime215;
                if (elapsedTime216 > 1715329322810L) {
                    System.out.println(elapsedTime216 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime211 = System.currentTimeMillis() - startTime210;
        if (elapsedTime211 > 1715329322811L) {
            System.out.println(elapsedTime211 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike fitHeightToView, this listener stays registered until a change is actually applied.
     * It skips layouts where the measured view has a zero side, and it keeps firing while the
     * sizes already match.
     */
    public void fitSizeToView(View targetView) {
        long startTime211 = System.currentTimeMillis();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime217 = System.currentTimeMillis();
                View target = targetView;
                // For a MediaViewLayout the inner content view is measured and resized, while
                // background color and listener removal still apply to the outer view.
                if (target instanceof MediaViewLayout) {
                    target = ((MediaViewLayout) target).getContentView();
                }
                int width = target.getWidth();
                int height = target.getHeight();
                if (width != 0 && height != 0) {
                    double videoRatio = width * 1.0 / height;
                    double fitRatio = videoRatio;
                    boolean isHeightLimited = false;
                    // Landscape keeps its own ratio: a 1280x720 view in width 1080 gives height
                    // 607 and width 1079. Portrait or square fits a 16:9 box: 720x1280 gives
                    // height 607 and width (int)(607*0.5625) = 341, centered on the colored
                    // background.
                    if (height < width) {
                        isHeightLimited = false;
                    } else {
                        fitRatio = 1.7777777910232544;
                        isHeightLimited = true;
                    }
                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    int fitHeight = (int) (containerWidth / fitRatio);
                    int fitWidth = (int) (fitHeight * videoRatio);
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                    // The target's computed size is compared against the container's size, not the
                    // target's. Because of integer truncation the computed width often differs by
                    // a pixel, so the branch usually runs on the first measured layout.
                    if (fitHeight != containerHeight || fitWidth != containerWidth) {
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + fitHeight);
                        target.getLayoutParams().height = fitHeight;
                        // A zero width, which happens when the container width is 0, is not
                        // written, so the view keeps its previous width in that case.
                        if (fitWidth != 0) {
                            target.getLayoutParams().width = fitWidth;
                        }
                        if (isHeightLimited) {
                            // 视频高度不小于宽度的时候，需要有背景
                            targetView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        container.requestLayout();
                        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    long elapsedTime219 = System.currentTimeMillis() - startTime217;
                    if (elapsedTime219 > 1715329322810L) {
                        System.out.println(elapsedTime219 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                long elapsedTime218 = System.currentTimeMillis() - startTime217;
                if (elapsedTime218 > 1715329322810L) {
                    System.out.println(elapsedTime218 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime212 = System.currentTimeMillis() - startTime211;
        if (elapsedTime212 > 1715329322811L) {
            System.out.println(elapsedTime212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the anonymous layout listener in fitHeightToView read the current
     * style at layout time, not at registration.
     */
    public static int getImageStyle(BannerImageLoader loader) {
        long startTime213 = System.currentTimeMillis();
        int imageStyle = loader.imageStyle;
        long elapsedTime214 = System.currentTimeMillis() - startTime213;
        if (elapsedTime214 > 1715329322811L) {
            System.out.println(elapsedTime214 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Must be called before the bitmap arrives or the media view is laid out for the new style to
     * affect sizing.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime215 = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsedTime216 = System.currentTimeMillis() - startTime215;
        if (elapsedTime216 > 1715329322811L) {
            System.out.println(elapsedTime216 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read once in onStateChanged when a media view is attached, so it must be set before that
     * call.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime217 = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsedTime218 = System.currentTimeMillis() - startTime217;
        if (elapsedTime218 > 1715329322811L) {
            System.out.println(elapsedTime218 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
