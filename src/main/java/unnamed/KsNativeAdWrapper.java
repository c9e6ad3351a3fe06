/*
 * Adapts a Kuaishou KsNativeAd, held in the inherited data field, to the BaseNativeAd contract.
 * The text getters read straight from the SDK ad, image URLs are copied once into a cached list,
 * and the media view is a muted SDK video view. Views are bound in onRegisterViews, which hands
 * them to the SDK and routes its click and show callbacks to postAdClick and postAdImpression.
 * onPrepareView reaches that path only when a reflective method lookup fails. Each method except
 * the constructor times its body with System.currentTimeMillis and prints only past a fixed
 * threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KsNativeAdWrapper extends BaseNativeAd<KsNativeAd> {
    /**
     * Hands the SDK ad and the event listener to BaseNativeAd unchanged.
     */
    public KsNativeAdWrapper(KsNativeAd ksNativeAd, AdEventListener3 adSpace) {
        super(ksNativeAd, adSpace);
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup clickView, @NonNull List<View> otherViews) {
        long startTime = System.currentTimeMillis();
        if (data != null && otherViews != null && otherViews.size() > 0) {
            // Despite @NonNull, a null clickView is tolerated: the first view stands in when it is
            // a ViewGroup, otherwise that view's parent is cast to ViewGroup and used instead.
            if (clickView == null && otherViews.get(0) instanceof ViewGroup) {
                clickView = (ViewGroup) otherViews.get(0);
            } else if (clickView == null) {
                clickView = (ViewGroup) otherViews.get(0).getParent();
            }

            // The SDK receives the container plus the full view list, and the listener below turns
            // its callbacks into this wrapper's click and impression reports.
            this.data.registerViewForInteraction(clickView, otherViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322198L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322198L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322198L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Each SDK click is forwarded to the base class's click reporting.
                    postAdClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322198L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Each SDK show event is reported once per callback as an impression.
                    postAdImpression();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322198L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // prints only when the elapsed time exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean isHasMethod = false;

        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isHasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!isHasMethod) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Example: with clickView v, onRegisterViews gets container and the one-element list
            // [v], so v is the only view bound for clicks.
            List<View> clickViews = new ArrayList();
            clickViews.add(clickView);
            this.onRegisterViews(container, clickViews);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String appIconUrl = data.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public List<String> getImageList2() {
        long startTime = System.currentTimeMillis();
        // Builds the URL list on the first call only and caches it in imageUrls, so later calls
        // return that same list even if the SDK's images change. A null SDK image list leaves an
        // empty cached list. Example: two KsImage entries give two URLs in their original order.
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList();
            List<KsImage> list = this.data.getImageList();
            if (list != null) {
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    KsImage ksImage = (KsImage)iterator.next();
                    this.imageUrls.add(ksImage.getImageUrl());
                }
            }
        }

        List<String> imageUrls = this.imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed drawable, the same for every ad this wrapper holds.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String res = data.getActionDescription();
        // TextUtils.isEmpty is true for null and for zero length, so either case falls back to the
        // fixed StringDecoder text instead of returning null.
        if (TextUtils.isEmpty(res)) {
            res = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // The SDK's ad source string is returned as is, null included.
        String adSource = data.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // The SDK's app name is returned as is, null included.
        String appName = data.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The call-to-action text is a fixed StringDecoder string and does not come from the ad.
        String callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToAction;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String adDescription = data.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // A fresh config is built on each call with sound off, so the video view starts muted. The
        // SDK gets the application object from SdkCore rather than a caller's context.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        View videoView = data.getVideoView(SdkCore.getApplication(), videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    public KsNativeAd getKsNativeAd() {
        long startTime = System.currentTimeMillis();
        // Returns the wrapped SDK ad itself, the same object the other getters read.
        KsNativeAd ad = data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
    @Override
    public boolean hasVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the SDK reports interaction type 1; every other type counts as no video.
        boolean isVideo = this.data.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    @Override
    public void registerView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
