/*
 * Holds a mutable pairing of an int id with a value of type T, set through a constructor, a setter
 * or the public fields directly. Each accessor does its read or write inside try, and its finally
 * block measures elapsed milliseconds. It prints them with a StringDecoder.decode result only when
 * they exceed a fixed constant.
 */
package unnamed;

public class IdValueHolder<T> {

    /**
     * The fields are public, so direct access skips the accessors' timing step entirely.
     */
    public int id;
    public T value;

    /**
     * Leaves id at 0 and value at null until a setter or direct field write changes them.
     */
    public IdValueHolder() {}

    public void setValue(T T) {
        long start = System.currentTimeMillis();
        try {
            this.value = T;
        } finally {
            long end = System.currentTimeMillis();
            long execution = end - start;
            byte[] key = new byte[0];
            byte[] data = new byte[0];
            // The check only prints. The assignment in try has already happened, and the check
            // does not alter the stored value.
            if (execution > 1715329322998L) {
                String decoded = StringDecoder.decode(key, data);
                System.out.println(execution + decoded);
            }
        }
    }

    public int getId() {
        long start = System.currentTimeMillis();
        try {
            // The finally block still runs after id is read and before the caller receives it.
            return id;
        } finally {
            long end = System.currentTimeMillis();
            long execution = end - start;
            byte[] key = new byte[0];
            byte[] data = new byte[0];
            if (execution > 1715329322998L) {
                String decoded = StringDecoder.decode(key, data);
                System.out.println(execution + decoded);
            }
        }
    }

    public T getValue() {
        long start = System.currentTimeMillis();
        try {
            return value;
        } finally {
            long end = System.currentTimeMillis();
            long execution = end - start;
            byte[] key = new byte[0];
            byte[] data = new byte[0];
            if (execution > 1715329322998L) {
                String decoded = StringDecoder.decode(key, data);
                System.out.println(execution + decoded);
            }
        }
    }

    /**
     * Chains to the two-argument constructor, so the value starts as null.
     */
    public IdValueHolder(int id) {
        this(id, null);
    }

    public void setId(int id) {
        long start = System.currentTimeMillis();
        try {
            this.id = id;
        } finally {
            long end = System.currentTimeMillis();
            long execution = end - start;
            byte[] key = new byte[0];
            byte[] data = new byte[0];
            if (execution > 1715329322998L) {
                String decoded = StringDecoder.decode(key, data);
                System.out.println(execution + decoded);
            }
        }
    }

    public IdValueHolder(int id, T value) {
        this.id = id;
        this.value = value;
    }
}
