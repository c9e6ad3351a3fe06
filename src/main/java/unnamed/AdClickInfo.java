/*
 * Holds one ad click record: a click URL, a click time in milliseconds and the advertised app's
 * package name. It offers getters and setters, a three-day expiry check and a string form. Gson
 * maps the two annotated fields by their SerializedName keys and clickUrl by its field name.
 * isClickExpired compares clickTime with System.currentTimeMillis, so clickTime is only meaningful
 * when it is set on that same millisecond clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    /**
     * Has no SerializedName, so Gson reads and writes it under its own field name, clickUrl. It is
     * also left out of toString.
     */
    private String clickUrl;
    /**
     * Uses the System.currentTimeMillis clock, because isClickExpired subtracts it from the
     * current time. A default value of 0 therefore makes the click count as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    public String getClickUrl() {
        long localStartTime = System.currentTimeMillis();
        String clickUrl = this.clickUrl;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickUrl;
    }

    public long getClickTime() {
        long localStartTime = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickTime;
    }

    public void setClickUrl(String clickUrl) {
        long localStartTime = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdAppPackageName() {
        long localStartTime = System.currentTimeMillis();
        String packageName = this.adAppPackageName;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return packageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long localStartTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setClickTime(long clickTime) {
        long localStartTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true once at least 259,200,000 ms have passed since clickTime, and the bound itself
     * counts. For example, with clickTime = 1,000 the click expires at a current time of
     * 259,201,000. A clickTime later than now gives a negative difference, so the click stays
     * unexpired.
     */
    public boolean isClickExpired() {
        long localStartTime = System.currentTimeMillis();
        // three days in milliseconds
        boolean expired = (System.currentTimeMillis() - this.clickTime) >= 259200000;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    @Override
    public String toString() {
        long localStartTime = System.currentTimeMillis();
        // Joins two decoded literals with adAppPackageName, a quote, clickTime and a closing
        // brace. The click URL is not part of the text.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.adAppPackageName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clickTime + '}'
                        ;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322617L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
