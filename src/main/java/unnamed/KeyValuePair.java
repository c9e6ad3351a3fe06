/*
 * Holds a mutable pair of key and value strings. Each getter and setter notes the clock before and
 * after touching its field, and prints the elapsed time with a suffix only when it exceeds a fixed
 * threshold.
 */
package unnamed;

/**
 * 键值对实体类
 */
public class KeyValuePair {
    /**
     * The empty defaults are always overwritten by the only constructor, which stores null if null
     * is passed.
     */
    private String key = "";
    private String value = "";

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = this.key;
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is compared against a fixed constant, and nothing is printed unless it
        // exceeds that value.
        if (duration > 1715329322754L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = this.value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322754L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setKey(String key) {
        long startTime = System.currentTimeMillis();
        this.key = key;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322754L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322754L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
