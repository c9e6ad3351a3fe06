/*
 * Holds one AdConfig3, fixed at construction and possibly null, and reports it ready only when it
 * is present with status 1. Each method times its own body and prints the elapsed milliseconds
 * only when they pass a fixed threshold.
 */
package unnamed;

/**
 * 广告状态持有类
 */
public class AdStateHolder {

    private final AdConfig3 ad;

    public AdStateHolder(AdConfig3 ad) {
        this.ad = ad;
    }

    /**
     * 广告配置存在且其状态为 1 时返回 true
     */
    public boolean isAdReady() {
        long a = System.currentTimeMillis();
        try {
            AdConfig3 current = getAd();
            boolean ready = true;
            // Null is tested first, so the second getAd() call, which reads the same final field,
            // is only dereferenced when non-null; for example, status 0 or a null config gives
            // false.
            if (current == null || getAd().status != 1) {
                ready = false;
            }
            return ready;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322732L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public AdConfig3 getAd() {
        long a = System.currentTimeMillis();
        try {
            return ad;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322732L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }


}
