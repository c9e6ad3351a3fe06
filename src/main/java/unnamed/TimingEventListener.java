/*
 * Hooks into OkHttp's per-call event callbacks and forwards most stages of a call to
 * CallEventReporter, tagged with the request URL: call, DNS, connect, TLS, and request and
 * response headers and bodies. get() returns a factory that builds a new listener for each Call,
 * so each instance tracks one call and its url field is never shared across calls. OkHttp fires
 * callStart before the other events, which is what fills url for the later reports. Every callback
 * times its own body with System.currentTimeMillis and prints only past the threshold.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * 获取事件监听器工厂
     *
     * @return 为每个请求创建监听器的工厂
     */
    public static EventListener.Factory get() {
        // This timing covers only building the anonymous factory; listeners themselves are created
        // later, once per call, inside create.
        long start = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                // A new local start shadows the outer one, so this timing measures only the
                // construction of one listener.
                long start = System.currentTimeMillis();
                TimingEventListener listener = new TimingEventListener();
                long elapsed = System.currentTimeMillis() - start;
                // 阈值极大，正常情况下不会输出
                if (elapsed > 1715329323019L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Written in callStart and read by every later reporting callback on the same call; it stays
     * null until callStart runs, so any earlier report would pass null.
     */
    private String url;

    @Override
    public void callEnd(Call call) {
        long start = System.currentTimeMillis();
        // The base EventListener callbacks are empty, so super adds no behavior; the reporter call
        // after it is what records the stage.
        super.callEnd(call);
        // OkHttp ends a call with either callEnd or callFailed, so the reporter sees one of these
        // two as the last event for a URL.
        CallEventReporter.reportCallEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long start = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // The IOException is not passed on; only the URL reaches the reporter, so different
        // failure causes look the same to it.
        CallEventReporter.reportCallFailed(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long start = System.currentTimeMillis();
        super.callStart(call);
        // HttpUrl.toString gives the full URL, including any query string, and the field keeps it
        // for the later callbacks on this call.
        url = call.request().url().toString();
        CallEventReporter.reportCallStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long start = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // connectStart and connectEnd can fire more than once per call when OkHttp tries several
        // routes, and each pair is reported with the same url.
        CallEventReporter.reportConnectEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long start = System.currentTimeMillis();
        // No reporter call here, so a failed route shows up only as a connectStart that has no
        // matching connectEnd.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long start = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        CallEventReporter.reportConnectStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long start = System.currentTimeMillis();
        // Acquiring and releasing a connection are not reported; only the timing check runs for
        // these two events.
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long start = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long start = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // OkHttp skips DNS events when it reuses a pooled connection, so the reporter may see a
        // call with no DNS start and end pair.
        CallEventReporter.reportDnsEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long start = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        CallEventReporter.reportDnsStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long start = System.currentTimeMillis();
        // Request body events fire only when the request carries a body, and byteCount is dropped,
        // so the reporter learns that the body finished but not its size.
        super.requestBodyEnd(call, byteCount);
        CallEventReporter.reportRequestBodyEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long start = System.currentTimeMillis();
        super.requestBodyStart(call);
        CallEventReporter.reportRequestBodyStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long start = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The Request argument is ignored; the URL captured in callStart is reported instead, even
        // though OkHttp hands over the request actually sent.
        CallEventReporter.reportRequestHeadersEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long start = System.currentTimeMillis();
        super.requestHeadersStart(call);
        CallEventReporter.reportRequestHeadersStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long start = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // As with the request body, byteCount is not forwarded, so response size is not recorded
        // here.
        CallEventReporter.reportResponseBodyEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long start = System.currentTimeMillis();
        super.responseBodyStart(call);
        CallEventReporter.reportResponseBodyStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long start = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The Response, including its status code, is not passed on, so success and error
        // responses look the same to the reporter.
        CallEventReporter.reportResponseHeadersEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long start = System.currentTimeMillis();
        super.responseHeadersStart(call);
        CallEventReporter.reportResponseHeadersStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long start = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // TLS events fire only for HTTPS on a new connection, between connectStart and connectEnd,
        // so plain HTTP calls and reused connections report no secure-connect pair.
        CallEventReporter.reportSecureConnectEnd(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long start = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Like every callback here, this reports with the shared url field rather than anything
        // from its argument, so it relies on callStart having run first for this call.
        CallEventReporter.reportSecureConnectStart(url);
        long elapsed = System.currentTimeMillis() - start;
        // 阈值极大，正常情况下不会输出
        if (elapsed > 1715329323019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
