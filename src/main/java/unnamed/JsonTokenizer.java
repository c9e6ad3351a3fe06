package unnamed;

import org.json.JSONException;

public class JsonTokenizer {

    private final String input;
    private int pos;

    public JsonTokenizer(String in) {
        // drop the first character when the input starts with the prefix
        if (in != null && in.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            in = in.substring(1);
        }
        this.input = in;
    }

    private String readUntil(String terminators) {
        final int p = pos;
        while (pos < input.length()) {
            char c = input.charAt(pos);
            if (c == '\r' || c == '\n' || terminators.indexOf(c) != -1) {
                return input.substring(p, pos);
            }
            pos++;
        }
        return input.substring(p);
    }

    private JsonArray readArray() throws JSONException {
        JsonArray result = new JsonArray();

        // to cover input that ends with ",]".
        boolean hasTrailingSeparator = false;

        while (true) {
            switch (nextClean()) {
                case -1:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));

                case ']':
                    if (hasTrailingSeparator) {
                        result.put(null);
                    }
                    return result;

                case ',':
                case ';':
                    /* A separator without a value first means "null". */
                    result.put(null);
                    hasTrailingSeparator = true;
                    continue;

                default:
                    pos--;
            }

            result.put(nextValue());

            switch (nextClean()) {
                case ',':
                case ';':
                    hasTrailingSeparator = true;
                    continue;

                case ']':
                    return result;

                default:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取单行注释, 读取到 eol 为止
     */
    private void skipLine() {
        while (pos < input.length()) {
            char c = input.charAt(pos);
            pos++;
            if (c == '\r' || c == '\n') {
                break;
            }
        }
    }

    private char readEscape() throws JSONException {
        // we've already consumed the backslash
        char escaped = input.charAt(pos++);
        switch (escaped) {
            case 'u':
                if (pos + 4 > input.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                String hex = input.substring(pos, pos + 4);
                pos += 4;
                try {
                    return (char) Integer.parseInt(hex, 16);
                } catch (NumberFormatException e) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hex);
                }

            case 't':
                return '\t';

            case 'b':
                return '\b';

            case 'n':
                return '\n';

            case 'r':
                return '\r';

            case 'f':
                return '\f';
        }

        // invalid escape sequences are left as characters
        return escaped;
    }


    private JsonObject readObject() throws JSONException {
        JsonObject result = new JsonObject();

        /* Peek to see if this is the empty object. */
        int first = nextClean();
        if (first == '}') {
            return result;
        } else if (first != -1) {
            pos--;
        }

        while (true) {
            Object name = nextValue();
            if (!(name instanceof String)) {
                if (name == null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + name.getClass().getName());
                }
            }

            /*
             * Expect the name/value separator to be either a colon ':', an
             * equals sign '=', or an arrow "=>".
             */
            int separator = nextClean();
            if (separator != ':' && separator != '=') {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            }

            if (pos < input.length() && input.charAt(pos) == '>') {
                pos++;
            }

            result.put((String) name, nextValue());

            switch (nextClean()) {
                case '}':
                    return result;
                case ';':
                case ',':
                    continue;
                default:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private Object readLiteral() throws JSONException {
        String literal = readUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (literal.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }

        /* try to parse as an integral type... */
        if (literal.indexOf('.') == -1) {
            int base = 10;
            String number = literal;
            if (number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                number = number.substring(2);
                base = 16;
            } else if (number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && number.length() > 1) {
                number = number.substring(1);
                base = 8;
            }
            try {
                long longValue = Long.parseLong(number, base);
                if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
                    return (int) longValue;
                } else {
                    return longValue;
                }
            } catch (NumberFormatException e) {
                /*
                 * This only happens for integral numbers greater than
                 * Long.MAX_VALUE, numbers in exponential form (5e-10) and
                 * unquoted strings. Fall through to try floating point.
                 */
            }
        }

        /* ...next try to parse as a floating point... */
        try {
            return Double.valueOf(literal);
        } catch (NumberFormatException ignored) {
        }

        /* ... finally give up. We have an unquoted string */
        return new String(literal);
    }

    private int nextClean() throws JSONException {
        while (pos < input.length()) {
            int c = input.charAt(pos++);
            switch (c) {
                /*
                 * 	空格
                 * 	制表符
                 * 	回车
                 * 	换行
                 */
                case ' ':
                case '\t':
                case '\r':
                case '\n':
                    continue;

                case '/':
                    if (pos == input.length()) {
                        return c;
                    }

                    char peek = input.charAt(pos);
                    switch (peek) {
                        case '*':
                            // skip a /* c-style comment */
                            pos++;
                            int commentEnd = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), pos);
                            if (commentEnd == -1) {
                                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            pos = commentEnd + 2;
                            continue;

                        case '/':
                            // 跳过整行注释
                            pos++;
                            skipLine();
                            continue;

                        default:
                            return c;
                    }

                case '#':
                    /*
                     * Skip a # hash end-of-line comment.
                     */
                    skipLine();
                    continue;

                default:
                    return c;
            }
        }

        return -1;
    }

