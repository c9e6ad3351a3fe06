/*
 * Wraps one AdContext from the ad service around an AdRequest2 and sends its events through an
 * inner ListenerWrapper to the caller's AdEventListener5. A load arms a timeout on the main-thread
 * handler. If the timeout fires first, notifyError reports a failure and sets the suppressed flag,
 * so the late ready or failed callback that follows is dropped once and the flag is cleared. Every
 * ready or failed callback, and every new load or show, clears the pending timeout. When
 * DebugFlags is on and a stored property matches, load and show skip the controller and post the
 * ready or closed callbacks instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * 广告管理类，提供统一的广告加载、展示和事件监听管理功能
 */
public class AdManager2 {
    /**
     * Created once in each constructor; load, show, refresh and the lifecycle calls are all
     * delegated to it.
     */
    private final AdContext controller;
    /**
     * Holds the wrapper, not the caller's listener; the notify methods check for null because the
     * request-only constructor leaves it unset until setListener.
     */
    private ListenerWrapper listener;
    
    // Handler 用于超时处理操作
    private Handler handler = new Handler();
    
    // 超时后抑制下一次回调的标志
    private boolean suppressed = false;



    /**
     * 构造函数
     *
     * @param request 广告请求对象
     */
    public AdManager2(AdRequest2 request) {
        // This constructor attaches no wrapper, so events reach the caller only after setListener.
        controller = ComponentManager.Companion.getInstance().getAdService().createAdContext(request);
    }
    
    /**
     * 通知事件 - 广告准备就绪
     */
    private void notifyShown() {
        // 事件监听器
        if (listener != null) {
            // Reached only from the debug load path, two seconds after loadWithTimeout; it goes
            // through the wrapper, so a set suppressed flag still swallows it.
            listener.onAdReady();
        }
    }

    /**
     * 通知事件 - 广告消失
     */
    private void notifyClosed() {
        // 事件监听器
        if (listener != null) {
            // Used by the debug show path; reports completed and then shown through the wrapper,
            // which forwards both without checking the suppressed flag.
            listener.onAdCompleted();
            listener.onShown();
        }
    }

    /**
     * 通知事件 - 广告发生错误
     */
    private void notifyError() {
        // Runs as the load timeout. The failure is forwarded before the flag is set, so this one
        // reaches the caller, and only the next real ready or failed callback from the late load
        // is dropped.
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 设置抑制标志
        suppressed = true;
    }

    /**
     * Static accessors let ListenerWrapper read and change the flag; setSuppressed returns the
     * value it was given, not the previous one.
     */
    public static boolean setSuppressed(AdManager2 manager, boolean suppressed) {
        manager.suppressed = suppressed;
        return suppressed;
    }

    public static boolean isSuppressed(AdManager2 manager) {
        return manager.suppressed;
    }

    /**
     * Exposes the handler so the wrapper can clear the pending load timeout.
     */
    public static Handler getHandler(AdManager2 manager) {
        return manager.handler;
    }
    
    /**
     * 设置事件监听器
     *
     * @param listener    广告事件监听器
     */
    public void setListener(AdEventListener5 listener) {
        // Replaces any earlier wrapper and registers the new one on the request, not through
        // attachListener as the other constructors do.
        this.listener = new ListenerWrapper(controller, listener);
        controller.getRequest().setEventListener(this.listener);
    }

    /**
     * 释放资源，广告不用时调用
     */
    public void release() {
        controller.release();
    }

    /**
     * 获取广告请求
     *
     * @return 广告请求对象
     */
    public AdRequest2 getRequest() {
        return controller.getRequest();
    }

    /**
     * 显示广告
     *
     * @param activity 广告所在Activity
     */
    public void show(Activity activity) {
        // A null tag is harmless because showWithTag never reads it.
        showWithTag(activity, null);
    }

    /**
     * 取消广告请求
     */
    public void cancel() {
        controller.cancel();
    }

    /**
     * 获取当前广告状态
     *
     * @return 广告状态
     */
    public AdStatus getStatus() {
        return controller.getStatus();
    }

