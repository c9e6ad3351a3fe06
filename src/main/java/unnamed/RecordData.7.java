package unnamed;

import java.util.List;

public class RecordData extends IdentifierHolder {
    public static final int KIND_PAIR_ALT = 2;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_FOUR = 4;
    public final static String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String label;
    private String host;
    private int retryCount;
    private String adType;
    private Double ratio;
    private String version;
    private String address;
    private String alias;
    private String hostName;
    private List<String> tags;
    private boolean enabled2;
    private double ratio2;
    private String adUnit;
    private String bodyText;
    private boolean autoLoad;
    private int count;
    private long created;
    private String cacheKey;
    private String alias2;
    private double scale;
    private String region;
    private String adId;
    private int depth3;
    private int count2;
    private long timeout;
    private String parentId;
    private String groupKey;
    private String alias3;
    private int rank;
    private String host4;
    private boolean favorite;
    private String alias4;
    private String coverUrl;
    private int level2;
    private Boolean featured;
    private String checksum;
    private int index2;
    private Double score;
    private String nickname;
    private int errorCode;
    private boolean active3;
    private String encoding;
    private String bannerText;
    private double offset = -1;
    private int retryCount2 = 0;
    private int limit = Integer.MAX_VALUE;
    private int index = -1;
    private int configIndex = -1;
    private Boolean cached = null;
    private boolean ready = AdConfigManager2.isEnabledInConfig();

    public void setLimit(int count) {
        long check = System.currentTimeMillis();
        this.count = count;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setScale(double scale) {
        long check = System.currentTimeMillis();
        this.scale = scale;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getDepth2() {
        long check = System.currentTimeMillis();
        int depth = this.depth3;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return depth;
    }

    public void setThreshold(int limit) {
        long check = System.currentTimeMillis();
        this.limit = limit;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Double getScore2() {
        long check = System.currentTimeMillis();
        Double score = this.score;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return score;
    }

    public double getOffset2() {
        long check = System.currentTimeMillis();
        double offset = this.offset;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return offset;
    }

    public void setAlias(String alias) {
        long check = System.currentTimeMillis();
        this.alias = alias;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCount(int retryCount) {
        long check = System.currentTimeMillis();
        this.retryCount = retryCount;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSummary2(String adType) {
        long check = System.currentTimeMillis();
        this.adType = adType;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getErrorCode() {
        long check = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return errorCode;
    }

    public int getRetryCount2() {
        long check = System.currentTimeMillis();
        int retryCount = this.retryCount2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retryCount;
    }

    public void setPosition2(int configIndex) {
        long check = System.currentTimeMillis();
        this.configIndex = configIndex;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSummary4() {
        long check = System.currentTimeMillis();
        String adType = this.adType;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adType;
    }

    public void setOwner(String bodyText) {
        long check = System.currentTimeMillis();
        this.bodyText = bodyText;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getPath3() {
        long check = System.currentTimeMillis();
        String adId = this.adId;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adId;
    }

    public void setHost2(String host) {
        long check = System.currentTimeMillis();
        this.host = host;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLocked(boolean favorite) {
        long check = System.currentTimeMillis();
        this.favorite = favorite;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle2() {
        long check = System.currentTimeMillis();
        String encoding = this.encoding;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return encoding;
    }

    public boolean getEnabled() {
        long check = System.currentTimeMillis();
        boolean enabled = this.enabled2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    public void setFilter(String alias3) {
        long check = System.currentTimeMillis();
        this.alias3 = alias3;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAliasTwo(String alias2) {
        long check = System.currentTimeMillis();
        this.alias2 = alias2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setReady(boolean ready) {
        long check = System.currentTimeMillis();
        this.ready = ready;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRatio(Double ratio) {
        long check = System.currentTimeMillis();
        this.ratio = ratio;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSignature() {
        long check = System.currentTimeMillis();
        String hostName = this.hostName;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hostName;
    }

    public void setBannerText(String bannerText) {
        long check = System.currentTimeMillis();
        this.bannerText = bannerText;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLabel2() {
        long check = System.currentTimeMillis();
        String label = this.label;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    public void setAlias2(String address) {
        long check = System.currentTimeMillis();
        this.address = address;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTags(List<String> tags) {
        long check = System.currentTimeMillis();
        this.tags = tags;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getActive2() {
        long check = System.currentTimeMillis();
        boolean active = this.active3;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return active;
    }

    public void setCategory3(String adUnit) {
        long check = System.currentTimeMillis();
        this.adUnit = adUnit;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVisible(boolean autoLoad) {
        long check = System.currentTimeMillis();
        this.autoLoad = autoLoad;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority2() {
        long check = System.currentTimeMillis();
        int index = this.index;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return index;
    }

    public String getCode() {
        long check = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cacheKey;
    }

    public void setCached(Boolean cached) {
        long check = System.currentTimeMillis();
        this.cached = cached;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRegion(String region) {
        long check = System.currentTimeMillis();
        this.region = region;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getRetries() {
        long check = System.currentTimeMillis();
        int count = this.count2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    public boolean getLocked() {
        long check = System.currentTimeMillis();
        boolean favorite = this.favorite;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return favorite;
    }

    public void buildRange(int scale, int retryCount) {
        long check = System.currentTimeMillis();
        this.version = scale+ StringDecoder.decode(new byte[]{}, new byte[]{})+retryCount;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getWeight() {
        long check = System.currentTimeMillis();
        double ratio = this.ratio2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ratio;
    }

    public String getDescription3() {
        long check = System.currentTimeMillis();
        String nickname = this.nickname;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nickname;
    }

    public void setTimestamp3(long created) {
        long check = System.currentTimeMillis();
        this.created = created;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
