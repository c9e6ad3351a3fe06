/*
 * Keeps one process-wide reporter that sends a named event as JSON through ApiRequester2 and
 * broadcasts its progress on EventBus as NetworkEvent codes: 1 before the request, 2 on success
 * and 3 on error. getInstance builds the single instance lazily, so the Context passed on the
 * first call decides the requester and later Contexts are ignored. storeObject hands a key and
 * object straight to the requester and posts no status events.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报器
 * 负责向服务器上报业务事件，并通过 EventBus 发送上报状态
 * <p>
 * 使用双重检查锁定实现单例模式，确保线程安全
 * </p>
 */
public class EventReporter2 {
    /** 日志标签 */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /** 单例实例，volatile 确保可见性 */
    private static volatile EventReporter2 instance;
    
    /** 网络请求处理器 */
    private ApiRequester2 requester;
    
    /** 应用上下文 */
    private Context appContext;

    /**
     * 私有构造函数
     * @param context 上下文对象
     */
    private EventReporter2(Context context) {
        // Keeps the application context, which lives as long as the process, while the requester
        // is built from the context exactly as passed in.
        this.appContext = context.getApplicationContext();
        this.requester = new ApiRequester2(context);
    }

    /**
     * 获取单例实例（双重检查锁定）
     * @param context 上下文对象
     * @return EventReporter2 实例
     */
    public static EventReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter2.class) {
                // The second check inside the lock makes two threads that both passed the first
                // check create only one instance. The volatile field lets threads that skip the
                // lock see the finished object.
                if (instance == null) {
                    instance = new EventReporter2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上报事件
     * <p>上报前发送开始事件，成功或失败后分别发送对应的状态事件
     * </p>
     * @param name 事件名称
     */
    public void reportEvent(String name) {
        // 发送开始事件
        EventBus.getDefault().post(new NetworkEvent(1));

        // Code 1 has already been posted here. If put throws JSONException, no request is sent and
        // neither 2 nor 3 follows, so listeners must not wait for a closing event.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            requester.postJson(jsonObject,
                    new RequestCallbacks.SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            EventBus.getDefault().post(new NetworkEvent(2));
                        }
                    },
                    new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            EventBus.getDefault().post(new NetworkEvent(3));
                        }
                    });
        } catch (JSONException e) {
            Logger2.errorThrowable(LOG_TAG, e);
            e.printStackTrace();
        }
    }

    /**
     * 上报单个事件
     * @param key 事件键名
     * @param value 事件值对象
     */
    public void storeObject(String key, JSONObject value) {
        // Bypasses the NetworkEvent sequence used by reportEvent, so nothing on EventBus reflects
        // this request.
        requester.sendEvent(key, value);
    }

}
