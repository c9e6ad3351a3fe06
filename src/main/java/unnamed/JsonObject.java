package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class JsonObject {
    public static final Object NULL = new Object() {

        @Override
        public boolean equals(Object o) {
            return o == this || o == null;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    };
    private static final Double NEGATIVE_ZERO = -0d;
    private final LinkedHashMap<String, Object> values;

    /**
     * Creates a {@code JsonObject} with no name/value mappings.
     */
    public JsonObject() {
        values = new LinkedHashMap<>();
    }

    /**
     * Creates a new {@code JsonObject} by copying mappings for the listed names
     * from an existing {@code JsonObject}. Names that aren't present in {@code
     * copyFrom} will be skipped.
     */
    public JsonObject(JsonObject copyFrom, String[] names) throws JSONException {
        this();
        for (String name : names) {
            Object value = copyFrom.opt(name);
            if (value != null) {
                values.put(name, value);
            }
        }
    }

    /**
     * Creates a {@code JsonObject} from the next value read by {@code readFrom},
     * which must be an object.
     *
     * @param readFrom a tokener to read a JSON-encoded object from.
     */
    public JsonObject(JsonTokenizer readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonObject) {
            this.values = ((JsonObject) object).values;
        } else {
            throw JsonValueConverter.valueException(
                    object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a {@code JsonObject} by parsing the given JSON text.
     */
    public JsonObject(String json) throws JSONException {
        this(new JsonTokenizer(json));
    }

    /**
     * Creates a new {@code JsonObject} with name/value mappings copied from the
     * given map; each value is wrapped. Keys must be non-null strings.
     */
    @RequiresApi(api = 19)
    public JsonObject(Map copyFrom) {
        this();
        Map<?, ?> contentsTyped = (Map<?, ?>) copyFrom;
        for (Map.Entry<?, ?> entry : contentsTyped.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            values.put(key, wrap(entry.getValue()));
        }
    }

    /**
     * Wraps the given object if necessary.
     * <p/>
     * <p>If the object is null, returns {@link #NULL}.
     * If the object is a {@code JsonArray} or {@code JsonObject}, no wrapping is necessary.
     * If the object is {@code NULL}, no wrapping is necessary.
     * If the object is an array or {@code Collection}, returns a {@code JsonArray} containing the
     * result of recursively wrapping each element.
     * If the object is a {@code Map}, returns a {@code JsonObject} mapping each element to
     * the result of recursively wrapping each element.
     * Otherwise, returns the object, its string form, or null.
     */
    @RequiresApi(api = 19)
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonObject) {
            return o;
        }
        if (o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String) {
                return o;
            }
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Encodes {@code data} as a quoted JSON string.
     */
    public static String quote(String data) {
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.open(JSONStringer.Scope.NULL, "");
            stringer.value(data);
            stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
            return stringer.toString();
        } catch (JSONException e) {
            throw new AssertionError();
        }
    }

    /**
     * Encodes the number as a JSON string.
     *
     * @param number a finite value. Cannot be {@link Double#isInfinite() infinite} or
     *               {@link Double#isNaN() NaN}.
     */
    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        double doubleValue = number.doubleValue();
        JsonValueConverter.checkFinite(doubleValue);

        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long longValue = number.longValue();
        if (doubleValue == longValue) {
            return Long.toString(longValue);
        }

        return number.toString();
    }

    /**
     * Checks that {@code name} is a legal value for {@link JsonObject},
     * returning the name as a String.
     */
    public String checkName(String name) throws JSONException {
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Returns the value mapped by {@code name}, or {@code null} if no such
     * mapping exists.
     */
    public Object opt(String name) {
        return values.get(name);
    }

    /**
     * Returns the value mapped by {@code name}, or throws if no such mapping exists.
     */
    public Object get(String name) throws JSONException {
        Object result = values.get(name);
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary.
     */
    public boolean getBoolean(String name) throws JSONException {
        Object object = get(name);
        Boolean result = JsonValueConverter.toBoolean(object);
        if (result == null) {
            throw JsonValueConverter.typeMismatchException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a
     * {@code JsonArray}, or throws otherwise.
     */
    public JsonArray getJSONArray(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonValueConverter.typeMismatchException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a
     * {@code JsonObject}, or throws otherwise.
     */
    public JsonObject getJSONObject(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonValueConverter.typeMismatchException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary.
     */
    public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonValueConverter.toDouble(object);
        if (result == null) {
            throw JsonValueConverter.typeMismatchException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary.
     */
    public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonValueConverter.toInteger(object);
        if (result == null) {
            throw JsonValueConverter.typeMismatchException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary.
     */
    public long getLong(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonValueConverter.toLong(object);
        if (result == null) {
            throw JsonValueConverter.typeMismatchException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary.
     */
    public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonValueConverter.toStringValue(object);
        if (result == null) {
            throw JsonValueConverter.typeMismatchException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code fallback} otherwise.
     */
    public String optString(String name, String fallback) {
        Object object = opt(name);
        String result = JsonValueConverter.toStringValue(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or an empty string otherwise.
     */
    public String optString(String name) {
        return optString(name, "");
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code Double.NaN} if no such mapping exists.
     */
    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code fallback} otherwise.
     */
    public double optDouble(String name, double fallback) {
        Object object = opt(name);
        Double result = JsonValueConverter.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code fallback} otherwise.
     */
    public int optInt(String name, int fallback) {
        Object object = opt(name);
        Integer result = JsonValueConverter.toInteger(object);
        return result != null ? result : fallback;
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }
    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code fallback} otherwise.
     */
    public long optLong(String name, long fallback) {
        Object object = opt(name);
        Long result = JsonValueConverter.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code 0} otherwise.
     */

    public long optLong(String name) {
        return optLong(name, 0);
    }
    public boolean optBoolean(String name, boolean fallback) {
        Object object = opt(name);
        Boolean result = JsonValueConverter.toBoolean(object);
        return result != null ? result : fallback;
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }
    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code
     * JsonObject}, or {@code null} otherwise.
     */
    public JsonObject optJSONObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code
     * JsonArray}, or {@code null} otherwise.
     */
    public JsonArray optJSONArray(String name) {
        Object object = opt(name);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value
     * mapping with the same name.
     *
     * @return this object.
     */
    public JsonObject put(String name, boolean value) throws JSONException {
        values.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value
     * mapping with the same name.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or
     *              {@link Double#isInfinite() infinities}.
     * @return this object.
     */
    public JsonObject put(String name, double value) throws JSONException {
        values.put(checkName(name), JsonValueConverter.checkFinite(value));
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value
     * mapping with the same name.
     *
     * @return this object.
     */
    public JsonObject put(String name, int value) throws JSONException {
        values.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value
     * mapping with the same name.
     *
     * @return this object.
     */
    public JsonObject put(String name, long value) throws JSONException {
        values.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value
     * mapping with the same name. If the value is {@code null}, any existing
     * mapping for {@code name} is removed.
     *
     * @param value a {@link JsonObject}, {@link JsonArray}, String, Boolean,
     *              Integer, Long, Double, {@link #NULL}, or {@code null}. May not be
     *              {@link Double#isNaN() NaNs} or {@link Double#isInfinite()
     *              infinities}.
     * @return this object.
     */
    public JsonObject put(String name, Object value) throws JSONException {
        if (value == null) {
            values.remove(name);
            return this;
        }
        if (value instanceof Number) {
            JsonValueConverter.checkFinite(((Number) value).doubleValue());
        }
        values.put(checkName(name), value);
        return this;
    }

    /**
     * Equivalent to {@code put(name, value)} when both parameters are non-null;
     * does nothing otherwise.
     */
    public JsonObject putOnce(String name, Object value) throws JSONException {
        if (name != null && value != null) {
            put(name, value);
        }
        return this;
    }

    /**
     * Removes the named mapping if it exists; does nothing otherwise.
     *
     * @return the previous value mapped by {@code name}, or null if there was
     * no such mapping.
     */
    public Object remove(String name) {
        return values.remove(name);
    }

    /**
     * Returns true if this object has no mapping for {@code name} or if it has
     * a mapping whose value is {@link #NULL}.
     */
    public boolean isNull(String name) {
        Object value = values.get(name);
        return value == null || value == NULL;
    }

    /**
     * Returns true if this object has a mapping for {@code name}. The mapping
     * may be {@link #NULL}.
     */
    public boolean has(String name) {
        return values.containsKey(name);
    }

    /**
     * Appends {@code value} to the array mapped to {@code name}, creating the
     * array if there is no mapping. Throws if the existing value is not an array.
     */
    public JsonObject accumulate(String name, Object value) throws JSONException {
        Object current = values.get(checkName(name));
        JsonArray array;
        if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else if (current != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            array = new JsonArray();
            values.put(name, array);
        }
        array.checkedPut(value);
        return this;
    }

    /**
     * Appends {@code value} to the array already mapped to {@code name}. If
     * this object has no mapping for {@code name}, this inserts a new mapping.
     * If the mapping exists but its value is not an array, the existing
     * and new values are inserted in order into a new array which is itself
     * mapped to {@code name}. In aggregate, this allows values to be added to a
     * mapping one at a time.
     *
     * @param value a {@link JsonObject}, {@link JsonArray}, String, Boolean,
     *              Integer, Long, Double, {@link #NULL} or null. May not be {@link
     *              Double#isNaN() NaNs} or {@link Double#isInfinite() infinities}.
     */
    public JsonObject append(String name, Object value) throws JSONException {
        Object current = values.get(checkName(name));

        final JsonArray array;
        if (current == null) {
            return put(name, value);
        } else if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else {
            array = new JsonArray();
            array.checkedPut(current);
            values.put(name, array);
        }
        array.checkedPut(value);
        return this;
    }

    /**
     * Returns the number of name/value mappings in this object.
     */
    public int length() {
        return values.size();
    }

    /**
     * Returns an array with the values corresponding to {@code names}. The
     * array contains null for names that aren't mapped. This method returns
     * null if {@code names} is either null or empty.
     */
    public JsonArray toJsonArray(JsonArray names) throws JSONException {
        JsonArray result = new JsonArray();
        if (names == null) {
            return null;
        }
        int length = names.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValueConverter.toStringValue(names.opt(i));
            result.put(opt(name));
        }
        return result;
    }

    /**
     * Returns an array with the keys of this object's name/value mappings. Or
     * null if the object is empty.
     */
    public JsonArray names() {
        return values.isEmpty()
                ? null
                : new JsonArray(new ArrayList(values.keySet()));
    }

    /**
     * Encodes this object as a compact JSON string, or returns null if it
     * cannot be encoded.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            write(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this object as an indented JSON string.
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *                     nesting.
     */
    public String toString2(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        write(stringer);
        return stringer.toString();
    }

    public void write(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    /**
     * Returns an iterator of the {@code String} names in this object, in
     * insertion order.
     */
    public Iterator<String> keysIterator() {
        return values.keySet().iterator();
    }

    public Set<String> keys() {
        return values.keySet();
    }
}
