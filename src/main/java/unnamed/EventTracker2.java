/*
 * Contract for recording a named event with JSON parameters in a context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventTracker2 {
  void trackEvent(Context context, String event, JSONObject params);
}
