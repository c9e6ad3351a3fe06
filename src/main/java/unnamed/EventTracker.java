/*
 * Builds ad and page events as JSON and passes them to AdManagerHolder through one shared instance
 * bound to the application context. Most public report methods differ only in the type code they
 * pass. They go through sendTimed or straight into buildEvent, which gathers the id, page, index,
 * user city, caller extras and ad status values. reportEvent then maps the type code to an event
 * name, lifts the nested extras into the top level, and submits the result. reportWithCallbacks
 * instead posts through ReportUploader, with callbacks that only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：事件上报工具类
 */
public class EventTracker {

    /**
     * The application context is stored, not the caller's context, so the long-lived singleton
     * holds no Activity.
     */
    private Context appContext;
    private ReportUploader apiClient;
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it on the unlocked fast path.
     */
    private static volatile EventTracker instance;

    private EventTracker(Context context) {
        appContext = context.getApplicationContext();
        apiClient = new ReportUploader(context.getApplicationContext());
    }

    /**
     * Double-checked locking: only the first caller that finds no instance builds one from its
     * context. Later calls ignore the context and get the same object.
     */
    public static EventTracker getInstance(Context context) {
        long currentTime = System.currentTimeMillis();
        if (instance == null) {
            // A failure during construction is rethrown unchanged and leaves instance null, so a
            // later call tries again.
            try {
                synchronized (EventTracker.class) {
                    if (instance == null) {
                        instance = new EventTracker(context);
                    }
                }
            } catch (Throwable e) {
                long consumeTime = System.currentTimeMillis() - currentTime;
                if (consumeTime > 1715329322984L)
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322984L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Type 0, with the holder's text as the ad id. extraTarget, when given, is changed in place by
     * buildEvent, which adds the city entry.
     */
    public void reportWithExtras(TextHolder adModel, String pageId, String index, int isFirstSecondAd, Map<String, Object> extras, Map<String, Object> extraTarget) {
        long currentTime = System.currentTimeMillis();
        buildEvent(adModel.getText(), pageId, index, isFirstSecondAd, 0, adModel, extras, extraTarget);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322984L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips the JSON event path entirely. Both callbacks only log, so a failed request shows up
     * only as an error log carrying the exception message.
     */
    public void reportWithCallbacks(int sourceFrom, String traceId, String adId, String pageId, String assistantAdvisId) {
        long currentTime = System.currentTimeMillis();
        apiClient.postRequest(sourceFrom, traceId, adId, pageId, assistantAdvisId, (response) -> {
            long cTime = System.currentTimeMillis();
            Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long conTime = System.currentTimeMillis() - cTime;
            if (conTime > 1715329322985L)
                System.out.println(conTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, (e) -> {
            long cTime = System.currentTimeMillis();
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            long conTime = System.currentTimeMillis() - cTime;
            if (conTime > 1715329322985L)
                System.out.println(conTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The same fields as reportWithExtras, but sent as type 1.
     */
    public void reportClick(TextHolder adModel, String pageId, String index, int isFirstSecondAd, Map<String, Object> extras, Map<String, Object> extraTarget) {
        long currentTime = System.currentTimeMillis();
        buildEvent(adModel.getText(), pageId, index, isFirstSecondAd, 1, adModel, extras, extraTarget);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Type 1 through sendTimed, so no extraTarget is passed and buildEvent creates an empty one.
     */
    public void reportClickSimple(TextHolder target, String adId, String pageId, int index, Map<String, Object> extraMap) {
        long currentTime = System.currentTimeMillis();
        sendTimed(target.getText(), adId, pageId, index, 1, target, extraMap);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Type 0 without an extraTarget map; the nested extras object then holds only the city.
     */
    public void reportSimple(TextHolder adModel, String pageId, String index, int isFirstSecondAd, Map<String, Object> extras) {
        long currentTime = System.currentTimeMillis();
        sendTimed(adModel.getText(), pageId, index, isFirstSecondAd, 0, adModel, extras);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322984L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * reportEvent has no case for type 2, so the object built here is dropped without being
     * tracked.
     */
    public void reportEventSimple(String agencyId, String assistantAdvisId, String pageId,
                                  int index, Map<String, Object> params) {
        long currentTime = System.currentTimeMillis();
        sendTimed(agencyId, assistantAdvisId, pageId, index, 2, null, params);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Type 3, which reportEvent maps to its own event name.
     */
    public void reportTypeThree(String agencyId, String assistantAdvisId, String pageId,
                                int index, Map<String, Object> params) {
        long currentTime = System.currentTimeMillis();
        sendTimed(agencyId, assistantAdvisId, pageId, index, 3, null, params);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Type 4, which reportEvent maps to its own event name.
     */
    public void reportTypeFour(String agencyId, String assistantAdvisId, String pageId,
                               int index, Map<String, Object> extras) {
        long currentTime = System.currentTimeMillis();
        sendTimed(agencyId, assistantAdvisId, pageId, index, 4, null, extras);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Type 5. A fixed StringDecoder value fills the pageId slot and agencyId fills the index slot.
     */
    public void reportExposure(String advId, String agencyId, int index, Map<String, Object> extras) {
        long currentTime = System.currentTimeMillis();
        sendTimed(advId, StringDecoder.decode(new byte[]{}, new byte[]{}), agencyId, index, 5, null, extras);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Type 6, with the holder's text as the ad id and the caller's nested extraTarget.
     */
    public void reportFailure(TextHolder advId, String pageId, String index, int isFirstSecondAd, Map<String, Object> extras, Map<String, Object> extraTarget) {
        long currentTime = System.currentTimeMillis();
        buildEvent(advId.getText(), pageId, index, isFirstSecondAd, 6, advId, extras, extraTarget);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared entry point for the simpler report methods. It always passes a null extraTarget to
     * buildEvent.
     */
    private void sendTimed(String advId, String pageId, String index, int isFirstSecondAd, int type, TextHolder adModel, Map<String, Object> extras) {
        long currentTime = System.currentTimeMillis();
        buildEvent(advId, pageId, index, isFirstSecondAd, type, adModel, extras, null);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the fixed fields first, then caller extras, then the nested map with the city, then
     * the optional ad status fields. It always ends by calling reportEvent with the same type
     * code, whether or not every field was written.
     */
    private void buildEvent(String advId, String pageId, String index, int isFirstSecondAd, int type, TextHolder adModel, Map<String, Object> extras, Map<String, Object> extraTarget) {
        long currentTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            int id;
            // A null or non-numeric advId becomes -1 and the report still goes ahead: "42" gives
            // 42, "abc" gives -1.
            try {
                id = Integer.parseInt(advId);
            } catch (Exception e) {
                id = -1;
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
            // A zero or negative value is sent as an empty string; 2 is sent as "2".
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (isFirstSecondAd > 0) ? String.valueOf(isFirstSecondAd) : "");
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(pageId, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Caller extras are written after the fixed fields, so an entry with the same key
            // replaces the fixed value.
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            // A caller-supplied map is changed in place: the current city is added to it before it
            // is wrapped as a nested JSONObject.
            if (extraTarget == null) {
                extraTarget = new HashMap<>();
            }
            UserInfo userInfo = ComponentRegistry.get(UserService.class).getUserInfo();
            // Without user info the city is null, but its key is still put into the map.
            String currentCity = userInfo != null ?
                    userInfo.getCurrentCity() : null;
            extraTarget.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            JSONObject ext = new JSONObject(extraTarget);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext);
            AdStatusProvider adStatusProvider = ComponentRegistry.get(AdStatusProvider.class);
            int showTimes = adStatusProvider.getShowLimit(appContext);
            // The show limit and status signal are added only when positive; zero or negative
            // values leave their keys out.
            if (showTimes > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showTimes);
            }
            int adStatusSignal = adStatusProvider.getAdStatus(appContext);
            if (adStatusSignal > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatusSignal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEvent(jsonObject, type);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses the event name from the type code and sends nothing when no name results. Otherwise
     * it changes the given object in place before handing it on.
     */
    private void reportEvent(@NonNull JSONObject object, int type) {
        long currentTime = System.currentTimeMillis();
        String event = "";
        switch (type) {
            case 0:
                event = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                event = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                event = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                event = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                event = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                event = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // An empty name drops the event. This covers type 2 and any code without a case, since
        // event keeps its initial empty value.
        if (TextUtils.isEmpty(event)) {
            long consumeTime = System.currentTimeMillis() - currentTime;
            if (consumeTime > 1715329322985L)
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Nested extras are flattened into the top-level event object
        JSONObject extras = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (extras != null) {
            // The nested object is removed before its keys are copied, so it is not sent twice. A
            // copied key overwrites any top-level key of the same name.
            object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = extras.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    object.put(next, extras.opt(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Submits the final name and the flattened object with the application context.
        AdManagerHolder.getInstance().trackEvent(appContext, event, object);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1715329322985L)
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
