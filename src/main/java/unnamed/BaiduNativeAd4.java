/*
 * Adapts a native ad response from the Baidu ad SDK to the BaseNativeAd contract. Each getter
 * reads one field of the wrapped response held in data, and the image list and the media view are
 * built once and then cached. View registration hooks the SDK's interaction callbacks, so exposure
 * and click events flow back through postAdImpression and postAdClick. onPrepareView falls back to
 * registering just the single view when BaseNativeAd does not declare the reflected method. The
 * context set at construction is needed only to build the media view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd4 extends BaseNativeAd<NativeResponse> {
    /**
     * Used only to build the media view; getMediaView returns null while this is null.
     */
    private Context context;
    /**
     * Created on the first successful getMediaView call and reused after that.
     */
    private XNativeView nativeView;

    public BaiduNativeAd4(Context context, NativeResponse nativeResponse, AdEventListener3 adEventListener) {
        super(nativeResponse, adEventListener);
        setContext(context);
    }

    /**
     * Static accessor that lets the anonymous interaction listener read the wrapped response.
     */
    public static Object getData(BaiduNativeAd4 ad) {
        long startTime = System.currentTimeMillis();
        Object data = ad.data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's icon URL as the title value.
        String iconUrl = ((NativeResponse) this.data).getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageList2() {
        long startTime = System.currentTimeMillis();
        // The list is built only once. After that the cached list is returned even if it was left
        // empty, so later changes to the response are not seen. A single image URL is preferred,
        // and the multi-picture list is used only when that URL is empty.
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList();
            if (!TextUtils.isEmpty(((NativeResponse) this.data).getImageUrl())) {
                this.imageUrls.add(((NativeResponse) this.data).getImageUrl());
            } else if (((NativeResponse) this.data).getMultiPicUrls() != null && ((NativeResponse) this.data).getMultiPicUrls().size() > 0) {
                this.imageUrls.addAll(((NativeResponse) this.data).getMultiPicUrls());
            }
        }
        List<String> list = this.imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        // view and viewGroup always point at the same container. view is the copy captured for
        // recording the impression.
        View view = viewGroup;
        long startTime = System.currentTimeMillis();
        // Nothing is registered when the response is null or the view list is null or empty.
        if (this.data != null && list != null && list.size() > 0) {
            // With no container given, the first view supplies one: the view itself if it is a
            // ViewGroup, otherwise its parent. Both stay null when the view has no parent. The
            // parent branch casts the parent to ViewGroup.
            if (viewGroup == null) {
                View view2 = list.get(0);
                if (view2 instanceof ViewGroup) {
                    ViewGroup viewGroup2 = (ViewGroup) view2;
                    view = viewGroup2;
                    viewGroup = viewGroup2;
                } else if (view2.getParent() == null) {
                    viewGroup = null;
                    view = null;
                } else {
                    ViewGroup viewGroup3 = (ViewGroup) view2.getParent();
                    view = viewGroup3;
                    viewGroup = viewGroup3;
                }
            }
            final View view3 = view;
            ((NativeResponse) this.data).registerViewForInteraction(viewGroup, list, list, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd4.getData(BaiduNativeAd4.this)).recordImpression(view3);
                    BaiduNativeAd4.this.postAdImpression();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322266L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322266L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322266L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A click is only logged and reported upward through postAdClick; nothing is
                    // recorded on the response here.
                    BaiduNativeAd4.this.postAdClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322265L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322266L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean z;
        try {
            // getDeclaredMethod checks only methods declared in BaseNativeAd itself, not inherited
            // ones. If the method is found, this override registers nothing. If it is missing,
            // NoSuchMethodException sets z to false.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            z = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            z = false;
        }
        if (!z) {
            // Fallback path: the single view is wrapped in a one-element list and registered with
            // the given container through onRegisterViews.
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onRegisterViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's logo URL as the platform name.
        String baiduLogoUrl = ((NativeResponse) this.data).getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        // The body is a string resource chosen by hasVideo: the download text when it returns
        // true, and the detail text otherwise.
        String body = SdkCore.getApplication().getResources().getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // Every ad returns the same fixed text here, whatever the response holds.
        String callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToAction;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's brand name as the headline.
        String brandName = ((NativeResponse) this.data).getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // Without a context no view can be built, so a warning is logged and null is returned. A
        // later call made after setContext can still build and cache the view.
        if (this.context == null) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322266L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (this.nativeView == null) {
            this.nativeView = new XNativeView(this.context);
            this.nativeView.setShowProgress(true);
            // These ARGB ints equal Color.GRAY for the progress bar and Color.BLACK for its
            // background. The bar is shown with a height of 1 dp.
            this.nativeView.setProgressBarColor(-7829368);
            this.nativeView.setProgressBackgroundColor(-16777216);
            this.nativeView.setProgressHeightInDp(1);
            // The response is attached and rendered only once, when the view is first created.
            // Later calls return the same rendered view.
            this.nativeView.setNativeItem((NativeResponse) this.data);
            this.nativeView.render();
        }
        XNativeView mediaView = this.nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaView;
    }

    @Override
    public boolean hasVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type is 2. getBody picks its text from this result.
        boolean z = ((NativeResponse) this.data).getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void registerView() {
        // This override does no work. Registration goes through onRegisterViews, either directly
        // or through the onPrepareView fallback.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's title as the advertiser value.
        String title = ((NativeResponse) this.data).getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = ((NativeResponse) this.data).getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
