/*
 * A plain data model of strategies that is filled by setters and read by getters, so it can be
 * turned into JSON and back. A Batch holds two lists of Entry; each Entry holds Groups, and each
 * Group holds Metrics bands and a list of platforms. No field is validated, so any list may be
 * null and every number keeps whatever was set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto strategies of the ad positions (AdStrategyManager, StrategyManager): the current ones (items) and
 * the ones kept as files (archived), each with its price bands. Cached as JSON (CacheStore).
 */
public class Batch {
    private List<Entry> items;
    private List<Entry> archived;

    public ArrayList<Entry> getItems() {
        // Returns the stored list itself when it is null or already an ArrayList. Any other List
        // type is copied, and edits to that copy do not reach the Batch.
        return items == null || items instanceof ArrayList ? (ArrayList<Entry>) items : new ArrayList<>(items);
    }

    public void setItems(List<Entry> items) {
        this.items = items;
    }

    public ArrayList<Entry> getArchived() {
        // Follows the same rule as getItems, applied to the archived list.
        return archived == null || archived instanceof ArrayList ? (ArrayList<Entry>) archived : new ArrayList<>(archived);
    }

    public void setArchived(List<Entry> archived) {
        this.archived = archived;
    }

    /** One strategy: its id, the position type it serves, the address of its file, its groups. */
    public static class Entry {
        private String name;
        private int version;
        private String label;
        /**
         * The getter returns this list itself, so changing it changes the entry.
         */
        private ArrayList<Group> groups;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public ArrayList<Group> getGroups() {
            return groups;
        }

        public void setGroups(ArrayList<Group> groups) {
            this.groups = groups;
        }
    }

    /** A row of a strategy: its abscissa, its bid-price band, its platforms and its eCPM bands. */
    public static class Group {
        /**
         * A plain int with no range check, and 0 when never set.
         */
        private int abscissa;
        /**
         * Nothing here enforces that the high bound is at least the low bound; the pair holds
         * whatever was set.
         */
        private int bidPriceHigh;
        private int bidPriceLow;
        private ArrayList<Metrics> details;
        /**
         * Stored as given and may be null.
         */
        private List<String> adPlatforms;

        public int getAbscissa() {
            return abscissa;
        }

        public void setAbscissa(int abscissa) {
            this.abscissa = abscissa;
        }

        public int getBidPriceHigh() {
            return bidPriceHigh;
        }

        public void setBidPriceHigh(int bidPriceHigh) {
            this.bidPriceHigh = bidPriceHigh;
        }

        public int getBidPriceLow() {
            return bidPriceLow;
        }

        public void setBidPriceLow(int bidPriceLow) {
            this.bidPriceLow = bidPriceLow;
        }

        public ArrayList<Metrics> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<Metrics> details) {
            this.details = details;
        }

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        public void setAdPlatforms(List<String> adPlatforms) {
            this.adPlatforms = adPlatforms;
        }
    }

    /** An eCPM band: its gap to the price, its ordinate and the probability of choosing it. */
    public static class Metrics {
        /**
         * The gap bounds are kept as set, with no ordering between high and low.
         */
        private int ecpmGapHigh;
        private int ecpmGapLow;
        private int ordinate;
        /**
         * Stored with no range check, so it is not forced into 0..1, and the bands of a group need
         * not add up to 1.
         */
        private double probability;

        public int getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public void setEcpmGapHigh(int ecpmGapHigh) {
            this.ecpmGapHigh = ecpmGapHigh;
        }

        public int getEcpmGapLow() {
            return ecpmGapLow;
        }

        public void setEcpmGapLow(int ecpmGapLow) {
            this.ecpmGapLow = ecpmGapLow;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public void setOrdinate(int ordinate) {
            this.ordinate = ordinate;
        }

        public double getProbability() {
            return probability;
        }

        public void setProbability(double probability) {
            this.probability = probability;
        }
    }
}
