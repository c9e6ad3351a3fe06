/*
 * Models two lists of ecpm records read from JSON: one keyed by ad platform and code id, and one
 * keyed by numeric ad type. Each record carries an execTime. Both nested types order themselves so
 * that sorting groups records by key and puts the largest execTime first within each key.
 * compareTo on each type casts its argument and delegates to compareWith, which holds the
 * ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmData {
    /**
     * The JSONField names are the same as the Java field names, so fastjson binds the JSON keys
     * adIdEcpmList and seriesEcpmList directly.
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * Implements raw Comparable, so compareTo accepts Object and casts it; comparing against any
     * other type throws ClassCastException.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        /**
         * ecpm takes no part in ordering. Two entries with the same platform, codeId and execTime
         * compare as 0 even when their ecpm differs, so a sorted set keeps only one of them.
         */
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Only unwraps the Object argument; the order itself lives in compareWith.
         */
        @Override
        public int compareTo(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            int compareWith = compareWith((AdIdEcpm) obj);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322510L) {
                System.out
                        .println(currentTimeMillis2
                                + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
            }
            return compareWith;
        }

        /**
         * Precondition: adPlatform and codeId must be non-null on both entries. A null on this
         * side throws at equals. A null on the other side throws at String.compareTo once the
         * values differ.
         */
        public int compareWith(AdIdEcpm adIdEcpm) {
            long currentTimeMillis = System.currentTimeMillis();
            // Identity returns 0 at once without reading any field.
            if (this == adIdEcpm) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715329322510L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return 0;
            } else if (!this.adPlatform.equals(adIdEcpm.adPlatform)) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715329322510L) {
                    System.out.println(currentTimeMillis3
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // Platforms compare lexicographically, so platform "A" sorts before "B" whatever
                // the codeId or execTime.
                return this.adPlatform.compareTo(adIdEcpm.adPlatform);
            } else if (!this.codeId.equals(adIdEcpm.codeId)) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1715329322510L) {
                    System.out.println(currentTimeMillis4
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // Within one platform, codeId decides next, also lexicographically, so "10" sorts
                // before "9".
                return this.codeId.compareTo(adIdEcpm.codeId);
            } else {
                // Newer entries sort first
                int compare = Long.compare(adIdEcpm.execTime, this.execTime);
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1715329322510L) {
                    System.out.println(currentTimeMillis5
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // With execTime 200 on the other entry and 100 here, Long.compare(200, 100)
                // returns 1, so this older entry sorts after it.
                return compare;
            }
        }
    }

    /**
     * Orders series records by adType ascending, then by execTime descending. Like AdIdEcpm, it
     * casts in compareTo and ignores ecpm, so entries that differ only in ecpm compare as 0.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            int compareWith = compareWith((SeriesEcpm) obj);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322511L) {
                System.out
                        .println(currentTimeMillis2
                                + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
            }
            return compareWith;
        }

        /**
         * Both keys are primitives, so unlike AdIdEcpm no field can be null here; only a null
         * argument would fail.
         */
        public int compareWith(SeriesEcpm seriesEcpm) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == seriesEcpm) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715329322511L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return 0;
            } else if (this.adType != seriesEcpm.adType) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715329322511L) {
                    System.out.println(currentTimeMillis3
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // Integer.compare is used because subtracting two adType values could overflow,
                // for example Integer.MIN_VALUE minus 1.
                return Integer.compare(this.adType, seriesEcpm.adType);
            } else {
                // Newer entries sort first
                int compare = Long.compare(seriesEcpm.execTime, this.execTime);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1715329322511L) {
                    System.out.println(currentTimeMillis4
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // For the same adType, execTime 300 here against 500 there gives Long.compare(500,
                // 300) = 1, placing this entry after the newer one.
                return compare;
            }
        }
    }
}
