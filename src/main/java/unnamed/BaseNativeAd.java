/*
 * Wraps one native ad item of type T and gives subclasses a shared flow for binding views and
 * reporting events; subclasses supply the title, body, images and other content. showAdView calls
 * onPrepareView, then after 200 ms runs bindViews on the main-thread handler, which passes the
 * view to registerClickViews. Only the first registration reaches onRegisterViews. Each post
 * method queues its listener callback through ThreadUtils2.dispatchOnMain, and the callback does
 * nothing when no listener is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNativeAd<T> {
    public static final String CONSTANT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 原生数据项
     */
    public T data;
    /**
     * 用于事件回调
     */
    public AdEventListener3 adListener;
    public AdContainer callback;
    public List<String> imageUrls;
    /**
     * 主线程 Handler
     */
    public Handler mainHandler;
    /**
     * 是否已绑定视图
     */
    private boolean bound;

    public BaseNativeAd(T data, @Nullable AdEventListener3 listener) {
        this.data = data;
        setAdListener(listener);
        // The handler is bound to the main looper, so the delayed bindViews runs on the UI thread
        // whatever thread built the ad.
        mainHandler = new Handler(Looper.getMainLooper());
        bound = false;
    }

    public String getPlatformName() {
        return null;
    }

    public String getAdTag() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    /**
     * 视频广告视图
     */
    public abstract View getMediaView();

    /**
     * 广告图标资源
     */
    @DrawableRes
    public abstract int getIconRes();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract String getDescription();

    /**
     * 获取图片列表
     */
    public abstract List<String> getImageList2();

    public String getAdType() {
        return null;
    }

    /**
     * 注册点击事件监听，只生效一次
     */
    public void registerClickViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        // Clears every pending runnable on this handler, so an explicit call made within the 200
        // ms window cancels the bindViews queued by showAdView. The same holds if showAdView runs
        // twice: the first bindViews to fire removes the second before it runs.
        mainHandler.removeCallbacksAndMessages(null);
        // bound is never reset, so later calls only log a warning.
        if (!bound) {
            bound = true;
            onRegisterViews(parent, clickViews);
        } else {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Default does nothing; subclasses override it to attach their click handling, and it is
     * reached at most once per instance.
     */
    public void onRegisterViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {

    }


    /**
     * 设置渠道内部事件回调
     */
    public void setCallback(AdContainer callback) {
        this.callback = callback;
    }


    /**
     * Runs synchronously in showAdView before the delayed binding is queued.
     */
    public void onPrepareView(@NonNull ViewGroup viewContainer, @NonNull View view) {
    }

    public JSONObject toJson() {
        JSONObject params = new JSONObject();
        // If any put throws, the remaining keys are skipped and the partly filled object is still
        // returned.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdvertiser());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageList2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBody());

        } catch (JSONException ignore) {
        }
        return params;
    }

    public void setAdListener(AdEventListener3 listener) {
        this.adListener = listener;
    }


    @Nullable
    public AdEventListener3 getAdListener() {
        return adListener;
    }

    /**
     * 标题
     */
    public abstract String getTitle();

    /**
     * 广告点击事件
     */
    public void postAdClick() {
        ThreadUtils2.dispatchOnMain(this::notifyAdClicked, false);
    }


    private void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    /**
     * 广告展示事件
     */
    public void postAdImpression() {
        ThreadUtils2.dispatchOnMain(this::notifyAdImpression, false);
    }

    private void notifyAdImpression() {
        if (adListener != null) {
            adListener.onAdStarted();
        }
    }

    /**
     * 广告关闭事件
     */
    public void postAdClosed() {
        ThreadUtils2.dispatchOnMain(this::notifyAdClosed, false);
    }

    /**
     * 广告其他事件
     */
    public void postAdEvent(AdErrorInfo2 errorInfo) {
        // errorInfo is captured by the lambda and handed to dispatchAdEvent on the main thread.
        ThreadUtils2.dispatchOnMain(() -> dispatchAdEvent(errorInfo), false);
    }


    public abstract String getCallToAction();

    private void notifyAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }


    public abstract boolean hasVideo();

    public abstract void registerView();

    public abstract String getHeadline();

    private void dispatchAdEvent(AdErrorInfo2 errorInfo) {
        if (adListener != null) {
            // A StatusListener receives the error through onCancel; any other listener gets
            // onAdRewarded, and errorInfo is not passed on.
            if (adListener instanceof StatusListener) {
                ((StatusListener) adListener).onCancel(errorInfo);
            } else {
                adListener.onAdRewarded();
            }
        }
    }


    public int getRenderTagId() {
        return R.id.tag_native_render;
    }


    public ViewGroup getAdContainer(ViewGroup rootView) {
        return null;
    }

    /**
     * 绑定广告视图为整体显示
     */
    public void showAdView(@NonNull ViewGroup viewContainer, @NonNull View view) {
        onPrepareView(viewContainer, view);
        // view is wrapped as the only click view once the delay ends.
        mainHandler.postDelayed(() -> bindViews(view, viewContainer), 200);
    }


    /**
     * 将视图注册为点击区域
     */
    private void bindViews(View view, ViewGroup viewContainer) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        registerClickViews(viewContainer, clickViews);
        // Logs even when registerClickViews ignored the call because the ad was already bound.
        Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
