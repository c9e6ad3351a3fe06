/*
 * Keeps one string set at construction and returns it through two getters that behave the same.
 * toString also appends the default Object identity.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder {
    /**
     * Final and assigned once; null is accepted, and both getters then return null.
     */
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = text;
        // Elapsed-time check; the threshold is practically never reached
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public String getContent() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = text;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    @Override
    public @NonNull String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is Object's default form, the class name followed by @ and the hex hash code, so
        // two holders with equal text still print differently.
        String superText = super.toString();
        // String concatenation turns a null text into the word null instead of throwing.
        String result = StringDecoder.decode(new byte[]{},new byte[]{}) + text + StringDecoder.decode(new byte[]{},new byte[]{}) + superText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