    // ======================== 内部类 ========================
    
    /**
     * 事件监听器包装类，用于转发事件到外部监听器
     */
    public class ListenerWrapper extends AdEventListener5 {
        private final AdContext controller;
        private final AdEventListener5 listener;
        
        /**
         * Each override runs the base handler first and then forwards to the wrapped listener,
         * which is never null-checked.
         */
        public ListenerWrapper(AdContext controller, AdEventListener5 listener){
            super();
            this.controller = controller;
            this.listener = listener;
        }

        @Override
        public void onLoadStart() {
            super.onLoadStart();
            listener.onLoadStart();
        }

        @Override
        public void onLoadSuccess() {
            super.onLoadSuccess();
            listener.onLoadSuccess();
        }

        @Override
        public void onShown() {
            super.onShown();
            listener.onShown();
        }


        @Override
        public void onAdEvent(ItemValuePair data) {
            super.onAdEvent(data);
            listener.onAdEvent(data);
        }

        @Override
        public void onRequestFailed() {
            super.onRequestFailed();
            listener.onRequestFailed();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            listener.onAdClosed();
        }

        @Override
        public void onAdReady() {
            // Ready and failed are the callbacks that end a load, so both clear the timeout and
            // apply the suppressed flag. Example: with a 5000 ms timeout and a load finishing at
            // 6000 ms, the timeout has already reported a failure, so this ready call is dropped.
            super.onAdReady();

            // 取消所有待处理的回调，广告已加载完成
            getHandler(AdManager2.this).removeCallbacksAndMessages(null);

            // 如果处于抑制状态，重置标志并忽略本次回调
            if (isSuppressed(AdManager2.this)) {
                // Only one callback is dropped: the flag is cleared so that later events pass
                // through again.
                setSuppressed(AdManager2.this,false);
                return;
            }

            listener.onAdReady();
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
            listener.onPrepared();

        }

        @Override
        public void onAdPresented() {
            super.onAdPresented();
            listener.onAdPresented();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            listener.onAdCompleted();
        }

        @Override
        public void onAdExpired() {
            super.onAdExpired();
            listener.onAdExpired();
        }

        @Override
        public void onAdFailed(String errmsg) {
            super.onAdFailed(errmsg);
            // Uses the same timeout and suppression handling as onAdReady, so a real failure after
            // a timeout is not reported twice.
            getHandler(AdManager2.this).removeCallbacksAndMessages(null);

            // 如果处于抑制状态，重置标志并忽略本次回调
            if (isSuppressed(AdManager2.this)) {
                setSuppressed(AdManager2.this,false);
                return;
            }

            listener.onAdFailed(errmsg);
        }
    }

    // ======================== 静态工具方法 ========================
    
    /**
     * 延迟刷新广告（静态方法）
     *
     * @param req     广告请求对象
     * @param delayMs 延迟毫秒数
     */
    public static void showAfterDelay(AdRequest2 req, int delayMs) {
        // With a zero or negative delay, the refresh runs at once on the calling thread; otherwise
        // it is posted to the main thread. In both cases the context comes from createAdContext
        // and is not tied to any AdManager2, its wrapper or its timeout.
        if (delayMs > 0) {
            ThreadUtils2.postDelayedOnMain(() -> 
                ComponentManager.Companion.getInstance().getAdService().createAdContext(req).refresh(),
                delayMs);
        } else {
            ComponentManager.Companion.getInstance().getAdService().createAdContext(req).refresh();
        }
    }

    // ======================== 其他公共方法 ========================
    
    /**
     * 创建广告管理对象
     */
    public AdManager2(Context context,
                      String apiSlotKey,
                      AdEventListener5 listener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setPlacementId(apiSlotKey);

        controller = ComponentManager.Companion.getInstance().getAdService().createAdContext(request);
        // The wrapper is stored and attached in one expression, so the notify methods and the
        // controller share the same wrapper.
        controller.attachListener(this.listener = new ListenerWrapper(controller,listener));
    }

