/*
 * A stack of Scope values tracks where the writer is. open pushes an empty scope; beforeValue and
 * key turn it into its nonempty or dangling-key state and write the commas, colons and newlines;
 * close pops it. Only one root is allowed, and any call out of order throws JSONException. value
 * recurses into JsonArray elements and lets a JsonObject write itself through this same writer.
 * toString returns null when nothing was written.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * Writes JSON text for the ordered JsonObject/JsonArray: keys keep their insertion order,
 * and with an indent each value goes on its own line.
 */
public class JSONStringer {

    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        /**
         * beforeValue lets a value follow a NULL top without writing any separator.
         */
        NULL
    }

    final StringBuilder out = new StringBuilder();
    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        // A null indent means compact output: newline writes nothing and a key is followed by ":"
        // with no space.
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        // Two gives "  " per level. Zero gives a non-null empty indent, so newlines and ": " are
        // still written, just with no spaces. A negative count throws from the array allocation.
        char[] chars = new char[indentSpaces];
        java.util.Arrays.fill(chars, ' ');
        indent = new String(chars);
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // Output already written with an empty stack means a root was completed. object(),
        // endObject(), object() therefore throws here.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        // beforeValue runs before the push, so the comma or colon belongs to the parent scope, not
        // the new one.
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        // The close must match its open. endArray inside an object throws, and so does closing
        // while a key is still waiting for its value (DANGLING_KEY).
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // Only nonempty scopes get a newline, so {} and [] stay on one line. The stack is already
        // popped, so the closing bracket lands at the parent's depth. With indent 2, object, key
        // "a", value 1, endObject gives "{", newline, two spaces, "a": 1, newline, "}".
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        // An array is rebuilt through array(), value and endArray, so each element gets its comma
        // and newline from beforeValue like any other value.
        if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            array();
            for (int i = 0; i < array.length(); i++) {
                value(array.opt(i));
            }
            endArray();
            return this;
        }
        if (value instanceof JsonObject) {
            ((JsonObject) value).write(this);
            return this;
        }
        // A scalar needs an enclosing array or object, so a bare top-level string or number
        // throws.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        beforeValue();
        // A Java null and both libraries' NULL sentinels are all written as the literal null.
        if (value == null || value == JsonObject.NULL || value == JSONObject.NULL) {
            out.append("null");
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            // Numbers go through JsonObject.numberToString. Any other object is written as its
            // toString(), quoted and escaped by JSONObject.quote.
            out.append(JsonObject.numberToString((Number) value));
        } else {
            out.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        // A comma comes before every key but the first; a key outside an object throws.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        // The newline is indented by the stack depth, so keys sit one level deeper than their
        // object's brace.
        newline();
        // DANGLING_KEY makes the next beforeValue write the colon, and it blocks a second key or a
        // close until a value arrives.
        replaceTop(Scope.DANGLING_KEY);
        out.append(JSONObject.quote(name));
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    /**
     * Indents by the current stack size, one indent string per open scope.
     */
    private void newline() {
        if (indent == null) {
            return;
        }
        out.append("\n");
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            // After the colon the scope becomes NONEMPTY_OBJECT, so the next key gets a comma.
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        // Returns null rather than "" when nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
