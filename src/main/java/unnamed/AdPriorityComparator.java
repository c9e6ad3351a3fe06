/*
 * Orders AdInfo4 objects by their price for raw Comparator APIs. compare casts both arguments and
 * hands them to compareItems, which returns 0 for the identical reference and otherwise defers to
 * the inherited compare(double, double). Each method times itself and prints the elapsed
 * milliseconds with a decoded suffix only past a fixed threshold.
 */
package unnamed;

import java.util.Comparator;

public class AdPriorityComparator extends DoubleComparator implements Comparator {
    public int compareItems(AdInfo4 lhs, AdInfo4 rhs) {
        long time1 = System.currentTimeMillis();
        double priorityLhs = lhs.price;
        double priorityRhs = rhs.price;
        if (lhs == rhs) {
            long time2 = System.currentTimeMillis();
            long consume = time2 - time1;
            if (consume > 1715329322489L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            int compare = compare(priorityLhs, priorityRhs);
            long time2 = System.currentTimeMillis();
            long consume = time2 - time1;
            if (consume > 1715329322489L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }

    /**
     * Arguments that are not AdInfo4 throw ClassCastException before any price is read.
     */
    @Override
    public int compare(Object o1, Object o2) {
        long time1 = System.currentTimeMillis();
        int result = compareItems((AdInfo4) o1, (AdInfo4) o2);
        long time2 = System.currentTimeMillis();
        long consume = time2 - time1;
        if (consume > 1715329322489L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
