/*
 * Robolectric tests with native graphics that render the app's ad styles from FakeAd, whose
 * getters return fixed strings and a coloured media view, and check text, parent view, click
 * registration, closing and countdowns. The same file also covers load-more footers, generic
 * dialogs and a feed container that moves. The loader helper builds an AdLoader whose only state
 * is an ad style and a source type, so renderNativeAd chooses a view class from those two values
 * alone. CountingListener counts close events, and each test gets a new activity whose content
 * view is parent. screenshot writes a drawn view to a PNG under target/screens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The ad views: a loaded native ad rendered in its style, closing, the countdown, the GDT container, dialogs, list footers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdViewsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh activity,
     * parent and a listener whose close count is zero.
     */
    private Activity activity;
    private FrameLayout parent;
    private final CountingListener listener = new CountingListener();

    @Before
    public void setUp() {
        // The activity goes through its full lifecycle so that added views attach to a window and
        // can be laid out and drawn.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void loaderRendersANativeAdInThePositionsStyle() throws Exception {
        FakeAd ad = new FakeAd(activity, listener);
        AdContainer view = loader(1, AdSourceType.FEED).renderNativeAd(activity, parent, null, ad);
        // Idling 300 ms lets posted setup run before the text views and the parent are read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Style 1 with a FEED source yields BannerAdView2, whose root goes straight into parent.
        assertTrue(view instanceof BannerAdView2);
        assertSame(parent, view.getAdContainer().getParent());
        assertEquals("Advertiser", view.getTitleView().getText().toString());
        assertEquals("Open", view.getCtaView().getText().toString());
        screenshot(view.getAdContainer(), new File("target/screens/AdStyle1.png"));

        // Style 0 with an INTERACTION source yields InteractionAdView2, so the source type as well
        // as the style decides the view class.
        AdContainer interstitial = loader(0, AdSourceType.INTERACTION).renderNativeAd(activity, parent, null, ad);
        assertTrue(interstitial instanceof InteractionAdView2);
        assertSame(parent, interstitial.getAdContainer().getParent());

        FakeAd threeImages = new FakeAd(activity, listener);
        // With three image URLs and style 4, the choice is NativeAdStyle4View: the ad registers
        // its clicks on the banner container, and that container's third child is visible.
        threeImages.images = Arrays.asList("file:///a.png", "file:///b.png", "file:///c.png");
        AdContainer multiImage = loader(4, AdSourceType.FEED).renderNativeAd(activity, parent, null, threeImages);
        assertTrue(multiImage instanceof NativeAdStyle4View);
        assertSame(multiImage.getBannerContainer(), threeImages.registeredParent);
        assertEquals(View.VISIBLE, multiImage.getBannerContainer().getChildAt(2).getVisibility());

        // When a factory is passed, its view is used in place of the built-in choice; this lambda
        // ignores the index and the ad.
        AdViewFactory3 host = (index, context, container, nativeAd) -> new NativeAdViewBinder(context, container);
        AdContainer hosted = loader(1, AdSourceType.FEED).renderNativeAd(activity, parent, host, ad);
        assertTrue(hosted instanceof NativeAdViewBinder);
        assertEquals("Advertiser", hosted.getTitleView().getText().toString());
    }

    @Test
    public void feedStyleShowsTheAdAndClosesOnItsCloseView() throws Exception {
        FakeAd ad = new FakeAd(activity, listener);
        AdContainer view = new NativeAdView(activity, parent);
        // The root is added to parent before setNativeDate, so the close click below has a parent
        // to detach it from.
        parent.addView(view.getAdContainer());
        view.setNativeDate(ad);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("Advertiser", view.getTitleView().getText().toString());
        assertEquals("What the ad says", view.getDescView().getText().toString());
        // setNativeDate registers the banner container as the click parent and includes the main
        // view among the click views.
        assertSame(view.getBannerContainer(), ad.registeredParent);
        assertTrue(ad.clickViews.contains(view.getMainView()));

        // A click on the close view detaches the root and notifies the listener exactly once.
        view.getCloseView().performClick();
        ShadowLooper.idleMainLooper();
        assertNull(view.getAdContainer().getParent());
        assertEquals(1, listener.closed);
    }

    @Test
    public void splashViewClosesItselfWhenItsRingIsFull() {
        SplashAdView view = new SplashAdView(activity, parent);
        parent.addView(view.getAdContainer());
        view.setNativeDate(new FakeAd(activity, listener));
        // The ring starts at 0 with no close reported; within 4 seconds of looper time it fills to
        // 1, the view detaches itself and one close is reported.
        assertEquals(0f, SplashAdView.getProgressView(view).getProcess(), 0f);
        assertEquals(0, listener.closed);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1f, SplashAdView.getProgressView(view).getProcess(), 0f);
        assertNull(view.getAdContainer().getParent());
        assertEquals(1, listener.closed);
    }

    @Test
    public void interstitialStyleCountsDown() {
        NativeAdViewContract view = new InteractionAdView2(activity, parent);
        parent.addView(view.getAdContainer());
        view.setNativeDate(new FakeAd(activity, listener));
        // setStyle(5) shows the count "5" as visible text, and setStyle(0) hides that text view.
        view.setStyle(5);
        assertEquals("5", view.getTextView().getText().toString());
        assertEquals(View.VISIBLE, view.getTextView().getVisibility());
        view.setStyle(0);
        assertEquals(View.GONE, view.getTextView().getVisibility());
    }

    @Test
    public void gdtWrapperMovesTheStyleIntoTheClickContainer() {
        FakeAd ad = new FakeAd(activity, listener);
        AdContainer view = new NativeAdView(activity, parent);
        ViewGroup root = view.getAdContainer();
        parent.addView(root);
        // A second child is added after the root, so the assertions can show that the wrapper
        // takes the root's index 0 rather than being appended at the end.
        parent.addView(new View(activity));
        // Wrapping replaces the root in parent with a GDT NativeAdContainer, moves the root inside
        // it, and still passes the ad data through to the wrapped view.
        AdContainer wrapped = new NativeAdWrapper(view);
        ViewGroup container = wrapped.getAdContainer();
        assertTrue(container instanceof NativeAdContainer);
        assertSame(container, parent.getChildAt(0));
        assertSame(container, root.getParent());
        wrapped.setNativeDate(ad);
        assertEquals("Advertiser", wrapped.getTitleView().getText().toString());
    }

    /** The draw-feed style parses its text colour from a hidden (empty) string, so it cannot be built here. */
    @Test(expected = RuntimeException.class)
    public void drawFeedStyleStopsAtItsHiddenColour() {
        // The constructor throws before the style exists.
        new DrawStyleRender(activity, parent);
    }

    @Test
    public void loadMoreFooterShowsTheEndWithItsText() {
        SimpleLoadMoreView2 footer = new SimpleLoadMoreView2();
        View item = LayoutInflater.from(activity).inflate(footer.getLayoutId(), parent, false);
        BaseViewHolder holder = new BaseViewHolder(item);
        footer.setNoMoreDataText("no more");
        // With STATUS_END, the end view is visible, the loading view is gone, and the no-more text
        // shows the text set on the footer.
        footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
        footer.convert(holder);
        assertEquals(View.VISIBLE, item.findViewById(footer.getLoadEndViewId()).getVisibility());
        assertEquals(View.GONE, item.findViewById(footer.getLoadingViewId()).getVisibility());
        assertEquals("no more", ((TextView) item.findViewById(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
    }

    @Test
    public void loadMoreFootersKeepTheTextsSetOnThem() {
        // Both subclasses are used through the base type; texts set before convert must survive
        // into the inflated layout.
        for (SimpleLoadMoreView2 footer : new SimpleLoadMoreView2[]{new SimpleLoadMoreView(), new NoMoreDataLoadMoreView()}) {
            View item = LayoutInflater.from(activity).inflate(footer.getLayoutId(), parent, false);
            footer.setNoMoreDataText("no more");
            footer.setFailPrompt("failed");
            footer.convert(new BaseViewHolder(item));
            assertEquals("no more", ((TextView) item.findViewById(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
            assertEquals("failed", ((TextView) item.findViewById(com.syvetor.basis.R.id.tv_fail_prompt)).getText().toString());
        }
    }

    @Test
    public void genericDialogsShowTheirContent() {
        CustomDialog custom = new CustomDialog(activity);
        custom.showDialog();
        ShadowLooper.idleMainLooper();
        assertTrue(custom.isDialogVisible());
        // A back press leaves the dialog visible, so it is not dismissed by back.
        custom.dialog.onBackPressed();
        assertTrue(custom.isDialogVisible());

        // LoadingDialog is built with the footer layout; its content view must be the direct
        // parent of the loading view, and after dismiss and idling, the dialog reports itself
        // stopped.
        LoadingDialog loading = new LoadingDialog(activity, com.syvetor.basis.R.layout.view_simple_load_more);
        loading.show();
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isShowing());
        assertSame(loading.getContentView(), loading.findViewById(com.syvetor.basis.R.id.load_more_loading_view).getParent());
        loading.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isStopped());
    }

    private AdLoader loader(int style, AdSourceType type) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdStyle(style);
        // Only the style and the source type vary; the other constructor arguments besides the
        // listener and the name are null.
        return new AdLoader(activity, null, item, listener, null, "position") {
            @Override
            public void loadAd() {
            }

            @Override
            public void showAd(Activity activity) {
            }

            @Override
            public AdSourceType getAdSourceType() {
                return type;
            }
        };
    }

    static void screenshot(View view, File file) throws Exception {
        // The bitmap takes the view's laid-out size; an unlaid view has width or height 0, and
        // createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** An ad network's data as the styles read it (a video as its media), recording where its clicks go. */
    static class FakeAd extends BaseNativeAd<String> {
        /**
         * registeredParent and clickViews record what the style passes to onRegisterViews, so
         * tests can check where the clicks were registered.
         */
        ViewGroup registeredParent;
        final List<View> clickViews = new ArrayList<>();
        final View media;

        FakeAd(Activity activity, AdEventListener3 listener) {
            super("ad", listener);
            media = new View(activity);
            // The media view gets an opaque colour so that it shows up in screenshots.
            media.setBackgroundColor(0xFF8E24AA);
        }

        @Override
        public void onRegisterViews(ViewGroup parent, List<View> views) {
            registeredParent = parent;
            // Views are appended, so a second registration would add to the earlier ones instead
            // of replacing them.
            clickViews.addAll(views);
        }

        @Override public View getMediaView() { return media; }
        @Override public int getIconRes() { return 0; }
        @Override public String getBody() { return "Open"; }
        @Override public String getAdvertiser() { return "Advertiser"; }
        @Override public String getDescription() { return "What the ad says"; }
        /**
         * The image list is empty unless a test replaces it, as the three-image case does.
         */
        List<String> images = Collections.emptyList();

        @Override public List<String> getImageList2() { return images; }
        /**
         * getTitle returns null, so the "Advertiser" the tests read comes from the headline or
         * advertiser getter.
         */
        @Override public String getTitle() { return null; }
        @Override public String getCallToAction() { return "Open"; }
        @Override public boolean hasVideo() { return true; }
        @Override public void registerView() { }
        @Override public String getHeadline() { return "Advertiser"; }
    }

    /** A web page's feed ad sits at the page's position inside its container, also after the container has moved. */
    @Test
    public void feedAdFollowsItsContainerWhenItMoves() throws Exception {
        com.syvetor.basis.widget.FeedAdContainerView feed = new com.syvetor.basis.widget.FeedAdContainerView(activity);
        parent.addView(feed);
        FeedAdManager manager = new FeedAdManager(feed, activity);
        org.json.JSONObject page = new org.json.JSONObject().put("", "slot");
        AdContext ad = manager.loadAd(page, null);
        // Loading completes when the request's listener gets onLoaded; the feed is then laid out
        // 300 px lower, and after updatePosition the ad's container has a translation of 0.
        ad.getRequest().getListener().onLoaded();
        feed.layout(0, 300, 200, 500);
        manager.updatePosition(page);
        assertEquals(0f, ad.getRequest().getAdContainer().getTranslationY(), 0f);
    }

    /**
     * Counts only close events; every other callback keeps the empty behaviour of
     * EmptyAdEventListener.
     */
    static class CountingListener extends EmptyAdEventListener {
        int closed;

        @Override
        public void onAdClosed() {
            closed++;
        }
    }
}
