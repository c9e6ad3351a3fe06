/*
 * Sends a JSON request through a request builder from BaseNetworkService and turns each outcome
 * into an ApiResponse passed to the caller's callback. The body starts as an empty JSONObject that
 * the optional paramsBuilder fills, and the URL is whatever client.encryptWithApiKey returns for
 * the resource. Successful responses are parsed with Gson into responseClass. A YGServerError
 * becomes a fresh model carrying the server error code, and every other failure becomes
 * ApiResponse.failure().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestDispatcher {

    /**
     * Returns as soon as the request is sent; responseCallback runs later from the success or
     * error listener.
     */
    public static <T extends BaseModel> void sendJsonRequest(
            BaseNetworkService client,
            Object requestTag,         // 请求标签
            int timeoutMs,              // 超时时间
            String resource,            // 资源路径
            Class<T> responseClass,     // 响应类型
            @Nullable ResultCallback3<JSONObject> paramsBuilder,
            @NonNull ResultCallback3<ApiResponse<T>> responseCallback) {


        // 创建请求构建器
        client.createRequestBuilder()
                // 设置请求地址
                .url(client.encryptWithApiKey(resource))
                // 构建JSON参数
                .json(buildJsonParams(paramsBuilder))
                // 设置成功监听器
                .success(new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {


                        // 解析JSON响应
                        parseResponse((JSONObject) o);

                    }

                    /**
                     * 解析JSON响应
                     * @param response JSON响应对象
                     */
                    public void parseResponse(JSONObject response) {


                        try {
                            // 使用Gson解析JSON到模型类
                            Gson gson = new GsonBuilder().create();
                            // Any parse error ends up in the catch below; an exception thrown by
                            // responseCallback.accept also lands there, and the callback is then
                            // called again with a failure.
                            T model = gson.fromJson(response.toString(), responseClass);
                            // The model is marked successful whatever the body contains, as long
                            // as parsing did not throw.
                            model.setSuccess(true);

                            // 创建成功响应
                            ApiResponse<T> apiResponse = ApiResponse.of(
                                    responseClass.cast(model));


                            // 回调成功响应
                            responseCallback.accept(apiResponse);

                        } catch (Exception e) {
                            e.printStackTrace();

                            // 创建错误响应
                            ApiResponse<T> errorResponse = ApiResponse.failure();

                            // 回调错误响应
                            responseCallback.accept(errorResponse);
                        }

                    }
                })
                // 设置错误监听器
                .fail(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {


                        // Only a YGServerError takes the error-code path; every other error falls
                        // through to the generic failure.
                        ApiResponse<T> errorResponse = null;

                        try {
                            // 使用自定义错误类型处理特定错误
                            if (volleyError instanceof YGServerError) {
                                YGServerError errorCodeWrapper = (YGServerError) volleyError;
                                // newInstance needs an accessible no-argument constructor on
                                // responseClass; if it throws InstantiationException or
                                // IllegalAccessException, control falls through to the generic
                                // failure.
                                T model = responseClass.newInstance();
                                model.setCode(errorCodeWrapper.getErrorCode());
                                model.setSuccess(false);

                                ApiResponse<T> apiResponse = ApiResponse.of(
                                        responseClass.cast(model));

                                // 回调错误响应
                                responseCallback.accept(apiResponse);
                                // Returning here skips the generic failure below, so this error
                                // path reports only the code-bearing model.
                                return;
                            }
                        } catch (InstantiationException e) {
                            e.printStackTrace();

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();

                        }

                        // 通用错误处理
                        errorResponse = ApiResponse.failure();

                        // 回调错误响应
                        responseCallback.accept(errorResponse);

                    }
                })
                // 设置超时时间
                .timeout(timeoutMs)
                // 创建并执行请求
                .build().send();

    }

    public static <T> void timedRequest(
            Object requestTag,         // 请求标签
            String endpoint,
            Class<T> responseClass,     // 响应类型
            ResultCallback3<JSONObject> paramsBuilder,  // 参数构建器
            ResultCallback3<ApiResponse<T>> callback) { // 响应回调

        // 空实现
    }

    /**
     * 构建JSON参数
     * @param paramsBuilder 参数构建器
     * @return 构建的JSON对象
     */
    private static JSONObject buildJsonParams(@Nullable ResultCallback3<JSONObject> paramsBuilder) {

        // With no builder, an empty JSON object is sent as the body.
        JSONObject requestData = new JSONObject();
        if (paramsBuilder == null) {

            return requestData;
        }

        // Exceptions from the builder are printed and swallowed, so any keys added before the
        // throw are still sent.
        try {
            // 调用构建器构建参数
            paramsBuilder.accept(requestData);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return requestData;
    }

}
