/*
 * Connects a DSBridge web page to a video answering container and to an in-container splash ad
 * page. Each JavaScript entry point takes values from the JSONObject it receives and gets the
 * container through a weak reference. It then forwards the values to the container, mostly by
 * posting the work to the main thread through ThreadUtils2. The splash page object is shared
 * state: showSplashInnerA creates it on first use and reuses it, and hideSplashInnerA closes it
 * and clears it, so the next show builds a new one. Splash lifecycle events go back to the page as
 * JSON progress data on the CompletionHandler, with ad details added by makeSourceCallback.
 */
package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdData2;
import unnamed.AdDisplayController;
import unnamed.DebugFlags;
import unnamed.ItemValuePair;
import unnamed.JsContainer;
import unnamed.MediaStoreKeyValueStore;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.VideoContainer;
import unnamed.WebBridge;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements WebBridge {

    /**
     * Held weakly so that this bridge does not keep the container alive. As a result, every entry
     * point must cope with getContainer() returning null, either before setContainer is called or
     * after the container has been collected.
     */
    public WeakReference<VideoContainer> containerReference;

    /**
     * Created by the first showSplashInnerA and set back to null by hideSplashInnerA. It is only
     * read or written inside main-thread dispatches, so show and hide calls are ordered by the
     * main looper.
     */
    private CPOnSPage2 splashPage;

    public void setContainer(VideoContainer container) {
        containerReference = new WeakReference<>(container);
    }

    /**
     * Returns null in two cases: when setContainer was never called, and when the weakly held
     * container has already been cleared.
     */
    public VideoContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * No setup or teardown happens in these lifecycle hooks. The container reaches this bridge
     * only through setContainer.
     */
    @Override
    public void onCreate(DWebView dWebView, JsContainer container) {

    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    @JavascriptInterface
    public void setUserLabel(JSONObject params) {
    }

    /**
     * Returns the container's size string unchanged, or an empty string when there is no
     * container.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject jsonObject){
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoContainer.getContainerSize();
            return videoContainer.getContainerSize();
        }
        return "";
    }

    /**
     * 获取答题页面控件尺寸
     * @param params
     */
    @JavascriptInterface
    public String getSelectionBoxArea(JSONObject params){
        VideoContainer videoContainer = getContainer();

        if(videoContainer != null){
            // The disable-touch areas are serialized by fastjson into a JSON array string. With no
            // container this method returns null, not the empty string that getContainerSize
            // returns.
            List rects = videoContainer.getDisableTouchAreas2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String areaMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(rects);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String heightMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ScreenUtils.getScreenHeight();
            return JSON.toJSONString(rects);
        }

        return null;
    }

    /**
     * 展示开屏广告，并通过 progressbackdata 回传状态
     * @param params
     */
    @JavascriptInterface
    public void showSplashInnerA(JSONObject params, CompletionHandler progressbackdata){
        // With null params the method returns without ever calling the handler, so the page
        // receives no progress data for this request.
        if(params == null){
            return ;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            // The parsing and all view work run on the main thread. The lambda captures params and
            // progressbackdata, and both stay in use for every callback fired later by the splash
            // page.
            ThreadUtils2.dispatchOnMain(()->{
                ShowSplashInnerABean innerABean = null;
                try{
                    // If parsing fails, innerABean stays null. The splash is still shown, but with
                    // no AnswerAView passed in.
                    innerABean = JSON.parseObject(params.toString(),ShowSplashInnerABean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                ViewGroup container = videoContainer.getAnswerView();
                if (container != null) {
                    // The page object is reused across calls, so a second show before
                    // hideSplashInnerA goes to the same CPOnSPage2 instance.
                    if (splashPage == null) {
                        splashPage = new CPOnSPage2(container.getContext());
                    }
                    AnswerAView answerAView = null;
                    if (innerABean != null) {
                        answerAView = new AnswerAView(container.getContext());
                        answerAView.bind(innerABean);
                    }
                    String pageId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The timeout falls back to 5000 when the key is missing or not a number,
                    // because that is how JSONObject.optLong behaves with a default.
                    long timeout = params.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),5000L);
                    // A single result object is shared by all the callbacks below. Each event puts
                    // its code into it and sends the whole object, so values added by earlier
                    // events, such as the error text, remain in later messages unless they are
                    // overwritten.
                    JSONObject result = new JSONObject();
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
                    } catch (JSONException e) {
                    }
                    // Status codes sent back to the page: 1 ready, 2 message, 3 pause, 4 action, 5
                    // error, 6 page finished, 7 start, 8 click, 9 dismissed, 10 close. For
                    // example, a tap sends code 8 along with the page id and the ad fields.
                    splashPage.show(container, answerAView, pageId, timeout, new CPOnSPage2.PageCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                                // makeSourceCallback adds the ad fields to result before it is
                                // serialized, so each message describes the ad that is currently
                                // shown. A JSONException here skips the send for this event
                                // without any notice.
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onResume() {
                            // Resume only calls the parent implementation; no progress data is
                            // sent for it.
                            super.onResume();
                        }

                        @Override
                        public void onPageFinished() {
                            super.onPageFinished();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onError(ItemValuePair itemValuePair) {
                            super.onError(itemValuePair);
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                // The error text is taken from the ItemValuePair passed to onError
                                // and travels in the same message as code 5.
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemValuePair.getText());
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onClick() {
                            super.onClick();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onPause() {
                            super.onPause();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onReady() {
                            super.onReady();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onDismissed() {
                            super.onDismissed();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onAction() {
                            super.onAction();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onClose() {
                            super.onClose();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onMessage(String action) {
                            super.onMessage(action);
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                                makeSourceCallback(getPopup(), result);
                                progressbackdata.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }
                    });
                }
            },false);
        }
    }

    /**
     * 隐藏开屏广告
     * @param params
     */
    @JavascriptInterface
    public void hideSplashInnerA(JSONObject params){
        // Null params turns the hide into a no-op, even when a splash is currently showing.
        if (params == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        ThreadUtils2.dispatchOnMain(() -> {
            // Clearing the field after close makes the next showSplashInnerA build a fresh page
            // instead of reusing the closed one.
            if (splashPage != null) {
                splashPage.close();
                splashPage = null;
            }
        },false);
    }

    /**
     * 开屏广告预加载
     * @param params
     */
    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject params){
        if(params == null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            ThreadUtils2.dispatchOnMain(()->{
                ViewGroup container = videoContainer.getAnswerView();
                if (container != null) {
                    // Preloading needs only the page id. It goes through the static
                    // CPOnSPage2.Launcher and leaves splashPage untouched.
                    String pageId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CPOnSPage2.Launcher.showIn(container, pageId);
                }
            },false);
        }
    }

    /**
     * 重置答题
     * @param params
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject params){
        // There is no null check here, unlike the sibling methods. String.valueOf turns a null
        // params into the text "null" before formatting, so the restart still goes ahead.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(String.valueOf(params));
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            // The restart ignores the content of params entirely; it depends only on whether a
            // container is still present.
            ThreadUtils2.runOnMainThread(()->{
                videoContainer.onVideoRestart();
            });
        }
    }

    /**
     * 设置禁止触摸的区域，可多块
     * @param params
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject params){
        if(params == null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        // The areas arrive as a JSON string nested inside params. optString returns an empty
        // string when the key is absent, and fastjson then parses the string into a list of beans.
        String areasJson = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The parsed list goes to the container exactly as returned. This call runs on the calling
        // bridge thread, not on the main thread.
        List<DisableTouchAreaBean> areasBean = JSON.parseArray(areasJson,DisableTouchAreaBean.class);
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            videoContainer.setDisableTouchAreas(areasBean);
        }
    }

    /**
     * 设置是否可以答题
     * @param params
     */
    @JavascriptInterface
    public void videoCanAnswer(JSONObject params){
        if(params == null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        // optBoolean yields false when the key is missing or cannot be read as a boolean, so a
        // malformed call turns answering off. The value is set on the calling thread.
        boolean canAnswer = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            videoContainer.setCanAnswer(canAnswer);
        }
    }

    /**
     * 设置视频页面进行显示和隐藏
     * @param params
     */
    @JavascriptInterface
    public void videoShow(JSONObject params){
        if(params == null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        // A missing or unreadable flag reads as false, so the container is told to hide. The
        // change itself is posted to the main thread.
        boolean visible = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            ThreadUtils2.runOnMainThread(() -> videoContainer.onVisibilityChanged(visible));
        }
    }

    /**
     * 初始化视频答题
     * @param params
     */
    @JavascriptInterface
    public void videoInit(JSONObject params){
        if(params == null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            VideoInitBean videoInitBean = null;
            try {
                // Parsing happens on the calling thread before the dispatch. If it fails,
                // setVideoInit is still called, but with null.
                videoInitBean = JSON.parseObject(params.toString(),VideoInitBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The lambda needs an effectively final variable, and videoInitBean is reassigned
            // inside the try, so it is copied here first.
            VideoInitBean finalVideoInitBean = videoInitBean;
            ThreadUtils2.dispatchOnMain(()->{
                videoContainer.setVideoInit(finalVideoInitBean);
            },false);
        }
    }

    /**
     * 设置新的挑战数据
     * @param params
     */
    @JavascriptInterface
    public void setNewChallengeData(JSONObject params){
        if(params == null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            VideoInitBean videoInitBean = null;
            try {
                // Parsed into the same VideoInitBean type as in videoInit, but handed to
                // onVideoInitialized instead of setVideoInit. As there, a failed parse passes
                // null.
                videoInitBean = JSON.parseObject(params.toString(),VideoInitBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            VideoInitBean finalVideoInitBean = videoInitBean;
            ThreadUtils2.dispatchOnMain(()->{
                videoContainer.onVideoInitialized(finalVideoInitBean);
            },false);
        }
    }

    /**
     * 设置是否显示引导
     * @param params
     */
    @JavascriptInterface
    public void videoGuideAnswer(JSONObject params){
        if(params == null){
            return;
        }
        // A missing or unreadable flag reads as false, which hides the answer guide.
        boolean visible = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer videoContainer = getContainer();
        if(videoContainer != null){
            ThreadUtils2.dispatchOnMain(()->{
                videoContainer.setAnswerGuideVisible(visible);
            },false);
        }
    }

    @JavascriptInterface
    public void pageSelect(JSONObject params){
        if(params == null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString());

        AnswerWebCallbackBean pageInfo = null;
        try {
            // Parsing happens before the container check, so it runs even when no container
            // remains. A failed parse delivers null to onAnswerResult.
            pageInfo = JSON.parseObject(params.toString(),AnswerWebCallbackBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        VideoContainer container = getContainer();
        if(container != null){
            AnswerWebCallbackBean finalPageInfo = pageInfo;
            ThreadUtils2.runOnMainThread(()->{
                container.onAnswerResult(finalPageInfo);
            });
        }
    }

    /**
     * Adds ad details to result in place and does not send anything itself. It does nothing when
     * either the controller or its ad info is null.
     */
    private void makeSourceCallback(AdDisplayController adWorker, JSONObject result) {
        AdData2 adData = null;
        if (adWorker != null) {
            adData = adWorker.getAdInfo();
        }
        if (adData != null) {
            String adId = adData.getAdId();
            String adName = adData.getAdName();
            double ecpm = adData.getEcpm();
            try {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adName);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
                // The source type is written only when it is present, so messages may arrive
                // without it.
                AInfoAdSourceType type = adData.getSourceType();
                if (type != null) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type.getType());
                }
                // In debug builds, a non-empty value from getTestEcpm replaces the real eCPM. The
                // test value is stored as a string, while the real value is stored as a double.
                if (DebugFlags.isDebugEnabled()) {
                    String testEcpm = getTestEcpm();
                    if (!TextUtils.isEmpty(testEcpm)) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testEcpm);
                    } else {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                    }
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                }
            } catch (JSONException e) {
                // A put failure leaves any fields written before it in result, and the caller
                // still sends the object.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty string when the property is absent or the store throws. That empty value
     * makes makeSourceCallback fall back to the real eCPM.
     */
    private String getTestEcpm() {
        String ecpm = "";
        try {
            ecpm = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpm;
    }
}
