/*
 * Reports tab selections to Sensors Analytics: a tab index maps to one of three decoded names,
 * which is put into a JSON property and sent as a single event through the shared SensorsDataAPI
 * instance.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {
  private static void trackProperties(final JSONObject jsonObject) {
    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject);
    // In debug builds a formatted copy of the JSON is built as a log string.
    if (DebugFlags.isDebug()) {
      StringDecoder.decode(new byte[]{},new byte[]{});
      String log = StringDecoder.decode(new byte[]{},new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
    }
  }

  public static void trackTab(int tabIndex) {
    String tabName;
    switch (tabIndex) {
      case 0:
        tabName = StringDecoder.decode(new byte[]{},new byte[]{});
        break;
      case 1:
        tabName = StringDecoder.decode(new byte[]{},new byte[]{});
        break;
      case 2:
        tabName = StringDecoder.decode(new byte[]{},new byte[]{});
        break;
      // Indexes outside 0 to 2 leave the name empty, so no event is sent.
      default:
        tabName = "";
    }
    if (!TextUtils.isEmpty(tabName)) {
      // A failed put drops the event silently.
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), tabName);
        trackProperties(jsonObject);
      } catch (JSONException ignore) {
      }
    }
  }
}
