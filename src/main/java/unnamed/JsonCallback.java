/*
 * Callback handed a parsed JSON object when a response arrives.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(JSONObject response);
}
