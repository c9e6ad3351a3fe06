/*
 * Maps an integer style code to a newly built ad view, with two parallel families: createAdView
 * and createViewWithFlag return NativeAdViewContract views, while createAdViewTimed and
 * createAdViewInternal return AdContainer views. The public entry points pass checkEmpty as true,
 * so an ad with neither a non-empty image list nor a media view gets a fixed fallback view before
 * the style is looked at. The two switches accept disjoint sets of codes, so a code handled by one
 * family falls to the other family's default view. Each method also times its own work and prints
 * only when the elapsed milliseconds exceed a fixed constant. No state is kept between calls;
 * every call builds a fresh view from the given context and parent group.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and declares no fields, so there is nothing to instantiate and no
 * state inside this class that calls could share.
 */
public class AdViewFactory2 {

    /**
     * Entry point for the AdContainer family: it forwards to createAdViewInternal with checkEmpty
     * fixed to true, so an ad with no images and no media view yields NativeAdViewHolder2 whatever
     * style is passed. A null ad skips that check and is resolved by the style alone.
     */
    public static AdContainer createAdViewTimed(int style, Context context, ViewGroup group, BaseNativeAd<?> ad) {
        long time = System.currentTimeMillis();
        AdContainer container = createAdViewInternal(style, context, group, ad, true);
        // Subtracting the start timestamp gives elapsed wall-clock milliseconds for the delegated
        // build; the same measure-then-compare pattern closes every return path in this class.
        time = System.currentTimeMillis() - time;
        // The print happens only when the elapsed time is above this fixed threshold; below it the
        // method just returns the view.
        if (time > 1715329322822L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }
    
    /**
     * Builds a NativeAdViewContract for the given style. The ad is read only by the empty check,
     * so a null ad is accepted and never dereferenced here. Codes not listed, including every code
     * that createAdViewInternal handles such as 1 or 4, fall to InteractionAdView2.
     */
    public static NativeAdViewContract createViewWithFlag(int style, Context context, ViewGroup group, BaseNativeAd<?> ad, boolean checkEmpty) {
        long time = System.currentTimeMillis();
        // 广告无图片且无媒体视图时使用默认样式
        if (checkEmpty && ad != null && isAdEmpty(ad)) {
            // This fallback is the same class that style 16 produces, so on this path an empty ad
            // is shown exactly as a style 16 ad would be.
            InteractionAdView5 view = new InteractionAdView5(context, group);
            time = System.currentTimeMillis() - time;
            if (time > 1715329322822L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return view;
        }
        // Every case here passes only context and group to its constructor; the ad is not handed
        // to any view built in this switch.
        switch (style) {
            case 6: {
                InteractionAdViewStyle2 view = new InteractionAdViewStyle2(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 7: {
                Style3InteractionAdHolder view = new Style3InteractionAdHolder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 8: {
                NativeInteractionViewHolder view = new NativeInteractionViewHolder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 9: {
                InteractionAdView3 view = new InteractionAdView3(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 16: {
                // Same class as the empty-ad fallback above, so style 16 and an empty ad give
                // identical results.
                InteractionAdView5 view = new InteractionAdView5(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 17: {
                InteractionAdView view = new InteractionAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 18: {
                InteractionViewHolder view = new InteractionViewHolder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 19: {
                NativeInteractionView view = new NativeInteractionView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 20: {
                PulseButtonNativeAdView view = new PulseButtonNativeAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 25: {
                InteractionStyle11View view = new InteractionStyle11View(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 26: {
                CountdownSceneView view = new CountdownSceneView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 33: {
                NativeInteractionView2 view = new NativeInteractionView2(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            case 50: {
                NewsBannerStyleView view = new NewsBannerStyleView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
            // Reached for any code not listed above, for example 4, 57 or a negative value, all of
            // which yield InteractionAdView2.
            default: {
                InteractionAdView2 view = new InteractionAdView2(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return view;
            }
        }
    }

    /**
     * 创建素材布局视图
     * @param style 布局样式
     * @param context 上下文
     * @param group 父布局
     * @param ad 广告数据
     */
    public static NativeAdViewContract createAdView(int style, Context context, ViewGroup group, BaseNativeAd<?> ad) {
        // Delegates to createViewWithFlag with checkEmpty true. For an ad whose image list is null
        // or empty and whose media view is null, the result is InteractionAdView5 regardless of
        // style: style 50 with such an ad gives InteractionAdView5 rather than
        // NewsBannerStyleView.
        long time = System.currentTimeMillis();
        NativeAdViewContract view = createViewWithFlag(style, context, group, ad, true);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322822L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * Returns true only when both image sources are missing, meaning getImageList2 is null or has
     * no elements and getMediaView is null. An ad with one image but no media view, or with a
     * media view but an empty image list, counts as non-empty. Because of the && short-circuit,
     * getMediaView is called only when the image part is already true. getImageList2 is read
     * twice, once for the null test and once for isEmpty.
     */
    private static boolean isAdEmpty(@NonNull BaseNativeAd<?> ad) {
        long time = System.currentTimeMillis();
        // 无图片且无媒体视图
        boolean empty = (ad.getImageList2() == null || ad.getImageList2().isEmpty()) && ad.getMediaView() == null;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322822L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return empty;
    }

    /**
     * Builds an AdContainer for the style code. The ad is read only by the empty check and by
     * style 4; every other case ignores it. Codes outside this switch, such as 6 to 9 or 16 that
     * createViewWithFlag handles, produce DefaultAdView.
     */
    public static AdContainer createAdViewInternal(int style, Context context, ViewGroup group, BaseNativeAd<?> ad, boolean checkEmpty) {
        long time = System.currentTimeMillis();
        // 广告无图片且无媒体视图时使用默认样式
        if (checkEmpty && ad != null && isAdEmpty(ad)) {
            NativeAdViewHolder2 view = new NativeAdViewHolder2(context, group);
            time = System.currentTimeMillis() - time;
            if (time > 1715329322822L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return view;
        }
        switch (style) {
            // These cases have no braces, but every branch returns, so none falls through into the
            // next label. All of them share one switch scope, so each local variable name must
            // stay distinct.
            case 1:
                BannerAdView2 bannerAdView = new BannerAdView2(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return bannerAdView;
            case 3:
                NativeNewsStyle3View newsStyle3View = new NativeNewsStyle3View(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsStyle3View;
            case 4:
                // 多张图片时使用多图样式
                if (ad != null && ad.getImageList2() != null && ad.getImageList2().size() > 1) {
                    NativeAdStyle4View style4View = new NativeAdStyle4View(context, group);
                    time = System.currentTimeMillis() - time;
                    if (time > 1715329322822L) {
                        System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return style4View;
                } else {
                    NativeNewsStyle3View singleImageView = new NativeNewsStyle3View(context, group);
                    time = System.currentTimeMillis() - time;
                    if (time > 1715329322822L) {
                        System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return singleImageView;
                }
            case 10:
                NativeAdViewBinder style10View = new NativeAdViewBinder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return style10View;
            case 11:
                NativeBannerAdView style11View = new NativeBannerAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return style11View;
            case 13:
                NativeAdTemplate adTemplate = new NativeAdTemplate(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return adTemplate;
            case 14:
                NativeAdViewHolder adViewHolder = new NativeAdViewHolder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return adViewHolder;
            case 15:
                // Same class as the empty-ad fallback at the top of this method, so style 15 and
                // an empty ad give identical results.
                NativeAdViewHolder2 adViewHolder2 = new NativeAdViewHolder2(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return adViewHolder2;
            case 21:
                // Styles 21 and 22 share NativeAdViewHolder3 and differ only in the integer
                // constructor argument: 21 passes 3 and 22 passes 2.
                NativeAdViewHolder3 threeColumnHolder = new NativeAdViewHolder3(context, group, 3);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return threeColumnHolder;
            case 22:
                NativeAdViewHolder3 twoColumnHolder = new NativeAdViewHolder3(context, group, 2);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return twoColumnHolder;
            case 23:
                // Styles 23 and 24 reverse that order for NativeAdBannerView: 23 passes 2 and 24
                // passes 3. Matching a code to its pair by position therefore gives the wrong
                // value.
                NativeAdBannerView twoColumnBanner = new NativeAdBannerView(context, group, 2);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return twoColumnBanner;
            case 24:
                NativeAdBannerView threeColumnBanner = new NativeAdBannerView(context, group, 3);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return threeColumnBanner;
            case 34:
                NewsAdViewHolder2 newsAdViewHolder2 = new NewsAdViewHolder2(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsAdViewHolder2;
            case 35:
                NewsNativeAdView newsStyle35View = new NewsNativeAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsStyle35View;
            case 36:
                NewsAdView newsAdView = new NewsAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsAdView;
            case 37:
                NewsSingleImageAdView singleImageAdView = new NewsSingleImageAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return singleImageAdView;
            case 38:
                NewsAdViewHolder newsAdViewHolder = new NewsAdViewHolder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsAdViewHolder;
            case 39:
                SceneBannerAdHolder sceneBannerAdHolder = new SceneBannerAdHolder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return sceneBannerAdHolder;
            case 40:
                NativeAd18Holder ad18Holder = new NativeAd18Holder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return ad18Holder;
            case 41:
                NativeAdStyle19View style19View = new NativeAdStyle19View(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return style19View;
            case 42:
                OverlayAdView overlayAdView = new OverlayAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return overlayAdView;
            case 43:
                SceneAdViewHolder sceneAdViewHolder = new SceneAdViewHolder(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return sceneAdViewHolder;
            case 44:
                // Style 44 builds EmptyAdView only when asked for by code; an ad judged empty by
                // isAdEmpty does not come here but gets NativeAdViewHolder2 above.
                EmptyAdView emptyAdView = new EmptyAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return emptyAdView;
            case 45:
                NewsAdView2 newsAdView2 = new NewsAdView2(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsAdView2;
            case 46:
                NativeAdLayout style46View = new NativeAdLayout(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return style46View;
            case 47:
                NewsAdViewHolder3 newsAdViewHolder3 = new NewsAdViewHolder3(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsAdViewHolder3;
            case 48:
                NewsSingleImgAdView singleImgAdView = new NewsSingleImgAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return singleImgAdView;
            case 49:
                NewsAdStyle27View newsStyle27View = new NewsAdStyle27View(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return newsStyle27View;
            case 55:
                LockerNativeAdView lockerNativeAdView = new LockerNativeAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return lockerNativeAdView;
            case 56:
                NativeAdView style56View = new NativeAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return style56View;
            case 57:
                // Style 57 builds the only view class imported from outside this package; every
                // other view in both switches resolves from this package.
                NativeAdStyle29 style29View = new NativeAdStyle29(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return style29View;
            // Any code not listed, for example 2, 5 or 12, or a code from the other family such as
            // 16 or 50, yields DefaultAdView.
            default:
                DefaultAdView templateView = new DefaultAdView(context, group);
                time = System.currentTimeMillis() - time;
                if (time > 1715329322822L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return templateView;
        }
    }
}
