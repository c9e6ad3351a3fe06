/*
 * Extends BaseJsonCache, passing onResponse and flush straight to the superclass, and builds its
 * endpoint by running a constant key through the inherited encryptWithApiKey.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class PrefsJsonStorage extends BaseJsonCache {
    /**
     * Decoded once when the class is initialized and reused by each getEndpoint call.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public PrefsJsonStorage(Context context) {
        super(context);
    }

    @Override
    public void onResponse(JSONObject response) {
        final long startTime = System.currentTimeMillis();
        // Delegates unchanged, so response handling lives entirely in the superclass.
        super.onResponse(response);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322980L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void flush() {
        final long startTime = System.currentTimeMillis();
        super.flush();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322980L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getEndpoint() {
        final long startTime = System.currentTimeMillis();
        // The key is passed through encryptWithApiKey on every call, and the result is not cached
        // here.
        String endpoint = encryptWithApiKey(STORAGE_KEY);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322980L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return endpoint;
    }
}
