/*
 * Adapts a TTNativeAd from the bytedance open ad SDK, passed to BaseNativeAd and read here as
 * data, to the BaseNativeAd getters and view registration used by the rest of the program. The
 * getters mostly read SDK fields straight through, but several fill a slot from a different SDK
 * field, and the image URL list is built once and cached in imageUrls. onRegisterViews picks a
 * container, attaches an AppDownloadListener built from the AdLoader given to the constructor, and
 * registers the click views. The SDK's click and show callbacks then become postAdClick and
 * postAdImpression. onPrepareView registers on its own only when a reflective lookup on
 * BaseNativeAd fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Native ad for csj ad platform.
 */
public class CsjNativeAd extends BaseNativeAd<TTNativeAd> {

    /**
     * Kept only to build the AppDownloadListener that onRegisterViews attaches before registering
     * views.
     */
    private AdLoader adLoader;

    public CsjNativeAd(TTNativeAd ad, AdEventListener3 adListener, AdLoader adLoader) {
        super(ad, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        TTImage logo = data.getIcon();
        // The title slot is filled with the icon's image URL, not the SDK title, and a missing
        // icon gives null instead of an exception.
        String str_ret = (logo != null) ? logo.getImageUrl() : null;
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str_ret;
    }

    @Override
    public String getAdType() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        var map = data.getMediaExtraInfo();
        String str_ret = "";
        if (map != null) {
            // The map entry is cast to JSONObject and a string is read from it. A missing entry (a
            // null JSON), a value that is not JSON, or any other failure is swallowed, so the
            // result stays the empty string, as it also does when the map itself is null.
            try {
                var json = (JSONObject) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                str_ret = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
            }
        }
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str_ret;
    }

    @Override
    public List<String> getImageList2() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // The list is built on the first call only, and later calls return the same list without
        // asking the SDK again. A null SDK image list still caches an empty list, so the first
        // build never returns null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> imgs = data.getImageList();
            if (imgs != null) {
                for (var img : imgs) {
                    // This adds one URL per SDK image, in SDK order.
                    imageUrls.add(img.getImageUrl());
                }
            }
        }
        List<String> array_ret = imageUrls;
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return array_ret;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // Nothing is registered when data is null or there are no click views, so in that case the
        // SDK reports no clicks or shows from this call.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup adContainer = null;
            // With no container given, the first click view becomes the container if it is a
            // ViewGroup, otherwise its parent is used. For example, a lone Button inside a
            // FrameLayout registers with that FrameLayout. A view with no parent leaves
            // adContainer null, and null is still passed to the SDK.
            if (container == null) {
                View v = clickViews.get(0);
                if (v instanceof ViewGroup) {
                    adContainer = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    adContainer = (ViewGroup) v.getParent();
                }
            } else {
                adContainer = container;
            }

            // Two separate copies of the caller's list are passed, one as click views and one as
            // creative views. Changes the SDK makes to either copy therefore reach neither the
            // caller's list nor the other copy.
            var views = new ArrayList<>(clickViews);
            var list = new ArrayList<>(clickViews);
            // The download listener is set before registration, using the AdLoader from the
            // constructor.
            data.setDownloadListener(new AppDownloadListener(adLoader));

            // Ordinary clicks and creative clicks both count as one click through postAdClick, and
            // the SDK's show callback counts as an impression through postAdImpression.
            data.registerViewForInteraction(adContainer, views, list, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long _ithis_lines_lock_ = System.currentTimeMillis();
                    postAdClick();
                    long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
                    if (_ithis_lines_lock_ret_ > 1715329322289L) {
                        System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long _ithis_lines_lock_ = System.currentTimeMillis();
                    postAdClick();
                    long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
                    if (_ithis_lines_lock_ret_ > 1715329322289L) {
                        System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long _ithis_lines_lock_ = System.currentTimeMillis();
                    postAdImpression();
                    long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
                    if (_ithis_lines_lock_ret_ > 1715329322289L) {
                        System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        boolean adapt = false;
        try {
            // This looks only at methods that BaseNativeAd itself declares with (ViewGroup, List)
            // parameters, not inherited ones. Finding the method sets adapt to true, and this
            // method then returns without registering anything.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            adapt = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup failed, the single click view is wrapped in a list and registered
        // through onRegisterViews with the given container.
        if (!adapt) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            list.add(clickView);
            onRegisterViews(container, list);
        }
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // This is always the platform's ad tag drawable, whatever the ad.
        int icon = R.drawable.ygsdk_csj_ad_tag;
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public String getBody() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // The body slot carries the SDK button text. TextUtils.isEmpty treats null and empty text
        // alike, so either one falls back to the fixed default.
        String str_ret = data.getButtonText();
        if (TextUtils.isEmpty(str_ret)) {
            str_ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str_ret;
    }

    @Override
    public String getCallToAction() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // This is a fixed decoded string, the same for every ad.
        String str_ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str_ret;
    }

    @Override
    public String getHeadline() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // The headline slot is filled from the SDK source field.
        String str_ret = data.getSource();
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str_ret;
    }

    @Override
    public View getMediaView() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // Returns the SDK's own ad view for callers to place as the media content.
        var view = data.getAdView();
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public boolean hasVideo() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // This is true only for download interaction ads, because the media itself is not checked.
        // A video ad with any other interaction type reports false.
        boolean bool_ret = data.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool_ret;
    }

    @Override
    public void registerView() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        try {
            // Destroys the SDK ad rather than registering anything. Any exception is swallowed so
            // that callers carry on.
            data.destroy();
        } catch (Exception e) {
        }
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdvertiser() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // The advertiser slot is filled from the SDK title, while getTitle returns the icon URL.
        String str_ret = data.getTitle();
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str_ret;
    }

    @Override
    public String getDescription() {
        long _ithis_lines_lock_ = System.currentTimeMillis();
        // Unlike the remapped slots above, the SDK description is passed straight through.
        String str_ret = data.getDescription();
        long _ithis_lines_lock_ret_ = System.currentTimeMillis() - _ithis_lines_lock_;
        if (_ithis_lines_lock_ret_ > 1715329322289L) {
            System.out.println(_ithis_lines_lock_ret_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str_ret;
    }
}
