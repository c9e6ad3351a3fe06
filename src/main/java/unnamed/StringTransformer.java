/*
 * Identity transform: transform returns its argument unchanged, so null in gives null out.
 */
package unnamed;

/** The transform that TimedTransformer times; nothing in the tree says what it changes, so the text comes back as it is. */
public final class StringTransformer {
    private StringTransformer() {
    }

    public static String transform(String input) {
        return input;
    }
}
