/*
 * Mutable bean describing one ad slot: unit and app identifiers, name, label, placeholder, source
 * type, priority, eCPM and on/off flags. Each accessor reads or writes exactly one field with no
 * validation or conversion, between two wall-clock reads that only feed an elapsed-time print. The
 * nested Status constants give integer codes for slot state.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSlotInfo {

    /**
     * Plain int codes rather than an enum, so nothing stops other ints being passed where these
     * are expected; -1 marks a state that is not known.
     */
    public static interface Status {
        public static final int IDLE = 0;
        public static final int LOADED = 1;
        public static final int UNKNOWN = -1;
    }

    /**
     * Starts true, so a freshly built slot counts as active until setActive(false) is called.
     */
    private boolean active = true;
    private String adUnitId;

    private String appId;

    /**
     * Boxed so it can be unset: it is null until setEnabled runs, and unboxing that null into a
     * boolean throws NullPointerException.
     */
    private Boolean enabled;

    /**
     * Defaults to 0.0; setEcpm stores any double, including negative values or NaN.
     */
    private double ecpm;
    private String label;

    private String name;

    private String placeholder;
    private AdSourceType sourceType;
    /**
     * Defaults to 0; any int is accepted, and this class does no ordering by it.
     */
    private int priority;
    private int retryCount = 0;

    /**
     * Leaves every field at its default, so a slot is filled in by the setters; only active and
     * retryCount have explicit initial values.
     */
    public AdSlotInfo() {
    }

    /**
     * Returns the stored Boolean unchanged, so callers must handle null when setEnabled was never
     * called.
     */
    public Boolean getEnabled() {

        long _start = System.currentTimeMillis();
        Boolean enabled1 = this.enabled;
        long _end = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a suffix only when they exceed the fixed threshold;
        // the returned value does not depend on this branch.
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled1;
    }

    public String getLabel() {

        long _start = System.currentTimeMillis();
        String str = this.label;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getName() {

        long _start = System.currentTimeMillis();
        String name1 = this.name;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name1;
    }

    /**
     * Null until setPlaceholder is called.
     */
    public String getPlaceholder() {

        long _start = System.currentTimeMillis();
        String placeholder1 = this.placeholder;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeholder1;
    }

    /**
     * Returns null until setAdUnitId is called; the value is stored as given, without trimming.
     */
    public String getAdUnitId() {

        long _start = System.currentTimeMillis();
        String adUnitId1 = this.adUnitId;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId1;
    }

    /**
     * 0 when never set, because the field is a primitive int.
     */
    public int getPriority() {

        long _start = System.currentTimeMillis();
        int priority1 = this.priority;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority1;
    }

    /**
     * Returns the stored value without rounding, 0.0 when never set.
     */
    public double getEcpm() {

        long _start = System.currentTimeMillis();
        double ecpm1 = this.ecpm;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm1;
    }

    /**
     * Null until setAppId is called; no default app id is supplied.
     */
    public String getAppId() {

        long _start = System.currentTimeMillis();
        String appId1 = this.appId;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId1;
    }

    /**
     * True unless setActive(false) has run, because of the field's initial value.
     */
    public boolean isActive() {

        long _start = System.currentTimeMillis();
        boolean active1 = this.active;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active1;
    }

    /**
     * Null until setSourceType is called.
     */
    public AdSourceType getSourceType() {

        long _start = System.currentTimeMillis();
        AdSourceType sourceType1 = this.sourceType;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType1;
    }

    /**
     * Accepts null, which returns the slot to the unset state that getEnabled then reports.
     */
    public void setEnabled(Boolean bool) {

        long _start = System.currentTimeMillis();
        this.enabled = bool;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlaceholder(String str) {

        long _start = System.currentTimeMillis();
        this.placeholder = str;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String str) {

        long _start = System.currentTimeMillis();
        this.label = str;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdUnitId(String str) {

        long _start = System.currentTimeMillis();
        this.adUnitId = str;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String str) {

        long _start = System.currentTimeMillis();
        this.name = str;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No range check: a negative value or NaN is stored and later returned by getEcpm unchanged.
     */
    public void setEcpm(double d) {

        long _start = System.currentTimeMillis();
        this.ecpm = d;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int, negative included, is kept as given.
     */
    public void setPriority(int i) {

        long _start = System.currentTimeMillis();
        this.priority = i;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppId(String str) {

        long _start = System.currentTimeMillis();
        this.appId = str;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean z) {

        long _start = System.currentTimeMillis();
        this.active = z;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null, after which getSourceType returns null.
     */
    public void setSourceType(AdSourceType adSourceType) {

        long _start = System.currentTimeMillis();
        this.sourceType = adSourceType;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322511L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
