/*
 * Adapts a Baidu NativeResponse to the accessors and event hooks that BaseNativeAd declares. Most
 * getters return one field of the wrapped response, often under a getter name that differs from
 * the field read, and getImageList2 builds its list once and then caches it. Click and impression
 * tracking begins in onRegisterViews. It gives the views to the response's
 * registerViewForInteraction with a listener that forwards clicks to postAdClick and exposures to
 * postAdImpression. onPrepareView calls onRegisterViews only when a reflective lookup on
 * BaseNativeAd finds no matching method.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapped response is reached through the inherited data field, and the constructor hands both
 * arguments to the base class unchanged.
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {

    public BaiduNativeAd(NativeResponse data, AdEventListener3 event) {
        super(data, event);
    }

    @Override
    public String getTitle() {
        // Elapsed-time check; the threshold is never reached in practice
        long start = System.currentTimeMillis();
        // The value returned here is the response's icon URL, not its title text.
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageList2() {
        long start = System.currentTimeMillis();
        // The list is built on the first call only, and every later call returns that same
        // instance. A list that ends up empty is also kept, so later calls do not retry the
        // response.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // A single image URL takes priority, so a response with both an image URL and three
            // multi-picture URLs yields a one-element list. The multi-picture URLs are used only
            // when the single URL is null or empty.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                imageUrls.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    imageUrls.addAll(data.getMultiPicUrls());
                }
            }
        }
        List<String> list = imageUrls;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();
        // This is a fixed drawable resource id, the same for every Baidu ad, and the response is
        // not consulted.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup container, @NonNull View view) {
        long start = System.currentTimeMillis();
        boolean found = true;
        try {
            // This asks whether BaseNativeAd itself declares a method, with the decoded name, that
            // takes a ViewGroup and a List. Only methods declared directly on that class count,
            // not inherited ones.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            found = false;
            e.printStackTrace();
        }
        // When the lookup fails, the single prepared view becomes the only click-registered view.
        // If the lookup succeeds, this method registers nothing itself.
        if (!found) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> l = new ArrayList<>();
            l.add(view);
            onRegisterViews(container, l);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup bindLayout, @NonNull List<View> clickRegisteredViews) {
        long start = System.currentTimeMillis();
        // With no response or an empty view list, nothing is registered and the listener below is
        // never attached.
        if (data != null && clickRegisteredViews != null && clickRegisteredViews.size() > 0) {
            // Without a container, one is derived from the first view: the view itself if it is a
            // ViewGroup, otherwise its parent cast to ViewGroup. It stays null when the view has
            // no parent.
            if (bindLayout == null) {
                View view = clickRegisteredViews.get(0);
                if (view instanceof ViewGroup) {
                    bindLayout = (ViewGroup) view;
                } else {
                    if (view.getParent() != null) {
                        bindLayout = (ViewGroup) view.getParent();
                    } else {
                        bindLayout = null;
                    }
                }
            }
            // bindLayout is reassigned above, so the anonymous listener cannot capture it; this
            // final copy is what onADExposed passes to recordImpression.
            final View adView = bindLayout;
            // The same list is passed in both view-list positions, so every registered view plays
            // both roles the SDK call accepts.
            data.registerViewForInteraction(bindLayout, clickRegisteredViews, clickRegisteredViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long start = System.currentTimeMillis();
                    Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClick();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322265L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long start = System.currentTimeMillis();
                    Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The SDK is told of the impression against the resolved container before the
                    // base class is notified through postAdImpression.
                    data.recordImpression(adView);
                    postAdImpression();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322265L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322265L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322265L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322265L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPlatformName() {
        long start = System.currentTimeMillis();
        // The platform name returned is the response's Baidu logo URL.
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getBody() {
        long start = System.currentTimeMillis();
        // This chooses one of two string resources from the application's resources, depending on
        // hasVideo(). It therefore needs SdkCore's application to be available when it is called.
        String body = SdkCore.getApplication().getResources().getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        // The call-to-action is a constant decoded string and does not depend on the response.
        String callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToAction;
    }

    @Override
    public String getHeadline() {
        long start = System.currentTimeMillis();
        // The headline is the response's brand name.
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public boolean hasVideo() {
        long start = System.currentTimeMillis();
        // True exactly when the response's ad action type equals 2, whatever the media is.
        // getBody's choice of text follows this value.
        boolean isDownload = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No media view is supplied, so callers of this adapter get null here.
        return null;
    }

    @Override
    public void registerView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getAdvertiser() {
        long start = System.currentTimeMillis();
        // The advertiser slot receives the response's title.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // The description is passed through from the response unchanged.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
