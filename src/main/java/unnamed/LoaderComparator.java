/*
 * Wraps an AdLoader so that loaders sort by eCPM, highest first. compareTo casts its argument and
 * delegates to compareByPrice. Each method times itself and prints the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderComparator implements Comparable {
    public final AdLoader loader;

    public LoaderComparator(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long t1 = System.currentTimeMillis();
        // Any argument that is not a LoaderComparator throws ClassCastException.
        int result = compareByPrice((LoaderComparator) o);
        long elapsed = System.currentTimeMillis() - t1;
        if (elapsed > 1715329322682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Sorts by price, highest first; equal prices never compare as equal.
    public int compareByPrice(LoaderComparator another) {
        long t1 = System.currentTimeMillis();
        // The same loader instance is the only case that returns 0.
        if (this.loader == another.loader) {
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1715329322682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double price  =  loader.getEcpm();
        double price2 = another.loader.getEcpm();
        // A higher eCPM comes first. For example, 5.0 against 3.0 gives -1.
        if (price > price2) {
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1715329322682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (price < price2) {
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1715329322682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long elapsed = System.currentTimeMillis() - t1;
            if (elapsed > 1715329322682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Identity hash codes order two distinct loaders at the same price, so a sorted set
            // keeps both.
            return System.identityHashCode(loader) < System.identityHashCode(another.loader) ? -1 : 1;
        }
    }

    @Override
    public String toString() {
        long t1 = System.currentTimeMillis();
        // Lists the source name, position id, priority, ad source category and weight, ending with
        // a brace.
        String result = (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdSource().getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getWeight()) + "}";
        long elapsed = System.currentTimeMillis() - t1;
        if (elapsed > 1715329322682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
