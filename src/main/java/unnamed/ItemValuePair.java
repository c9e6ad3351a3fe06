/*
 * Mutable holder pairing an int code with a text label, filled either through the setters or all
 * at once by the two-argument constructor.
 */
package unnamed;

public class ItemValuePair {

    private int code;

    private String text;

    public ItemValuePair() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public int getCode() {
        return code;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Joins decoded fragments around code and text and closes with a quote and brace; a null
        // text prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + text + "'}";
    }

    public ItemValuePair(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
