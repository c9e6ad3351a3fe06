/*
 * Adapts Volley's HttpStack contract onto OkHttp. performRequest copies a Volley request's
 * headers, method and body into an OkHttp request and executes it synchronously. It then rebuilds
 * the reply as an Apache HttpResponse with a status line, an entity and headers. applyMethod and
 * buildRequestBody translate outward, while toProtocolVersion and toHttpEntity translate the
 * response back. The shared client field is never altered; each call derives its own client with
 * the request's timeout.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * 基于OkHttp实现的网络请求栈工具类
 * <p>
 * 该类提供了基于OkHttp客户端的HTTP请求执行能力，支持各种HTTP方法(GET、POST、PUT等)，
 * 并负责将OkHttp的响应转换为Apache HTTP API兼容的格式。
 * </p>
 */
public class OkHttpStack implements HttpStack {

    /** OkHttp客户端实例，用于执行网络请求 */
    private final OkHttpClient client;

    /**
     * 创建OkHttpStack工具类的构造函数
     *
     * @param client OkHttp客户端实例，将用于处理网络请求
     */
    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }


    /**
     * 将OkHttp响应体转换为Apache HTTP风格的HttpEntity
     *
     * @param response OkHttp响应对象
     * @return 转换为HttpEntity格式的响应体
     * @throws IOException 如果处理响应体时出错
     */
    private static HttpEntity toHttpEntity(okhttp3.Response response) throws IOException {
        // The entity wraps the live body stream instead of buffering it. Whoever reads the
        // response must consume or close that stream, because the connection stays in use until
        // then.
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        entity.setContent(body.byteStream());
        // contentLength is -1 when the server sends no length, which BasicHttpEntity treats as
        // unknown.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (body.contentType() != null) {
            // type() keeps only the top-level part, so a body typed text/html; charset=utf-8
            // yields just text.
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }


    /**
     * 根据Volley请求构建OkHttp请求体
     *
     * @param r Volley请求对象
     * @return OkHttp请求体
     * @throws AuthFailureError 如果获取请求体时认证失败
     */
    @SuppressWarnings("deprecation")
    private static RequestBody buildRequestBody(Request r) throws AuthFailureError {
        byte[] body = r.getBody();
        // A request without a body gives null; otherwise the body is sent with the request's own
        // getBodyContentType.
        if (body == null) return null;
        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }


    /**
     * 根据Volley请求的方法类型，在OkHttp请求构建器中设置相应的HTTP方法
     *
     * @param builder OkHttp请求构建器
     * @param request Volley请求对象
     * @throws IOException 如果处理请求时出错
     * @throws AuthFailureError 如果获取请求参数时认证失败
     */
    @SuppressWarnings("deprecation")
    private static void applyMethod(okhttp3.Request.Builder builder, Request<?> request)
            throws IOException, AuthFailureError {
        // Maps each Volley method constant onto the builder. The legacy combined constant becomes
        // a POST only when a post body exists; otherwise the builder keeps OkHttp's default GET.
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(buildRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(buildRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE have no builder shortcut, so they go through the generic
                // method call with no body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.PATCH:
                builder.patch(buildRequestBody(request));
                break;
            default:
                // An unknown method constant fails here with IllegalStateException, before any
                // network call is made.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 将OkHttp协议枚举转换为Apache HTTP协议版本对象
     *
     * @param protocol OkHttp协议枚举
     * @return 对应的Apache HTTP协议版本对象
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // SPDY_3 maps to version 3.1 and HTTP_2 to 2.0. Any other value of the enum reaches
        // default and throws IllegalAccessError after the call has already completed.
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行HTTP请求并返回Apache HTTP风格的HTTP响应
     *
     * @param request 要执行的Volley请求
     * @param headers 要添加到请求中的额外头部
     * @return Apache HTTP风格的HTTP响应
     * @throws IOException 如果网络请求执行过程中发生IO错误
     * @throws AuthFailureError 如果发生认证失败
     */
    @Override
    @SuppressWarnings("deprecation")
    public HttpResponse performRequest(Request<?> request, Map<String, String> headers)
            throws IOException, AuthFailureError {
        // One Volley timeout drives all three OkHttp timeouts. For example, a 2500 ms request gets
        // 2500 ms each to connect, to write and to read.
        int timeoutMs = request.getTimeoutMs();

        OkHttpClient.Builder builder = client.newBuilder();
        // newBuilder copies the shared client's settings and keeps sharing its connection pool.
        // The local variable shadows the field, so the rest of this method uses the per-request
        // client.
        OkHttpClient client = builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();

        // The request's own headers go in first and the extra map after. addHeader appends rather
        // than replaces, so a name present in both maps is sent twice.
        Map<String, String> requestHeaders = request.getHeaders();
        for (String name : requestHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, requestHeaders.get(name));
        }

        for (String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }

        applyMethod(okHttpRequestBuilder, request);

        okhttp3.Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();

        Call okHttpCall = client.newCall(okHttpRequest);
        // execute blocks the calling thread until the response headers arrive, and it throws
        // IOException on network failure or cancellation.
        Response okHttpResponse = okHttpCall.execute();

        // The status line combines the mapped protocol, the numeric code and the reason phrase.
        // For example, an HTTP_1_1 reply with code 404 gives version 1.1 and status 404.
        StatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());

        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));

        Headers responseHeaders = okHttpResponse.headers();
        // Headers are copied pair by pair by index, so repeated names such as several Set-Cookie
        // lines each stay a separate header.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }
}
