/*
 * Fetches files asynchronously over one OkHttpClient per instance: fetchFile enqueues a GET and,
 * on a successful response, writes the whole body into the file the cache names for the key, then
 * reports through the optional callback. Callbacks run on OkHttp's dispatcher thread, not on the
 * caller's. refreshIfStale deletes the cached file first and then fetches again without a
 * callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the strategy files (AdStrategyManager) from their addresses into the strategy cache's folder
 * (StrategyManager.getCacheFile), under the strategy's name.
 */
public class ResourceDownloader {
    private final StrategyManager cache;
    private final OkHttpClient client = new OkHttpClient();

    public ResourceDownloader(StrategyManager cache) {
        this.cache = cache;
    }

    /** Fetches url into the file named key; the callback (may be null) gets the file's path or the error. */
    public void fetchFile(String key, String url, LoadCallback2<String> callback) {
        Request request;
        try {
            // The builder throws IllegalArgumentException on a malformed or non-http url; that is
            // reported through the same onError path, and nothing is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(String.valueOf(e.getMessage()));
            }
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Try-with-resources closes the body on every path; a non-2xx reply such as 404
                // becomes IOException "HTTP 404", and the catch hands it to onFailure, so both
                // kinds of failure reach the callback the same way.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = cache.getCacheFile(key);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // bytes() holds the whole body in memory before the write; a write failure
                        // also lands in the catch.
                        out.write(body.bytes());
                    }
                    if (callback != null) {
                        callback.onSuccess(file.getPath());
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    /** Drops the cached file of key and fetches it again. */
    public void refreshIfStale(String key, String url) {
        cache.deleteFile(cache.getValidCachedFile(key));
        fetchFile(key, url, null);
    }
}
