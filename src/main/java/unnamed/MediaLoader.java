/*
 * Loads remote images and Lottie animations into views, choosing the loader from the suffix of the
 * lower-cased URL. Lottie handles the zip and JSON suffixes, and Glide handles everything else,
 * caching source data on disk for the animated-image suffix. Several entry points return at once
 * on an empty URL or a null view. The rest delegate to one of two workers:
 * setAnimationFromUrlWithListeners for Lottie and loadImageResized for Glide. The three suffix
 * constants are the only shared state and are fixed when the class loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    /**
     * Each suffix is matched with endsWith against the URL after toLowerCase. Mixed-case URLs
     * still match, but a suffix containing upper-case letters would never match.
     */
    private static final String animatedImageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lottieZipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lottieJsonSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Warms caches without drawing anything. A zip-suffix URL is fetched into Lottie's composition
     * cache through the application context, and any other URL goes to Glide's preload. The
     * LottieAnimationView is only checked for null.
     */
    public static void preloadMedia(Context context, LottieAnimationView lottieAnimationView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || lottieAnimationView == null) {
            return;
        }
        if (imageUrl.toLowerCase().endsWith(lottieZipSuffix)) {
            LottieCompositionFactory.fromUrl(AppSystemUtils.getApplication(), imageUrl);
        } else {
            Glide.with(context).load(imageUrl).preload();
        }
    }

    /**
     * Downloads the URL inside the task posted through ThreadUtils2.postOrdered and picks a Lottie
     * source from the response Content-Type. One decoded type streams the body as a zip into
     * fromZipStream, and the other hands the URL back to the view to fetch. A response with an
     * error stream, or any code other than 200, ends the task without touching the view.
     */
    private static void fetchAnimationFromUrl(final LottieAnimationView contentImage, final String imageUrl) {
        ThreadUtils2.postOrdered(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) (new URL(imageUrl)).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    if (connection.getErrorStream() != null) {
                        return;
                    }
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 200) {
                        return;
                    }
                    String contentType = connection.getContentType();
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        InputStream inputStream = connection.getInputStream();
                        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // A null cache key keeps this composition out of Lottie's cache. The
                        // streams and connection stay open until the composition arrives and are
                        // closed in onResult.
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition lottieComposition) {
                                contentImage.setComposition(lottieComposition);
                                // -1 is Lottie's infinite repeat count, so the animation loops
                                // until it is stopped.
                                contentImage.setRepeatCount(-1);
                                contentImage.playAnimation();
                                try {
                                    zipInputStream.close();
                                    inputStream.close();
                                    connection.disconnect();
                                } catch (IOException exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // This branch reads nothing from the open connection. The view downloads
                        // the URL again itself, and the connection is then closed.
                        contentImage.setAnimationFromUrl(imageUrl);
                        contentImage.setRepeatCount(-1);
                        contentImage.playAnimation();
                        connection.disconnect();
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts an asynchronous Lottie fetch through the application context so that a later load of
     * the same URL can hit its cache. The returned task is dropped.
     */
    public static void preloadLocalAnimation(String url) {
        LottieCompositionFactory.fromUrl(AppSystemUtils.getApplication(), url);
    }

    /**
     * A non-empty url always goes to Lottie, and fallbackUrl is then ignored even if the Lottie
     * load fails. Only an empty or null url makes Glide load fallbackUrl into the view, as a plain
     * ImageView at IMMEDIATE priority. callback may be null. If the view is null on the Lottie
     * path, the worker returns silently and callback never fires.
     */
    public static void loadAnimation(final LottieAnimationView view, final String url, final String fallbackUrl, final ResultCallback9 callback) {
        if (!TextUtils.isEmpty(url)) {
            setAnimationFromUrlWithListeners(view, url, composition -> {
                if (callback != null) {
                    callback.success();
                }

            }, throwable -> {
                if (callback != null) {
                    callback.error();
                }
            });
        } else {
            Glide.with(view.getContext()).load(fallbackUrl).priority(Priority.IMMEDIATE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    // Returning false lets Glide still set the drawable, or the error handling, on
                    // the view after the callback has run.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    return false;
                }
            }).into(view);
        }
    }

    /**
     * Nothing happens on an empty URL or a null view, and neither listener is ever called then.
     * setFailureListener replaces any earlier failure listener, while the loaded listener is added
     * to a list. Repeated calls on a reused view therefore accumulate loaded listeners.
     */
    public static void setAnimationFromUrlWithListeners(LottieAnimationView lottieAnimationView, String imageUrl, LottieOnCompositionLoadedListener listener, LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(imageUrl) || lottieAnimationView == null) {
            return;
        }
        lottieAnimationView.setAnimationFromUrl(imageUrl);
        if (failureListener != null) {
            lottieAnimationView.setFailureListener(failureListener);
        }

        if (listener != null) {
            lottieAnimationView.addLottieOnCompositionLoadedListener(listener);
        }
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.playAnimation();
    }

    public static void loadImageWithError(Context context, ImageView imageView, String imageUrl, int errorResId) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            return;
        }
        // The animated-image suffix gets DiskCacheStrategy.DATA, which keeps the downloaded source
        // bytes on disk, and no error image. Every other URL shows errorResId both when loading
        // fails and when the model is null.
        if (imageUrl.toLowerCase().endsWith(animatedImageSuffix)) {
            RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
            .load(imageUrl)
            .apply(options)
            .into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
            .error(errorResId)
            .fallback(errorResId);
            Glide.with(context)
            .load(imageUrl)
            .apply(options)
            .into(imageView);
        }
    }

    /**
     * Same as loadAnimation with no callback.
     */
    public static void loadAnimationWithFallback(final LottieAnimationView view, final String url, final String fallbackUrl) {
        loadAnimation(view, url, fallbackUrl, null);
    }

    public static void loadCachedComposition(LottieAnimationView view, String cacheKey) {
        try {
            // fromUrlSync uses cacheKey as the URL and blocks the calling thread until the fetch
            // finishes or fails. Any exception thrown in this block is caught and printed.
            LottieComposition jsonComposition = LottieCompositionFactory.fromUrlSync(AppSystemUtils.getApplication(), cacheKey).getValue();
            view.setComposition(jsonComposition);
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAnimationFromUrl(LottieAnimationView view, String url) {
        setAnimationFromUrlWithListeners(view, url, null, null);
    }

    /**
     * A size override is applied only when both width and height are positive. With 0 or a
     * negative value in either, Glide sizes the image from the view; loadImage, for example,
     * passes 0, 0 and so never overrides.
     */
    public static void loadImageResized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            return;
        }
        // Both branches are the same, except that the animated-image suffix also caches source
        // data on disk.
        if (imageUrl.toLowerCase().endsWith(animatedImageSuffix)) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context)
            .load(imageUrl)
            .apply(options)
            .into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context)
            .load(imageUrl)
            .apply(options)
            .into(imageView);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        loadImageResized(context, imageView, imageUrl, 0, 0);
    }

    /**
     * Zip and JSON suffixes both go to Lottie and play with the view's current repeat count,
     * unlike setAnimationFromUrlWithListeners, which forces looping. Any other URL is loaded by
     * Glide into the view as a plain ImageView with no size override.
     */
    public static void loadMedia(Context context, LottieAnimationView lottieAnimationView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || lottieAnimationView == null) {
            return;
        }
        if (imageUrl.toLowerCase().endsWith(lottieZipSuffix)) {
            lottieAnimationView.setAnimationFromUrl(imageUrl);
            lottieAnimationView.playAnimation();
        } else if (imageUrl.toLowerCase().endsWith(lottieJsonSuffix)) {
            lottieAnimationView.setAnimationFromUrl(imageUrl);
            lottieAnimationView.playAnimation();
        } else {
            loadImage(context, lottieAnimationView, imageUrl);
        }
    }
}
