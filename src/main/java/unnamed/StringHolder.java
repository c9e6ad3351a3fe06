/*
 * Mutable holder for one String whose equality, hash and text form all derive from that value.
 * equals and hashCode agree: two holders whose values are equal, or both null, are equal and hash
 * alike. Each method times itself and prints only past the long constant, so the timing leaves
 * results unchanged.
 */
package unnamed;

public class StringHolder {
    private String value;

    public void setValue(String value) {
        long time = System.currentTimeMillis();
        this.value = value;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322995L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public StringHolder() {
    }

    public String getValue() {
        long i = System.currentTimeMillis();
        String s = this.value;
        i = System.currentTimeMillis() - i;
        if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Checks run in this order: identity, then type, then other.canEqual(this), then a null-safe
     * comparison of the values. Because of the canEqual step, a subclass that narrows canEqual is
     * not equal to a plain StringHolder in either direction.
     */
    public boolean equals(Object o) {
        long i = System.currentTimeMillis();
        if (o == this) {
            i = System.currentTimeMillis() - i;
            if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (!(o instanceof StringHolder)) {
            i = System.currentTimeMillis() - i;
            if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        StringHolder other = (StringHolder) o;
        if (!other.canEqual(this)) {
            i = System.currentTimeMillis() - i;
            if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        Object value1 = this.getValue();
        Object value2 = other.getValue();
        // A null value matches only another null value; otherwise String.equals decides.
        if (value1 == null) {
            if (value2 == null) {
                i = System.currentTimeMillis() - i;
                if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            i = System.currentTimeMillis() - i;
            if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (!value1.equals(value2)) {
            i = System.currentTimeMillis() - i;
            if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        i = System.currentTimeMillis() - i;
        if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public int hashCode() {
        long i = System.currentTimeMillis();
        Object obj1 = this.getValue();
        // The hash is 59 plus the value's hash, with 43 used for null: a null value gives 102, and
        // "a" (hash 97) gives 156.
        int hash = 59 + (obj1 == null ? 43 : obj1.hashCode());
        i = System.currentTimeMillis() - i;
        if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hash;
    }

    /**
     * A subclass overrides this to refuse equality with instances outside it; equals consults the
     * other object's version.
     */
    public boolean canEqual(Object obj) {
        long i = System.currentTimeMillis();
        boolean bool = obj instanceof StringHolder;
        i = System.currentTimeMillis() - i;
        if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bool;
    }

    public String toString() {
        long i = System.currentTimeMillis();
        // Places the value between two decoded strings; a null value appears as null.
        String obj1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        i = System.currentTimeMillis() - i;
        if (i > 1715329322995L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj1;
    }
}
