/*
 * Process-wide singleton wrapping a ConfigApiClient built on the application context. fetchConfig
 * and fetchParsedConfig start requests on that client and relay results to a LoadCallback2.
 * fetchConfig passes the success value straight through. fetchParsedConfig re-parses the returned
 * JSON into AdConfig2 with fastjson. Both forward only the error's message to onError.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class RequestManager {
    private static final String EMPTY = "";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile RequestManager instance;
    private final ConfigApiClient repository;
    
    /**
     * Only the context from the first call builds the instance; contexts passed later are ignored.
     */
    public static RequestManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context);
                }
            }
        }
        RequestManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    private RequestManager(Context context) {
        // The singleton outlives its callers, so it keeps only the application context and not the
        // passed one, such as an Activity.
        Context appContext = context.getApplicationContext();
        repository = new ConfigApiClient(appContext);
    }
    
    
    public void fetchConfig(LoadCallback2<AdConfig3> callback) {
        long startTime = System.currentTimeMillis();
        repository.requestGlobalConfig(callback::onSuccess, error -> {
            long errorStartTime = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1715329322503L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void fetchParsedConfig(LoadCallback2<AdConfig2> callback) {
        long startTime = System.currentTimeMillis();
        // The success value is serialized with toString and parsed by fastjson into AdConfig2. An
        // exception thrown while parsing leaves this lambda and is not routed to callback.onError.
        repository.uploadDeviceInfo(jsonObject -> {
            long successStartTime = System.currentTimeMillis();
            AdConfig2 rsa = JSON.parseObject(jsonObject.toString(), AdConfig2.class);
            callback.onSuccess(rsa);
            long successElapsed = System.currentTimeMillis() - successStartTime;
            if (successElapsed > 1715329322503L) {
                System.out.println(successElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long errorStartTime = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1715329322503L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
