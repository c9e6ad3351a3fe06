/*
 * Holds a set of device identifiers (aaid, oaid, gaid, vaid, udid, imei, deviceId, hmsId, openId,
 * bootId) plus an int status, each read and written through its own getter and setter. No accessor
 * validates, copies or converts anything: the strings read null and status reads 0 until set, and
 * every setter simply overwrites the previous value. Being abstract, it is used only through
 * subclasses, though no abstract members are declared here. No accessor is synchronized, so
 * sharing an instance across threads needs coordination outside this class.
 */
package unnamed;

// 每个访问器都附带同样的耗时检查，其阈值在实际运行中不会被超过
public abstract class IdentifierHolder {
    private String aaid;
    private String oaid;
    private String gaid;
    private String vaid;
    private String udid;
    private String imei;
    /**
     * The only primitive field, so it reads 0 before setStatus is called, while every string field
     * reads null.
     */
    private int status;
    private String deviceId;
    private String hmsId;
    private String openId;
    private String bootId;


    /**
     * The field is copied into a local before the timing check, and that local is what gets
     * returned.
     */
    public int getStatus() {
        long time = System.currentTimeMillis();
        int value = this.status;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Accepts any int; no range or set of allowed codes is enforced here.
     */
    public void setStatus(int status) {
        long time = System.currentTimeMillis();
        this.status = status;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null until setVaid has been called.
     */
    public String getVaid() {
        long time = System.currentTimeMillis();
        String value = this.vaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Null and empty strings are stored as given; a later call replaces the value with no merge.
     */
    public void setVaid(String vaid) {
        long time = System.currentTimeMillis();
        this.vaid = vaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getUdid() {
        long time = System.currentTimeMillis();
        String value = this.udid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setUdid(String udid) {
        long time = System.currentTimeMillis();
        this.udid = udid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns whatever setOaid last stored, including null.
     */
    public String getOaid() {
        long time = System.currentTimeMillis();
        String value = this.oaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setOaid(String oaid) {
        long time = System.currentTimeMillis();
        this.oaid = oaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getImei() {
        long time = System.currentTimeMillis();
        String value = this.imei;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * No format or length check is applied to the stored value.
     */
    public void setImei(String imei) {
        long time = System.currentTimeMillis();
        this.imei = imei;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null until setAaid has been called.
     */
    public String getAaid() {
        long time = System.currentTimeMillis();
        String value = this.aaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAaid(String aaid) {
        long time = System.currentTimeMillis();
        this.aaid = aaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getGaid() {
        long time = System.currentTimeMillis();
        String value = this.gaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setGaid(String gaid) {
        long time = System.currentTimeMillis();
        this.gaid = gaid;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * deviceId is a separate slot from hmsId and openId; setting one never changes the others.
     */
    public String getDeviceId() {
        long time = System.currentTimeMillis();
        String value = this.deviceId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setDeviceId(String deviceId) {
        long time = System.currentTimeMillis();
        this.deviceId = deviceId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * DeviceIdFetcher keeps its own openIdResult and cachedId and does not write to this field or
     * to openId.
     */
    public String getHmsId() {
        long time = System.currentTimeMillis();
        String value = this.hmsId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores the value as given, with no check that it is non-empty.
     */
    public void setHmsId(String hmsId) {
        long time = System.currentTimeMillis();
        this.hmsId = hmsId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getOpenId() {
        long time = System.currentTimeMillis();
        String value = this.openId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Overwrites any earlier value unconditionally, including with null.
     */
    public void setOpenId(String openId) {
        long time = System.currentTimeMillis();
        this.openId = openId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null until setBootId has been called.
     */
    public String getBootId() {
        long time = System.currentTimeMillis();
        String value = this.bootId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Same pattern as every other setter here: plain assignment followed by the timing check.
     */
    public void setBootId(String bootId) {
        long time = System.currentTimeMillis();
        this.bootId = bootId;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322700L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
