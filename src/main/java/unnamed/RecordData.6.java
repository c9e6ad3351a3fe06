package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Each timed accessor measures its own run time and prints it
 * when it goes over a fixed threshold.
 */
public class RecordData extends IdentifierHolder {
    private String label;
    private String region;
    private String lang;
    private String host2;
    private String pageTag;
    private Long timestamp;
    private List<String> tags;
    private int attempts;
    private String countryCode;
    private int count;
    private String enabledFlag;
    private String nodeName;
    private String category2;
    private int categoryName;
    private int level;
    private String version;
    private double scale;
    private double threshold = -1;
    private long elapsed;
    private String bidId;
    private boolean enabled2;
    private int depth2;
    private String token;
    private String adId;
    private double threshold2 = -1;
    private JSONObject extras;
    private String checksum;
    private int configIndex = -1;
    private int autoStrategyType;
    private String extraInfo;

    private int limit = Integer.MAX_VALUE;

    private Double score;

    private String category3;
    private String cacheKey;
    private long created;
    private long capacity;
    private double ratio2;
    private String locale;
    private long duration;
    private String hostName;
    private long createdAt=-1;
    private String alias2;
    private int depth3;
    private int fillRate;
    private long duration2;
    private int batch;
    @Deprecated
    private String legacyId;
    private Boolean active2;
    private String checksum2;
    private boolean active3;
    private boolean cacheHit;

    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int PRIORITY_FOUR = 4;

    @Deprecated
    public void setLegacyName(String legacyId) {
        long startMillis = System.currentTimeMillis();
        this.legacyId = legacyId;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public String getLegacyName() {
        long startMillis = System.currentTimeMillis();
        String legacyId = this.legacyId;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyId;

    }

    public void setScore(Double score) {
        long startMillis = System.currentTimeMillis();
        this.score = score;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMode() {
        long startMillis = System.currentTimeMillis();
        String lang = this.lang;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lang;
    }

    public void setErrorCode(int categoryName) {
        long startMillis = System.currentTimeMillis();
        this.categoryName = categoryName;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long startMillis = System.currentTimeMillis();
        int batch = this.batch;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batch;
    }

    public boolean isCompatible(Object object) {
        long startMillis = System.currentTimeMillis();
        boolean c
                =
                object instanceof RecordData;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322702L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    public long getFreeBytes() {
        long startMillis = System.currentTimeMillis();
        if (elapsed <= 0) {
            long spentMillis = System.currentTimeMillis()-startMillis;
            if (spentMillis>1715329322701L){
                System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long i
                =
                Math.max(0, capacity - elapsed);
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }



    public String getPath2() {
        long startMillis = System.currentTimeMillis();
        String region = this.region;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;

    }

    public void setLabel(String label) {
        long startMillis = System.currentTimeMillis();
        this.label = label;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322702L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex2() {
        long startMillis = System.currentTimeMillis();
        int configIndex = this.configIndex;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configIndex;
    }


    public JSONObject getPayload() {
        long startMillis = System.currentTimeMillis();
        JSONObject extras = this.extras;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    public void setThreshold(double threshold) {
        long startMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio3() {
        long startMillis = System.currentTimeMillis();
        double ecpmFloor = this.ratio2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmFloor;

    }

    public String getDescription2() {
        long startMillis = System.currentTimeMillis();
        String locale = this.locale;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locale;
    }

    public Long getTimestamp() {
        long startMillis = System.currentTimeMillis();
        Long timestamp = this.timestamp;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public void setSubject(String enabledFlag) {
        long startMillis = System.currentTimeMillis();
        this.enabledFlag = enabledFlag;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemaining() {
        long startMillis = System.currentTimeMillis();
        if (duration2 <= 0) {
            long spentMillis = System.currentTimeMillis()-startMillis;
            if (spentMillis>1715329322701L){
                System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long i
                =
                Math.max(0, duration - duration2);
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public List<String> getTags() {
        long startMillis = System.currentTimeMillis();
        List<String> tags = this.tags;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    public int getPosition2() {
        long startMillis = System.currentTimeMillis();
        int level = this.level;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public void setCaption(String checksum2) {
        long startMillis = System.currentTimeMillis();
        this.checksum2 = checksum2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWidth(int attempts) {
        long startMillis = System.currentTimeMillis();
        this.attempts = attempts;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLimit() {
        long startMillis = System.currentTimeMillis();
        int limit = this.limit;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public long getCapacity() {
        long startMillis = System.currentTimeMillis();
        long capacity = this.capacity;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    public void setPriority(int depth3) {
        long startMillis = System.currentTimeMillis();
        this.depth3 = depth3;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String hostName) {
        long startMillis = System.currentTimeMillis();
        this.hostName = hostName;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322702L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setQuantity(int fillRate) {
        long startMillis = System.currentTimeMillis();
        this.fillRate = fillRate;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary3() {
        long startMillis = System.currentTimeMillis();
        String version = this.version;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    public String getToken2() {
        long startMillis = System.currentTimeMillis();
        String token = this.token;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public void setEnabled(boolean enabled2) {
        long startMillis = System.currentTimeMillis();
        this.enabled2 = enabled2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active3) {
        long startMillis = System.currentTimeMillis();
        this.active3 = active3;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String host2) {
        long startMillis = System.currentTimeMillis();
        this.host2 = host2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHint(String checksum) {
        long startMillis = System.currentTimeMillis();
        this.checksum = checksum;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel3(int depth2) {
        long startMillis = System.currentTimeMillis();
        this.depth2 = depth2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String nodeName) {
        long startMillis = System.currentTimeMillis();
        this.nodeName = nodeName;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategory2(String category3) {
        long startMillis = System.currentTimeMillis();
        this.category3 = category3;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSubtitle(String countryCode) {
        long startMillis = System.currentTimeMillis();
        this.countryCode = countryCode;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnable() {
        long startMillis = System.currentTimeMillis();
        Boolean active2 = this.active2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active2;
    }

    public void setPageTag(String pageTag) {
        long startMillis = System.currentTimeMillis();
        this.pageTag = pageTag;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
