/*
 * Builds and packages statistics records and sets up background handler threads. createStat wraps
 * an event as a Stat that is neither marked for upload nor uploaded, stamped with its own id and
 * the ServerClock time. buildUploadJson later batches cached Stats into one payload, adding a
 * batch id and each record's age measured against the same clock. parseStringList reads one string
 * from each object in a cached JSON array, and newHandler starts a HandlerThread and returns a
 * Handler bound to its Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    private static final long timeHei = 1715329322977L;

    @NonNull
    public static Stat createStat(String eventName, JSONObject event) {
        long s = System.currentTimeMillis();

        Stat stat = new Stat();
        // Each Stat gets its own id; buildUploadJson later adds a separate batch id shared by all
        // records in one upload.
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        // A null event is stored as an empty string, which buildUploadJson turns into an empty
        // JSON object.
        stat.content = event == null ? "" : event.toString();
        // Taken from the same ServerClock that buildUploadJson reads, so their difference gives
        // the record's age.
        stat.statCacheTime = ServerClock.getInstance().now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long gs = System.currentTimeMillis() - s;
        if (gs > timeHei) {
            System. out.println(gs + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler newHandlerThread(@NonNull String name, @Nullable Handler.Callback callback) {
        long s = System.currentTimeMillis();

        // getLooper() blocks until the started thread has prepared its Looper; nothing here quits
        // the thread, so its owner must quit that Looper to end it.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);

        long gs = System.currentTimeMillis() - s;
        if (gs > timeHei) {
            System. out.println(gs + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @NonNull
    public static Handler newHandler(@NonNull String name) {
        long s = System.currentTimeMillis();

        // With a null callback, messages go to the plain Handler's handleMessage, which ignores
        // them, so this handler suits post(Runnable) use.
        Handler n = newHandlerThread(name, null);

        long gs = System.currentTimeMillis() - s;
        if (gs > timeHei) {
            System. out.println(gs + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return n;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject cached) {
        long s = System.currentTimeMillis();

        if (cached == null) {
            long gs = System.currentTimeMillis() - s;
            if (gs > timeHei) {
                System. out.println(gs + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray cArray = cached.optJSONArray(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // An empty array is treated like a missing one, so callers get null rather than an empty
        // list.
        if (cArray == null || cArray.length() == 0) {
            long gs = System.currentTimeMillis() - s;
            if (gs > timeHei) {
                System. out.println(gs + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> urls = new ArrayList<>(cArray.length());

        for (int i = 0; i < cArray.length(); ++i) {
            // Each element is read as a JSON object and one string field is kept from it; a
            // missing field yields an empty string.
            urls.add(cArray.optJSONObject(i).optString(StringDecoder.decode(
                    new byte[]{}, new byte[]{})));
        }
        long gs = System.currentTimeMillis() - s;
        if (gs > timeHei) {
            System. out.println(gs + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Nullable
    public static JSONObject buildUploadJson(List<Stat> items, long sendTime) {
        long s = System.currentTimeMillis();

        JSONObject jsonRoot = new JSONObject();
        JSONArray dataArray = new JSONArray();
        try {
            // One upload time and one batch id are taken for the whole batch, so every record in
            // the payload shares them.
            long uploadTime = ServerClock.getInstance().now();
            String sessionId = IdGenerator.generateUniqueId();
            for (Stat stat : items) {
                JSONObject dataJson = new JSONObject();
                dataJson.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), stat.eventName);
                dataJson.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), stat.sessionId);
                // Stored content is parsed again here; content that is not valid JSON throws
                // JSONException and ends the whole batch.
                JSONObject contentJson = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                contentJson.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), sessionId);

                contentJson.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), sendTime);
                contentJson.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), stat.sessionId);
                dataJson.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), contentJson);
                // Record age, e.g. cached at 1000 and uploaded at 4500 gives 3500 in ServerClock
                // units.
                dataJson.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), uploadTime - stat.statCacheTime);
                dataArray.put(dataJson);
            }
            jsonRoot.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), dataArray);
        } catch (JSONException e) {
            logTiming(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + e);
        }
        // The array is put into the root only after every record succeeds, so any JSONException
        // leaves it out and null is returned; an empty items list still yields a root holding an
        // empty array.
        if (!jsonRoot.has(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ))) {

            long gs = System.currentTimeMillis() - s;
            if (gs > timeHei) {
                System. out.println(gs + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long gs = System.currentTimeMillis() - s;
        if (gs > timeHei) {
            System. out.println(gs + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return jsonRoot;
    }

    public static void logTiming(String str) {
        long s = System.currentTimeMillis();
        long gs = System.currentTimeMillis() - s;
        if (gs > timeHei) {
            System. out.println(gs + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