    /**
     * Returns true until the input has been exhausted.
     */
    public boolean hasMore() {
        return this.pos < this.input.length();
    }

    /**
     * Returns the next available value in the input, which includes Boolean,
     * Integer, JsonObject.NULL, Double and String.
     *
     * @throws JSONException at the end of the input
     */
    public Object nextValue() throws JSONException {
        int c = nextClean();

        switch (c) {
            case -1:
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            case '{':
                return readObject();

            case '[':
                return readArray();

            case '\'':
            case '"':
                return readQuoted((char) c);

            default:
                pos--;
                return readLiteral();
        }
    }

    /**
     * Returns the next character that is neither whitespace nor part of a
     * comment, advancing past it. If there are no more characters in the
     * input then the NUL character ('\0') will be returned.
     */
    public char nextChar() throws JSONException {
        int c = nextClean();
        return c == -1 ? '\0' : (char) c;
    }

    /**
     * Returns a new exception with the given {@code message} and a context
     * snippet with this tokenizer's content.
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    /**
     * Returns the current position and the entire input string.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + input;
    }

    /**
     * Returns the next {@code length} characters of the input.
     *
     * @throws JSONException if the remaining input is not long enough to
     *                       satisfy this request.
     */
    public String nextChars(int length) throws JSONException {
        if (pos + length > input.length()) {
            throw syntaxError(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = input.substring(pos, pos + length);
        pos += length;
        return result;
    }

    public String readQuoted(char quote) throws JSONException {
        int start = pos;
        StringBuilder builder = null;
        while (true) {
            if (pos == input.length()) {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            char c = input.charAt(pos++);
            if (c == quote) {
                if (builder == null) {
                    return new String(input.substring(start, pos - 1));
                } else {
                    builder.append(input, start, pos - 1);
                    return builder.toString();
                }
            }

            if (c == '\\') {
                if (pos == input.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(input, start, pos - 1);
                builder.append(readEscape());
                start = pos;
            }
        }
    }

    public static int hexValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        } else if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        } else {
            return -1;
        }
    }

    /**
     * Returns the string up to but not including any of the given
     * {@code anyOf()} characters or a line break, or the rest of the string
     * if none of them is present. If a match is found, the method will
     * advance the position to this match, or to the end of the string if
     * no match is found.
     */
    public String nextTo(String anyOf) {
        if (anyOf == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.readUntil(anyOf).trim();
    }

    /**
     * Equivalent to {@code nextTo(String.valueOf(anyOf))}.
     *
     * @see #nextTo(String)
     */
    public String nextToChar(char anyOf) {
        return this.readUntil(String.valueOf(anyOf)).trim();
    }

    /**
     * Advances past all input up to and including the next occurrence of
     * {@code thru}. If the remaining input doesn't contain {@code thru}, the
     * input is exhausted.
     */
    public void skipPast(String thru) {
        int thruStart = input.indexOf(thru, pos);
        pos = thruStart == -1 ? input.length() : (thruStart + thru.length());
    }

    /**
     * Advances past all input up to but not including the next occurrence of
     * {@code to}. If the remaining input doesn't contain {@code to}, the input
     * is unchanged.
     */
    public char skipTo(char to) {
        int index = input.indexOf(to, pos);
        if (index != -1) {
            pos = index;
            return to;
        } else {
            return '\0';
        }
    }

    /**
     * Unreads the most recent character of input. If no input characters have
     * been read, the input is unchanged.
     */
    public void back() {
        if (--pos == -1) {
            pos = 0;
        }
    }

    /**
     * Returns the next character in the input if it equals {@code c}.
     * Otherwise an exception is thrown.
     *
     * @throws JSONException if the next character does not match.
     */
    public char expect(char c) throws JSONException {
        char read = readChar();
        if (read != c) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + c
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + read);
        }
        return read;
    }

    /**
     * Returns the next character in the input, unless the input is exhausted.
     * If exhausted, {@code '\0'} is returned. No whitespace skipping is
     * performed.
     */
    public char readChar() {
        return pos < input.length() ? input.charAt(pos++) : '\0';
    }

}
