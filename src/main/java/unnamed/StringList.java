/*
 * Fixes IdValueHolder's type parameter to String, and each constructor forwards its arguments to
 * the matching superclass constructor.
 */
package unnamed;

public class StringList extends IdValueHolder<String> {
    public static final int DEFAULT_SIZE = 0;

    public StringList() {
    }

    public StringList(int capacity) {
        super(capacity);
    }

    public StringList(final int capacity, final String defaultValue) {
        super(capacity, defaultValue);
    }

}
