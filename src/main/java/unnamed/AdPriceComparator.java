/*
 * Orders AdLoader instances by ecpm, reusing the double comparison inherited from
 * DoubleComparator.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * description ：广告价格比较器
 */
public class AdPriceComparator extends DoubleComparator implements Comparator<AdLoader> {

    /**
     * A null loader counts as price -1, so null against an ecpm 2.5 loader calls compare(-1, 2.5).
     * The same reference, including two nulls, returns 0 directly.
     */
    public int comparePrice(AdLoader o1, AdLoader o2) {
        double p1 = -1;
        double p2 = -1;
        if (o1 != null) {
            p1 = o1.getEcpm();
        }

        if (o2 != null) {
            p2 = o2.getEcpm();
        }

        return o1 == o2 ? 0 : compare(p1, p2);
    }

    @Override
    public int compare(AdLoader o1, AdLoader o2) {
        return comparePrice(o1, o2);
    }
}
