/*
 * Each report method passes a fixed phase label and the URL to record, which builds one debug line
 * of label, URL and the current wall-clock millis under one tag. Nothing is stored between calls,
 * so the methods can be called from any thread and in any order, and each call is logged on its
 * own.
 */
package unnamed;

import android.util.Log;

/** Writes each OkHttp call phase that TimingEventListener sees (phase, URL, time) to the log. */
public final class CallEventReporter {
    private static final String TAG = "CallEvent";

    private CallEventReporter() {
    }

    public static void reportCallEnd(String url) {
        record("CallEnd", url);
    }

    public static void reportCallFailed(String url) {
        record("CallFailed", url);
    }

    public static void reportCallStart(String url) {
        record("CallStart", url);
    }

    public static void reportConnectEnd(String url) {
        record("ConnectEnd", url);
    }

    public static void reportConnectStart(String url) {
        record("ConnectStart", url);
    }

    public static void reportDnsEnd(String url) {
        record("DnsEnd", url);
    }

    public static void reportDnsStart(String url) {
        record("DnsStart", url);
    }

    public static void reportRequestBodyEnd(String url) {
        record("RequestBodyEnd", url);
    }

    public static void reportRequestBodyStart(String url) {
        record("RequestBodyStart", url);
    }

    public static void reportRequestHeadersEnd(String url) {
        record("RequestHeadersEnd", url);
    }

    public static void reportRequestHeadersStart(String url) {
        record("RequestHeadersStart", url);
    }

    public static void reportResponseBodyEnd(String url) {
        record("ResponseBodyEnd", url);
    }

    public static void reportResponseBodyStart(String url) {
        record("ResponseBodyStart", url);
    }

    public static void reportResponseHeadersEnd(String url) {
        record("ResponseHeadersEnd", url);
    }

    public static void reportResponseHeadersStart(String url) {
        record("ResponseHeadersStart", url);
    }

    public static void reportSecureConnectEnd(String url) {
        record("SecureConnectEnd", url);
    }

    public static void reportSecureConnectStart(String url) {
        record("SecureConnectStart", url);
    }

    private static void record(String phase, String url) {
        Log.d(TAG, phase + " " + url + " @" + System.currentTimeMillis());
    }
}
