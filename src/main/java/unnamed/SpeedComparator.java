/*
 * Sorts LoaderEntry objects by their loader's getLoadTime value; the raw Comparator entry point
 * casts its arguments and delegates to compareSpeed.
 */
package unnamed;

import java.util.Comparator;

public class SpeedComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        long start = System.currentTimeMillis();
        // The casts throw ClassCastException if either object is not a LoaderEntry.
        int result = this.compareSpeed((LoaderEntry)first, (LoaderEntry)second);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if(elapsed > 1715329322495L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = elapsed + suffix;
            System.out.println(message);
        }

        return result;
    }

    // Orders entries from the highest score to the lowest.
    public int compareSpeed(LoaderEntry first, LoaderEntry second) {
        long start = System.currentTimeMillis();
        double firstScore = first.loader.getLoadTime();
        double secondScore = second.loader.getLoadTime();
        // The arguments are swapped to get descending order. For load times 2.0 and 5.0,
        // Double.compare(5.0, 2.0) = 1, so the 2.0 entry sorts after. NaN counts as largest and
        // sorts first.
        int result = Double.compare(secondScore, firstScore);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if(elapsed > 1715329322495L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = elapsed + suffix;
            System.out.println(message);
        }

        return result;
    }
}