    /**
     * 创建广告管理对象
     */
    public AdManager2(Context context,
                      String apiSlotKey,
                      ViewGroup container,
                      AdEventListener5 listener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setPlacementId(apiSlotKey);
        // Same as the two-argument constructor, except the container is also set on the request.
        request.setContainer(container);

        controller = ComponentManager.Companion.getInstance().getAdService().createAdContext(request);
        controller.attachListener(this.listener = new ListenerWrapper(controller,listener));
    }


    /**
     * 显示广告
     * <p>
     * 在指定Activity上显示广告。调用前会取消之前的超时回调。
     * </p>
     * 
     * @param activity 广告所在的Activity
     * @param rewardTag 未使用
     */
    public void showWithTag(Activity activity, String rewardTag) {
        // 取消之前所有的超时回调
        handler.removeCallbacksAndMessages(null);

        // 检查调试模式
        if (DebugFlags.isEnabled()) {
            // The handler was cleared first, so showing drops any pending load timeout. On a debug
            // match, controller.show is skipped and notifyClosed is posted 1 ms later, so the
            // caller sees completed and shown without an ad.
            final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String MATCH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String configValue = MediaStoreKeyValueStore.getInstance().getProperty(CONFIG_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 如果配置值匹配，延迟1ms后调用关闭回调
            if (configValue.equals(MATCH_VALUE)) {
                ThreadUtils2.postDelayedOnMain(this::notifyClosed, 1L);
                return;
            }
        }
        
        // 执行展示操作
        controller.show(activity);
    }


    /**
     * Refreshes only when AppPrefs allows ads; otherwise nothing happens.
     */
    public void refreshIfVisible() {
        AppPrefs prefs = AppPrefs.getInstance();
        if(prefs.canShowAds()){
            controller.refresh();
        }
    }

    /**
     * 加载广告（带超时机制）
     * <p>
     * 加载广告，并设置加载超时时间。如果在指定时间内未加载成功，将触发错误回调。
     * 调试模式下可跳过加载直接触发广告准备就绪回调。
     * </p>
     * 
     * @param timeoutMs 加载超时时间（毫秒）
     */
    public void loadWithTimeout(long timeoutMs) {
        // 取消之前所有的超时回调
        handler.removeCallbacksAndMessages(null);
        
        // 检查调试模式
        if (DebugFlags.isEnabled()) {
            // Mirrors the debug check in showWithTag: on a match, no load or timeout is started.
            final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String MATCH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String configValue = MediaStoreKeyValueStore.getInstance().getProperty(CONFIG_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 如果配置值匹配，2000ms后直接触发广告准备就绪回调
            if (configValue.equals(MATCH_VALUE)) {
                // The ready callback is posted through ThreadUtils2 rather than handler, so a
                // later load or show does not cancel it.
                ThreadUtils2.postDelayedOnMain(this::notifyShown, 2000L);
                return;
            }
        }
        
        // 执行加载操作
        controller.startLoad();

        // 重置抑制标志
        suppressed = false;

        // 设置加载超时回调
        handler.postDelayed(this::notifyError, timeoutMs);
    }

    public void pause() {
        controller.pause();
    }

    /**
     * 使用默认超时时间加载广告
     * <p>
     * 使用默认的5000ms超时时间加载广告。这是loadWithTimeout()方法的便捷调用。
     * </p>
     */
    public void loadDefault() {
        // If neither ready nor failed arrives within 5000 ms, notifyError reports a failure and
        // the late callback is dropped.
        this.loadWithTimeout(5000L);
    }

    public boolean isLoaded() {
        return controller.isLoaded();
    }

    public void resume() {
        controller.resume();
    }

    /**
     * Uses the caller's request as given and attaches the wrapper the same way as the other
     * listener constructors.
     */
    public AdManager2(AdRequest2 req, AdEventListener5 listener) {
        controller = ComponentManager.Companion.getInstance().getAdService().createAdContext(req);
        controller.attachListener(this.listener = new ListenerWrapper(controller,listener));
    }

}
