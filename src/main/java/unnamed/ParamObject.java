/*
 * Chaining versions of JSONObject.put, so several calls can be strung together; each still passes
 * on the JSONException of the underlying put.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数对象 (JSON)
 */
public class ParamObject extends JSONObject {

    public ParamObject putInt(String key, int value) throws JSONException {
        put(key, value);
        return this;
    }

    public ParamObject putObject(String key, Object value) throws JSONException {
        put(key, value);
        return this;
    }
}
