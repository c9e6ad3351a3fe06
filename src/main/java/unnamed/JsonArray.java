/*
 * Builds an ordered list of values: empty, from a collection, or from any Java array. Each element
 * of a collection or array goes through JsonObject.wrap, and toString serializes the whole list
 * with JSONStringer.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The array of the ordered JSON model (JsonObject): values keep their order and are wrapped like JsonObject's. */
public class JsonArray {
    private final List<Object> values;

    public JsonArray() {
        values = new ArrayList<>();
    }

    public JsonArray(Collection<?> copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object value : copyFrom) {
                put(JsonObject.wrap(value));
            }
        }
    }

    /**
     * Unlike the collection constructor, a null argument here throws NullPointerException at
     * getClass, and a non-array object throws JSONException. The list is presized to the array's
     * length.
     */
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException("Not a primitive array: " + array.getClass());
        }
        int length = Array.getLength(array);
        values = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            put(JsonObject.wrap(Array.get(array, i)));
        }
    }

    public int length() {
        return values.size();
    }

    public JsonArray put(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Numbers go through JsonValueConverter.checkFinite first, and a JSONException from it leaves
     * the array unchanged. Plain put adds anything unchecked, null included.
     */
    void checkedPut(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValueConverter.checkFinite(((Number) value).doubleValue());
        }
        put(value);
    }

    /**
     * Indices below 0 or at length() or beyond give null instead of throwing; index 3 of a
     * 3-element array returns null.
     */
    public Object opt(int index) {
        return index < 0 || index >= values.size() ? null : values.get(index);
    }

    @Override
    public String toString() {
        // A JSONException while writing makes toString return null rather than any text.
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.value(this);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
