/*
 * Builds small JSON events and sends each one through EventReporter.sendJson under a decoded event
 * name. reportAction records an action type, plus an extra parameter from the SdkCore config when
 * one is set. The two pair methods record a code and a view mode. The nested interfaces hold
 * decoded key strings and the integer values callers pass. Each method times itself and prints
 * only when the elapsed milliseconds exceed 1715329322835, which is over fifty years, so in normal
 * runs nothing prints.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public interface EventKeys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * actionType is expected to be one of the ActionTypes values, though any int is accepted and
     * sent.
     */
    public static void reportAction(int actionType) {
        long startTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();

        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);

            // The extra parameter is added only when it is non-null and non-empty; otherwise the
            // event carries just the action type.
            if (!TextUtils.isEmpty(SdkCore.getConfig().getExtraParam())) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , SdkCore.getConfig().getExtraParam());
            }
        } catch (JSONException e) {
            // If a put fails, the event is still sent with whatever keys were already added.
            e.printStackTrace();
        }

        EventReporter.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameters are code first, then view mode; reportCodePair takes the same two values in
     * the reverse order.
     */
    public static void reportStatusPair(int code, int viewMode) {
        long startTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();

        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , viewMode);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameters are view mode first, then code, the reverse of reportStatusPair, so callers
     * must match the order.
     */
    public static void reportCodePair(int viewMode, int code) {
        long startTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();

        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , viewMode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ParamKeys {
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Values passed as actionType to reportAction.
     */
    public interface ActionTypes {
        int ACTION_CLICK = 1;
        int ACTION_SHOW = 2;
        int ACTION_CLOSE = 3;
        int ACTION_SKIP = 4;
    }

    /**
     * Values passed as the code in the pair methods.
     */
    public interface StatusCodes {
        int STATUS_OK = 1;
        int STATUS_FAILED = 2;
    }

    /**
     * Values passed as the view mode in the pair methods.
     */
    public interface ViewModes {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
        int MODE_FIVE = 5;
        int MODE_SIX = 6;
    }
}
