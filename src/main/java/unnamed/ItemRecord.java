/*
 * Holds one record's title, label, weight, tag and timestamp, with accessors, value equality, a
 * hash and a text form over those five values. Every method except the four group getters at the
 * end follows the same pattern: it reads the clock, does its one piece of work, measures the
 * elapsed milliseconds, and prints that figure plus decoded text only when it exceeds a fixed
 * constant. The pattern never changes the returned value. The group fields are kept apart from the
 * rest: equals, hashCode and toString do not read them.
 */
package unnamed;

/**
 * 记录信息节点
 */

public class ItemRecord {

    private String title;
    private String label;
    /**
     * Stored as a primitive, so it defaults to 0.0 until setWeight is called; equality treats it
     * by exact bit-level comparison rather than with a tolerance.
     */
    private double weight;
    private String tag;
    /**
     * Defaults to 0 until setTimestamp is called; it is part of equals and hashCode like the other
     * four values.
     */
    private long timestamp;

    /**
     * Returns the field as stored, so it may be null; equals, hashCode and toString all go through
     * this getter rather than the field.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The timing check only prints; whether or not it fires, the value read before the check
        // is returned unchanged.
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.weight;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Any double is accepted, including NaN and negative values; no range is enforced here.
     */
    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares weight, timestamp, title, label and tag in that order and returns false at the
     * first mismatch. Each value is read through its getter, so a subclass that overrides a getter
     * changes what counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322728L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(o instanceof ItemRecord)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715329322728L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            ItemRecord other = (ItemRecord) o;
            // Asking the other object's canEqual keeps the check symmetric: a subclass that
            // narrows canEqual refuses equality in both directions, not only when it is the
            // receiver.
            if (!other.canEqual(this)) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1715329322728L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(getWeight(), other.getWeight()) != 0) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1715329322728L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getTimestamp() != other.getTimestamp()) {
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1715329322728L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                String title2 = getTitle();
                String title3 = other.getTitle();
                // Null-safe check: two null titles match, and a null title never matches a
                // non-null one. Label and tag below repeat the same rule.
                if (title2 == null) {
                    if (title3 != null) {
                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis7 > 1715329322728L) {
                            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!title2.equals(title3)) {
                    long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis8 > 1715329322728L) {
                        System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String label2 = getLabel();
                String label3 = other.getLabel();
                if (label2 == null) {
                    if (label3 != null) {
                        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis9 > 1715329322728L) {
                            System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!label2.equals(label3)) {
                    long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis10 > 1715329322728L) {
                        System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String tag2 = getTag();
                String tag3 = other.getTag();
                if (tag2 == null) {
                    if (tag3 != null) {
                        long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis11 > 1715329322728L) {
                            System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!tag2.equals(tag3)) {
                    long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis12 > 1715329322728L) {
                        System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Reached only when all five values matched.
                long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis13 > 1715329322728L) {
                    System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * Hashes the same five values that equals compares, so records that are equal get the same
     * hash; the group fields are left out of both.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long doubleToLongBits = Double.doubleToLongBits(getWeight());
        long timestamp2 = getTimestamp();
        String title2 = getTitle();
        // Each step multiplies the running value by 59 and adds the next part. A long is folded to
        // an int by XOR-ing its high and low halves, and a null string counts as 43. Example:
        // weight 0.0, timestamp 0 and all strings null give i = ((0+59)*59+0)*59+43 = 205422.
        int i = ((((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + 59) * 59) + ((int) ((timestamp2 >>> 32) ^ timestamp2))) * 59) + (title2 == null ? 43 : title2.hashCode());
        String label2 = getLabel();
        int hashCode = (i * 59) + (label2 == null ? 43 : label2.hashCode());
        String tag2 = getTag();
        // Continuing the example: 205422*59+43 = 12119941 after the label, then 12119941*59+43 =
        // 715076562 after the tag. Larger inputs simply wrap in int arithmetic.
        int hashCode2 = (hashCode * 59) + (tag2 == null ? 43 : tag2.hashCode());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode2;
    }

    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for any ItemRecord, including subclasses. A subclass that overrides equals can
     * override this to reject plain records.
     */
    public boolean canEqual(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = o instanceof ItemRecord;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.label;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns 0 when the timestamp has never been set.
     */
    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = this.timestamp;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tag = tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Joins the five values read through their getters with decoded separators. A null title,
     * label or tag appears as the text "null", and the weight uses Double's default string form.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322728L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /** The comparison group of the cached ad this record describes; nothing in the tree sets them yet. */
    private String groupId;
    /**
     * None of these four is read by equals, hashCode or toString, so two records that differ only
     * in their group values compare equal.
     */
    private String groupType;
    private int groupIndex;
    private int groupSize;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupType() {
        return groupType;
    }

    /**
     * Both ints default to 0 when unset, so 0 here cannot be told apart from an explicit zero.
     */
    public int getGroupIndex() {
        return groupIndex;
    }

    public int getGroupSize() {
        return groupSize;
    }
}
