/*
 * Sends events and plain requests on top of BaseNetworkService. sendEventAsync hands a task to
 * TaskExecutor; that task calls sendEventInternal, which calls sendEvent, which dispatches through
 * the EventDispatcher instance obtained for the inherited context. Calling sendEvent directly
 * dispatches on the caller's thread. sendRequest builds a request with the inherited
 * createRequestBuilder and sends it, logging a message through Logger2 when it succeeds.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventSender extends BaseNetworkService {


    
    /**
     * The context is passed to the superclass; sendEvent later reads the inherited context field
     * to look up the dispatcher.
     */
    public EventSender(Context context) {
        super(context);
    }


    
    /**
     * Only reached through the task that sendEventAsync submits.
     */
    private void sendEventInternal(String eventType, JSONObject data) {
        long _ft = System.currentTimeMillis();
    sendEvent(eventType, data);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322976L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * The lambda captures the JSONObject reference, not a copy, so changes made to data before the
     * task runs are seen by the dispatch.
     */
    public void sendEventAsync(String eventType, JSONObject data) {
        long _ft = System.currentTimeMillis();
    TaskExecutor.execute(() -> sendEventInternal(eventType, data));
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322976L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    
    /**
     * Synchronous path: the dispatch runs on whatever thread calls this method.
     */
    public void sendEvent(String eventType, JSONObject data) {
        long _ft = System.currentTimeMillis();
    EventDispatcher.getInstance(context).dispatch(eventType, data);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322976L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Supplies the base address that the inherited request machinery uses.
     */
    @Override
    public String getBaseUrl() {
        long _ft = System.currentTimeMillis();
    String _rv = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322976L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }

    
    /**
     * requestType is used as the request URL, with expected code 0 and no body; no error callback
     * is set in this chain, and the success payload d is ignored.
     */
    public void sendRequest(String requestType) {
        long _ft = System.currentTimeMillis();
    createRequestBuilder()
                .url(requestType)
                .expectedCode(0)
                .body(null)
                .onSuccess(d -> {
        long _ft1 = System.currentTimeMillis();
    Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _fe1 = System.currentTimeMillis() - _ft1;
        if (_fe1 > 1715329322976L) System.out.println(_fe1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    })
                .build()
                .send();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322976L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
