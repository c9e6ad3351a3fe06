/*
 * Holds one ad position's settings and run-time state as plain fields, filled by fromBean from a
 * PositionConfigBean or by single setters, and read back by getters, equals, hashCode and
 * toString. Many accessors wrap their one field read or write in a timing check: they take
 * System.currentTimeMillis before and after, and print the difference with decoded text only when
 * it passes a fixed constant. Setter and getter names often do not match the field they touch;
 * setLabel and getSummary2 both use channel, for example, so trace values by field. Span methods
 * subtract stored start values from SystemClock.uptimeMillis, so those values must come from the
 * uptime clock.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends IdentifierHolder, and both equality methods lean on it: equals returns false as soon as
 * super.equals does, and hashCode seeds its running value with super.hashCode. Two records whose
 * own fields match can still differ through state held in the parent.
 */
public class RecordData extends IdentifierHolder {

    /**
     * LEVEL_NONE through LEVEL_MAX give the values 0 to 4 as one ordered scale, but their
     * declarations are mixed in with the MODE, FLAG, STATUS and SOURCE groups. Read each group by
     * its prefix, not by where it sits in the list.
     */
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MAX = 4;
    /**
     * MODE_NONE (0), MODE_SINGLE (1), MODE_TWO (2), MODE_THREE (3) and MODE_FULL (4) form a second
     * 0 to 4 set. Its values overlap with the LEVEL and FLAG groups, so a bare int does not tell
     * which group it came from.
     */
    public static final int MODE_SINGLE = 1;
    /**
     * FLAG_NONE to FLAG_FOUR also run from 0 to 4 with no gaps, declared out of order.
     */
    public static final int FLAG_ONE = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    /**
     * STATUS_ONE to STATUS_FOUR cover 1 to 4, with STATUS_INVALID at -1 below them. Unlike the
     * LEVEL, MODE and FLAG groups, this set has no zero member.
     */
    public static final int STATUS_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int LEVEL_NONE = 0;
    public static final int MODE_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_TWO = 2;
    public static final int MODE_FULL = 4;
    public static final int STATUS_TWO = 2;
    /**
     * SOURCE_ONE and SOURCE_TWO are the only source values, 1 and 2.
     */
    public static final int SOURCE_ONE = 1;
    public static final int FLAG_FOUR = 4;
    public static final int SOURCE_TWO = 2;
    public static final int MODE_NONE = 0;
    public static final int STATUS_INVALID = -1;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_THREE = 3;
    public static final int FLAG_NONE = 0;

    /**
     * Each KEY_ constant gets its value once, during class initialization, from
     * StringDecoder.decode on two byte arrays. The text exists only at run time, so searching the
     * source for a key's literal will not find it. An exception thrown by decode here would fail
     * the loading of RecordData itself, as with any static initializer.
     */
    public static final String KEY_SOURCE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TARGET = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CATEGORY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CATEGORY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_GROUP = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_GROUP_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SCOPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ORIGIN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CHANNEL_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_FORMAT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MARKER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SUMMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_DETAIL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * First block of instance fields. Accessor names do not reliably match these fields: adId, for
     * one, is written by setHeader and read by getPath3. Find a field's readers and writers by
     * searching for the field name.
     */
    private String adId;
    private String adType;
    private int adStyle;
    private String sourceName;
    /**
     * Boxed so it can be null. getBudgetLeft treats null, zero or a negative value as unset.
     * setTimestamp stores a long into it by auto-boxing, and getTimestamp and getTimeStamp both
     * return this same field.
     */
    private Long timestamp;
    private int showCount;
    private boolean preloaded;
    private String sessionId;
    /**
     * Shared by setPages and getPages. setPages stores the caller's list reference itself, so
     * later changes to that list show through getPages, hashCode and toString.
     */
    private List<String> tagList;
    private Double bidPrice;
    private String strategy;
    private int retryCount;
    private JSONObject extraJson;
    private String placementId;
    /**
     * Start value in milliseconds, written by both setStartTime and setStartTime2. getElapsedTime,
     * getElapsed and getAgeMillis subtract it from SystemClock.uptimeMillis, so it must be an
     * uptime reading for those results to mean anything. getBudgetLeft and getTimeLeft combine it
     * with timestamp and duration instead. Zero or below counts as not started.
     */
    private long startTime;
    private int loadIndex;
    private String requestId;
    /**
     * Flattened text of the predicted-eCPM map, built by setPredictEcpmText. The map itself is not
     * kept.
     */
    private String predictEcpmText;
    private String errorMessage;
    private String sourceType;
    private String channel;
    /**
     * Nullable flag written by setEnabled(Boolean). Both getFeatured and getActive read it, and
     * hashCode adds 43 when it is null.
     */
    private Boolean active;
    /**
     * Written by setPaused and read by isFavorite. hashCode mixes it in as 79 for true and 97 for
     * false.
     */
    private boolean locked;
    private int errorCode;
    private String pageTag;
    private String parentId;
    private String reason;
    private String tag;
    private String alias;
    private String status;
    private String configKey;
    private List<String> labels;
    /**
     * Written by setTimeout2 and returned by getStartedAt. getFreeBytes subtracts it from
     * capacity, and returns 0 when this value is zero or below.
     */
    private long elapsed;
    private String host;
    private String moduleId;
    private String sdkVersion;
    private String endpoint;
    private boolean featured;
    private int rank;
    private String category;
    private String stgId;
    private String url;
    private double score;
    private String body;
    private String locale;
    /**
     * Written by setLevel and setDepth and read by getIndex, so all three methods share this one
     * value.
     */
    private int depth;
    private double ecpmFloor;
    private String useLocalStgReason;
    private boolean autoLoad;
    private String nickname;
    private String version;
    private int level;
    private long duration;
    private String checksum;
    private String bidId;
    private String hostName;
    private String desc;
    private boolean cacheHit;
    /**
     * Written by setLimit and read by getCount. equals, hashCode and toString all reach it through
     * getCount.
     */
    private int count;
    private String cacheKey;
    /**
     * Current strategy type. fromBean sets it together with initialAutoStrategyType. After that,
     * setQuota and setAutoStrategyType replace only this copy.
     */
    private int autoStrategyType;
    private int batch;
    private String detail;
    private double ratio;
    private String imageUrl;
    private String coverUrl;
    private int priority;
    private int fillRate;
    private long timeout;
    private String language;
    private String stgName;
    private String pageUrl;
    private int limit;
    private String bannerText;
    private boolean enabled;
    private String labelText;
    private String author;
    private int position;
    private Boolean cached;
    private String predictId;
    private int fillCount;
    private Double priceRatio;
    private Boolean visible;
    private String bodyText;
    private long created;
    private int stage;
    private boolean configFromCache;
    private String positionId;
    private int maxShowCount;
    /**
     * Uptime milliseconds of the latest show. getTimeSinceLastShow treats zero or below as no show
     * recorded.
     */
    private long lastShowUptime;
    private String adSource;
    private String moduleName;
    private String adUnit;
    private String nodeName;
    /**
     * Deprecated field, reached only through setLegacyName and getLegacyName, whose names differ
     * from the field's.
     */
    @Deprecated
    private String legacyId;
    private String relatedId;
    private double rankScore;
    private String crowdId;
    /**
     * The fields from here on carry explicit start values. The -1 defaults keep a stored zero
     * distinct from the initial value. ecpmLimit starts at Integer.MAX_VALUE until fromBean copies
     * the bean's limit into it.
     */
    private long requestTime = -1L;
    private double threshold = -1.0;
    private double ecpmThreshold = -1.0;
    private double factor = -1.0;
    private double bidFloor = -1.0;
    private int attemptCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int index = -1;
    private int configIndex = -1;
    private Boolean moduleEnabled = null;
    /**
     * The initializer runs once per new instance, so this holds the isEnabledInConfig result from
     * construction time. Later changes to that result do not reach it. ready and isReady are
     * seeded the same way.
     */
    private boolean configEnabled = AdConfigManager2.isEnabledInConfig();

    /**
     * Builds a new record by copying 21 bean values through setters. Every other field keeps its
     * declared start value: ecpmLimit is overwritten here, but requestTime stays -1. A null bean
     * throws NullPointerException at the first getter call. The setters store the references the
     * bean returns, so the record and the bean share any mutable values.
     */
    public static RecordData fromBean(PositionConfigBean bean) {
        // Start of the timing wrapper used across this class. Measure with
        // System.currentTimeMillis, then print the difference with decoded text only when it
        // exceeds a fixed constant. System.currentTimeMillis follows the wall clock, so a clock
        // change during the call shifts the measured difference.
        long start = System.currentTimeMillis();
        RecordData mapData = new RecordData();
        mapData.setCpAdPosId(bean.getCpAdPosId());
        mapData.setVAdPosId(bean.getVAdPosId());
        mapData.setVadPosName(bean.getVadPosName());
        mapData.setAdPosName(bean.getAdPosName());
        mapData.setAdPositionType(bean.getAdPositionType());
        mapData.setAdPositionTypeName(bean.getAdPositionTypeName());
        mapData.setStgId(bean.getStgId());
        mapData.setStgName(bean.getStgName());
        mapData.setCrowdId(bean.getCrowdId());
        mapData.setModuleId(bean.getModuleId());
        mapData.setModuleName(bean.getModuleName());
        mapData.setEcpmLimit(bean.getEcpmLimit());
        mapData.setShowLimit(bean.getShowLimit());
        mapData.setConfigFromCache(bean.isConfigFromCache());
        mapData.setUsePresetCache(bean.isUsePresetCache());
        mapData.setUseLocalStgReason(bean.getUseLocalStgReason());
        mapData.setAlgStrategy(bean.isAlgStrategy());
        // The bean's map is flattened to text at once through setPredictEcpmText. That method
        // accepts a null map and stores empty text in that case.
        mapData.setPredictEcpmText(bean.getPredictEcpmMap());
        mapData.setPredictId(bean.getPredictId());
        mapData.setAutoStrategyType(bean.getAutoStrategyType());
        // The current and the initial strategy type both get the same bean value. Later changes to
        // the current type leave the starting value available.
        mapData.setInitialAutoStrategyType(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mapData;
    }

    /**
     * Stores the id that getTitle returns. equals compares it through getTitle, and hashCode mixes
     * it in there as well.
     */
    public void setPositionId(String positionId) {
        long start = System.currentTimeMillis();
        this.positionId = positionId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * fromBean also fills this from the bean's module name.
     */
    public void setModuleName(String moduleName) {
        long start = System.currentTimeMillis();
        this.moduleName = moduleName;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Sets the value getPosition returns, which hashCode and toString both include.
     */
    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until setEcpmThreshold is called, because the field starts at -1.0. hashCode
     * hashes the bits of this value through Double.doubleToLongBits.
     */
    public double getEcpmThreshold() {
        long start = System.currentTimeMillis();
        double value = ecpmThreshold;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Feeds getElapsedTime, getElapsed, getAgeMillis, getBudgetLeft and getTimeLeft. Pass an
     * uptime reading so the uptime-based spans come out right. setStartTime2 writes the same
     * field.
     */
    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the current type, which setQuota and setAutoStrategyType both overwrite. hashCode
     * and toString read it here.
     */
    public int getAutoStrategyType() {
        long start = System.currentTimeMillis();
        int value = autoStrategyType;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Writes ecpmFloor. getRatio3 declares a local named ecpmFloor but reads ratio2, so that
     * getter does not return this value.
     */
    public void setEcpmFloor(double ecpmFloor) {
        long start = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns what setTimeout stored. setTimeout2 writes the elapsed field, not this one.
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();
        long value = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the -1.0 start value that getEcpmThreshold returns until this is called.
     */
    public void setEcpmThreshold(double ecpmThreshold) {
        long start = System.currentTimeMillis();
        this.ecpmThreshold = ecpmThreshold;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns bidId. hashCode includes it and adds 43 when it is null.
     */
    public String getBidId() {
        long start = System.currentTimeMillis();
        String value = bidId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Returns reason. hashCode and toString read it here.
     */
    public String getReason() {
        long start = System.currentTimeMillis();
        String value = reason;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public void setStrategy(String strategy) {
        long start = System.currentTimeMillis();
        this.strategy = strategy;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setMaxShowCount(int maxShowCount) {
        long start = System.currentTimeMillis();
        this.maxShowCount = maxShowCount;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Flattens the map into one string. For each entry, in the map's own iteration order, it
     * appends the key, the first decoded text, the value, then the second decoded text. A null or
     * empty map leaves the stored text empty rather than null. A null key or value appears as the
     * text null, as StringBuilder.append does.
     */
    public void setPredictEcpmText(Map<String, Double> predictEcpmMap) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();

        // Null guard: without it a null map would throw on entrySet, and here the builder just
        // stays empty.
        if (predictEcpmMap != null) {
            // With entries a→1.5 then b→2.0, the result is a, first text, 1.5, second text, b,
            // first text, 2.0, second text, joined. A HashMap has no fixed entry order, so two
            // maps with equal content can give differently ordered text.
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                builder.append(entry.getKey()).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        // Assigned after the loop is done, so the field changes in one step and never holds a
        // partial string.
        this.predictEcpmText = builder.toString();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322702L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the value setUrl2 stores. hashCode and toString both read it.
     */
    public String getAdSource() {
        long start = System.currentTimeMillis();
        String value = adSource;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public void setCacheHit(boolean cacheHit) {
        long start = System.currentTimeMillis();
        this.cacheHit = cacheHit;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Three-state value: it starts null and stays null until set. hashCode turns null into 43, and
     * toString prints it as null.
     */
    public Boolean getModuleEnabled() {
        long start = System.currentTimeMillis();
        Boolean value = moduleEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public String getSdkVersion() {
        long start = System.currentTimeMillis();
        String value = sdkVersion;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322702L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Returns showCount, which hashCode and toString include.
     */
    public int getShowCount() {
        long start = System.currentTimeMillis();
        int value = showCount;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322702L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    // Milliseconds on the uptime clock since the last show, or 0 if none was recorded.
    public long getTimeSinceLastShow() {
        long start = System.currentTimeMillis();
        // Zero or below means no show was recorded, so the method returns 0 rather than a span
        // measured from the clock's origin. Each exit runs its own copy of the timing check.
        if (lastShowUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715329322701L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0L;
        }
        // Math.max clamps to 0 when the stored value is later than current uptime. A stored 5000
        // with uptime 12000 gives 7000. A stored 15000 with uptime 12000 gives 0 rather than
        // -3000.
        long sinceShow = Math.max(0L, SystemClock.uptimeMillis() - lastShowUptime);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sinceShow;
    }

    public int getPosition() {
        long start = System.currentTimeMillis();
        int value = this.position;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Written here and returned by getTimeout. hashCode and toString both include it.
     */
    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stores the key that getCode returns. hashCode and toString read it there.
     */
    public void setCacheKey(String cacheKey) {
        long start = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Boxes the long into the nullable field, so getBudgetLeft no longer sees null after this
     * call. A stored value of zero or below still counts as unset there.
     */
    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setConfigKey(String configKey) {
        long start = System.currentTimeMillis();
        this.configKey = configKey;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

	// --- 内部定义的常量 ---
	public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{},
	                                                                new byte[]{});

	/**
	 * KIND_SECONDARY and KIND_TERTIARY, together with KIND_ONE and KIND_PAIR_ALT declared later,
	 * give kind values 1 to 3. KIND_PAIR_ALT repeats the value 2.
	 */
	public static final int KIND_SECONDARY = 2;
	public static final int KIND_TERTIARY = 3;
	/**
	 * Second block of fields. key is written by setKey and setKey2 and read by getKey and
	 * getSubtitle, so two getters return the same value.
	 */
	private String key;
	/**
	 * host3 is written by setTitle and setHost3 and read by getHost. host4 is read by getTag.
	 */
	private String host3;
	private String host4;
	private String region;
	/**
	 * checksum2 is written by setCaption and read by getSummary. depth2 is written by setLevel3
	 * and read by getDepth.
	 */
	private String checksum2;
	private int depth2;
	/**
	 * Written by setEmail and setTag2, and read by getUrl.
	 */
	private String email;

	/**
	 * Written by setPayload and returned by getPayload, which hashCode and toString both use.
	 */
	private JSONObject extras;
	private String address;
	/**
	 * Returned by getDuration. getRemaining subtracts it from duration, and returns 0 when this
	 * value is zero or below.
	 */
	private long duration2;
	private String userId;
	/**
	 * An int despite its name. setErrorCode writes it and getOffset reads it.
	 */
	private int categoryName;
	private double ratio3;
	/**
	 * Written by setTimestamp2 and read by getCapacity. getFreeBytes uses it as the amount that
	 * elapsed is subtracted from.
	 */
	private long capacity;
	/**
	 * Nullable. setHidden and setActive2 write it, and getEnable reads it.
	 */
	private Boolean active2;
	/**
	 * Written by setSize and read by getIndex2.
	 */
	private int index2;
	private Boolean selected;

	private long createdAt = -1L;
	private double weight = -1.0;
	/**
	 * Seeded with the isEnabledInConfig result at construction and replaced by setReady. isReady
	 * returns it as is. isVisible returns it only when isEnabledInConfig is true at call time.
	 */
	private boolean ready = AdConfigManager2.isEnabledInConfig();

    /**
     * Returns the value setSize stored. hashCode and toString include it.
     */
    public int getIndex2()
    {
        long l = System.currentTimeMillis();
        int i = index2;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    /**
     * Returns region, the field setRegion writes. getPath2 reads the same field.
     */
    public String getRegion()
    {
        long l = System.currentTimeMillis();
        String s = region;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Reads desc, the field setDeviceId2 writes.
     */
    public String getDeviceId3()
    {
        long l = System.currentTimeMillis();
        String s = desc;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Returns positionId, the value setPositionId stores. setTitle writes host3, a different
     * field.
     */
    public String getTitle()
    {
        long l = System.currentTimeMillis();
        String s = positionId;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Writes desc, which getDeviceId3 returns.
     */
    public void setDeviceId2(String s)
    {
        long l = System.currentTimeMillis();
        desc = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads the Boolean active field that setEnabled(Boolean) writes. setFlag writes the separate
     * boolean field featured.
     */
    public Boolean getFeatured()
    {
        long l = System.currentTimeMillis();
        Boolean boolean1 = active;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return boolean1;
    }

    /**
     * Reads rank, which setRank writes.
     */
    public int getPageCount()
    {
        long l = System.currentTimeMillis();
        int i = rank;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    /**
     * Writes channel, which getChannel and getSummary2 both return. getLabel reads enabledFlag
     * instead.
     */
    public void setLabel(String s)
    {
        long l = System.currentTimeMillis();
        channel = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads alias.
     */
    public String getAuthor()
    {
        long l = System.currentTimeMillis();
        String s = alias;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes it changes this record's
     * state.
     */
    public List<String> getPages()
    {
        long l = System.currentTimeMillis();
        List<String> list = tagList;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return list;
    }

    /**
     * Reads the int categoryName that setErrorCode writes. getOffset2 returns the separate double
     * offset.
     */
    public int getOffset()
    {
        long l = System.currentTimeMillis();
        int i = categoryName;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    /**
     * Reads email, which setEmail and setTag2 both write.
     */
    public String getUrl()
    {
        long l = System.currentTimeMillis();
        String s = email;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Writes capacity, which getCapacity returns and getFreeBytes uses.
     */
    public void setTimestamp2(long l)
    {
        long l1 = System.currentTimeMillis();
        capacity = l;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715329322703L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads duration2, while getDuration2 reads duration. equals compares this one, and hashCode
     * and toString use both.
     */
    public long getDuration()
    {
        long l = System.currentTimeMillis();
        long l1 = duration2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715329322701L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return l1;
    }

    /**
     * Stores the caller's list without copying it, and getPages hands the same reference back.
     */
    public void setPages(List<String> list)
    {
        long l = System.currentTimeMillis();
        tagList = list;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads checksum2, which setCaption writes. setSummary writes the separate summary field.
     */
    public String getSummary()
    {
        long l = System.currentTimeMillis();
        String s = checksum2;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Reads depth2, which setLevel3 writes.
     */
    public int getDepth()
    {
        long l = System.currentTimeMillis();
        int i = depth2;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    /**
     * Same field as setStartTime, so the two can be used interchangeably.
     */
    public void setStartTime2(long l)
    {
        long l1 = System.currentTimeMillis();
        startTime = l;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715329322701L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads key, the same field getKey returns.
     */
    public String getSubtitle()
    {
        long l = System.currentTimeMillis();
        String s = key;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Writes index, which getPriority2 returns. The field starts at -1, matching NO_INDEX.
     */
    public void setIndex(int i)
    {
        long l = System.currentTimeMillis();
        index = i;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    // Time since startTime on the uptime clock, or 0 when no start was recorded
    public long getElapsedTime()
    {
        long l = System.currentTimeMillis();
        // A start of zero or below means nothing was recorded, so this returns 0 instead of a span
        // from the clock's origin.
        if(startTime <= 0L) { long l2 = System.currentTimeMillis() - l; if (l2 > 1715329322701L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); } return 0L; }
        // With startTime 2000 and uptime 9500 the result is 7500. A startTime later than current
        // uptime clamps to 0. getElapsed and getAgeMillis compute the same value.
        long l1 = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715329322701L) { System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return l1;
    }

    /**
     * Stores the JSONObject reference as is, and getPayload returns that same object.
     */
    public void setPayload(JSONObject jsonobject)
    {
        long l = System.currentTimeMillis();
        extras = jsonobject;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Boxes the primitive ratio into a Double, so the result is never null. setRatio(Double)
     * writes ratio.
     */
    public Double getScore()
    {
        long l = System.currentTimeMillis();
        Double double1 = ratio;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return double1;
    }

    /**
     * Reads url, which setSuffix and setSource both write.
     */
    public String getCaption()
    {
        long l = System.currentTimeMillis();
        String s = url;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Reads checksum, which setHint writes.
     */
    public String getDescription()
    {
        long l = System.currentTimeMillis();
        String s = checksum;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Writes the nullable active2, so null is accepted. getEnable returns it.
     */
    public void setHidden(Boolean boolean1)
    {
        long l = System.currentTimeMillis();
        active2 = boolean1;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads locked, which setPaused writes. setLocked writes favorite instead.
     */
    public boolean isFavorite()
    {
        long l = System.currentTimeMillis();
        boolean flag = locked;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return flag;
    }

    /**
     * Writes ratio3. getRatio3 reads ratio2, not this field.
     */
    public void setRating(double d)
    {
        long l = System.currentTimeMillis();
        ratio3 = d;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Writes language, which getLanguage returns for equals.
     */
    public void setLanguage(String s)
    {
        long l = System.currentTimeMillis();
        language = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads host3, which setTitle and setHost3 write.
     */
    public String getHost()
    {
        long l = System.currentTimeMillis();
        String s = host3;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Writes depth, the same field setDepth writes and getIndex returns.
     */
    public void setLevel(int i)
    {
        long l = System.currentTimeMillis();
        depth = i;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Writes coverUrl, which getName returns.
     */
    public void setCoverUrl(String s)
    {
        long l = System.currentTimeMillis();
        coverUrl = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads host4. setTag writes hostName, which getSignature returns.
     */
    public String getTag()
    {
        long l = System.currentTimeMillis();
        String s = host4;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    /**
     * Reads factor, which starts at -1.0 and is written by setScore(double).
     */
    public double getRatio()
    {
        long l = System.currentTimeMillis();
        double d = factor;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return d;
    }

    /**
     * Calls AdConfigManager2.isEnabledInConfig on every call. When that returns false, the result
     * is false whatever ready holds; otherwise ready decides. The result can therefore change
     * between calls with no change to this object, and hashCode and toString see whichever value
     * applies at that moment.
     */
    public boolean isVisible()
    {
        long l = System.currentTimeMillis();
        if(!AdConfigManager2.isEnabledInConfig()) { long l2 = System.currentTimeMillis() - l; if (l2 > 1715329322702L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); } return false; }
        boolean flag = ready;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return flag;
    }

    /**
     * Writes imageUrl, which getImageUrl and getPrefix return. getSessionId reads the separate
     * sessionId field.
     */
    public void setSessionId(String s)
    {
        long l = System.currentTimeMillis();
        imageUrl = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Writes createdAt, which starts at -1.
     */
    public void setCreatedAt(long l)
    {
        long l1 = System.currentTimeMillis();
        createdAt = l;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715329322702L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }
    /**
     * Ad type codes: SPLASH 0, BANNER 1, INTERSTITIAL 2, REWARDED 3, NATIVE 4.
     */
    public static final int AD_TYPE_BANNER = 1;
    public static final int AD_TYPE_NATIVE = 4;
    /**
     * BID_TYPE_WATERFALL (1) and BID_TYPE_BIDDING (2) are the two bid-type codes.
     */
    public static final int BID_TYPE_WATERFALL = 1;
    public static final int BID_TYPE_BIDDING = 2;
    public static final int AD_TYPE_REWARDED = 3;
    /**
     * Load states run from IDLE 0 through LOADING 1, LOADED 2 and FAILED 3 to SHOWN 4, declared
     * out of order.
     */
    public static final int LOAD_STATE_FAILED = 3;
    public static final int AD_TYPE_SPLASH = 0;
    public static final int AD_TYPE_INTERSTITIAL = 2;
    public static final int LOAD_STATE_LOADED = 2;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_SHOWN = 4;
    public static final int LOAD_STATE_IDLE = 0;
    /**
     * -1 here matches the start values of index and configIndex.
     */
    public static final int NO_INDEX = -1;
    public static final int MAX_RETRIES = 4;
    /**
     * Label texts, decoded once at class initialization like the KEY_ constants.
     */
    public static final String LABEL_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Third block of fields. Several sit beside earlier fields under a similar name, such as price
     * beside bidPrice. setPrice writes price, while getBidPrice reads bidPrice.
     */
    private Long lastShowTime;
    /**
     * Returned by getPlatform. setPlatform writes the separate platform field.
     */
    private String bidStrategy;
    /**
     * Written by setTags and read by getTags. It is separate from tagList, which setPages and
     * getPages use.
     */
    private List<String> tags;
    private Double price;
    private JSONObject payload;
    private String groupKey;
    private long loadTime;
    private int clickCount;
    private String adUnitId;
    private String appKey;
    private String platform;
    private String placementName;
    private Boolean testMode;
    private boolean preload;
    private String adFormat;
    private String title;
    private String description;
    private String iconUrl;
    private List<String> clickTrackers;
    private long expireTime;
    private String videoUrl;
    private String clickUrl;
    private String deepLink;
    private boolean autoRefresh;
    private int refreshInterval;
    private String packageName;
    private String appName;
    private boolean muted;
    private String responseId;
    private String creativeId;
    private String templateId;
    private String landingUrl;
    private boolean closable;
    private long responseTime;
    private int width;
    /**
     * Written by setOriginalEcpm and returned by getEcpm.
     */
    private double ecpm;
    private String currency;
    private int height;
    private long cacheDuration;
    private String network;
    private String networkPlacementId;
    private String country;
    private int orientation;
    private boolean bidding;
    private String bidToken;
    private String bidUrl;
    private Boolean rewarded;
    private String rewardName;
    private int rewardCount;
    private Boolean completed;
    private long showInterval;
    private int dailyLimit;
    private int hourlyLimit;
    private long lastRequestTime;
    /**
     * Written by setVersion and returned by getNote.
     */
    private String extraInfo;
    private String trackingUrl;
    private String scene;
    /**
     * A primitive. getFloorPrice returns it, and equals boxes it for the comparison.
     */
    private double floorPrice;
    private String callbackUrl;
    private double impressionThreshold = -1.0;
    private double rewardAmount = -1.0;
    private int loadRetryCount = 0;
    /**
     * The third boolean seeded from isEnabledInConfig when the object is built.
     */
    private boolean isReady = AdConfigManager2.isEnabledInConfig();

    /**
     * Compares field by field. After the identity, type, compatibility and parent checks, it
     * compares primitives with != or Double.compare and objects with a null-safe equals, and
     * returns false at the first difference. The getters read fields whose names often differ from
     * their own, so the compared fields are set by what each getter reads, not by what it is
     * called.
     */
    @Override
    public boolean equals(Object o) {
        // Every exit prints the elapsed time if it passes the limit.
        long startTime = System.currentTimeMillis();
        // Same reference: equal at once, and no getter runs.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false here.
        if (!(o instanceof RecordData)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast cannot fail, because the instanceof check just passed.
        RecordData m = (RecordData) o;
        // Asks the other object whether it accepts this one. isCompatible as defined here only
        // checks instanceof RecordData, but a subclass can override it to refuse. Asking m rather
        // than this keeps the decision with the other side when the two are of different classes.
        if (!m.isCompatible(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Delegates to IdentifierHolder.equals, passing o unchanged.
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on, int, long and boolean getters are compared with !=, stopping at the first
        // mismatch.
        if (this.getTypeFlag() != m.getTypeFlag()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isVideoMonetization() != m.isVideoMonetization()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPresentCount() != m.getPresentCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getShowsCount() != m.getShowsCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isCode() != m.isCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != m.getCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTotal() != m.getTotal()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Doubles use Double.compare, so NaN matches NaN and 0.0 differs from -0.0, unlike with
        // ==.
        if (Double.compare(this.getPercentage(), m.getPercentage()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getPresentWeight(), m.getPresentWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isNotWrap() != m.isNotWrap()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDuration reads duration2, not duration.
        if (this.getDuration() != m.getDuration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getElapsed() != m.getElapsed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isRequireToken() != m.isRequireToken()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDisplayCount() != m.getDisplayCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isMatrixEnabled() != m.isMatrixEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getMinCpmThreshold(), m.getMinCpmThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getAdSpaceWeight(), m.getAdSpaceWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVideoCategoryId() != m.getVideoCategoryId()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMultiSchemaId() != m.getMultiSchemaId()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getProfileLevel() != m.getProfileLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDeviceScore() != m.getDeviceScore()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRevenueThreshold(), m.getRevenueThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getPresentThreshold(), m.getPresentThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDeviceTier() != m.getDeviceTier()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDeviceExpiration() != m.getDeviceExpiration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVipExpiration() != m.getVipExpiration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAuthExpiration() != m.getAuthExpiration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getInitError() != m.getInitError()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getInterstitialAdType() != m.getInterstitialAdType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSplashScreenType() != m.getSplashScreenType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getBannerSize() != m.getBannerSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getBannerPosition() != m.getBannerPosition()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getNativeAdType() != m.getNativeAdType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRewardedAdType() != m.getRewardedAdType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStartTime() != m.getStartTime()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCacheTime() != m.getCacheTime()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLimit() != m.getLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimeoutDuration() != m.getTimeoutDuration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getBoost(), m.getBoost()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getCompensation(), m.getCompensation()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isBidingMonetization() != m.isBidingMonetization()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isGamePlayEnabled() != m.isGamePlayEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetryCount() != m.getRetryCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMaxImpressions() != m.getMaxImpressions()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPlacementType() != m.getPlacementType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // From here on, each pair of object getters uses the null-safe form. Both null counts as a
        // match, one null as a mismatch, and otherwise equals decides.
        Long loadTimestamp = this.getLoadTimestamp();
        Long mLoadTimestamp = m.getLoadTimestamp();
        if (loadTimestamp == null ? mLoadTimestamp != null : !loadTimestamp.equals(mLoadTimestamp)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Double bidPrice = this.getBidPrice();
        Double mBidPrice = m.getBidPrice();
        if (bidPrice == null ? mBidPrice != null : !bidPrice.equals(mBidPrice)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Boolean videoAdEnabled = this.isVideoAdEnabled();
        Boolean mVideoAdEnabled = m.isVideoAdEnabled();
        if (videoAdEnabled == null ? mVideoAdEnabled != null : !videoAdEnabled.equals(mVideoAdEnabled)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Boolean initSuccess = this.getInitSuccess();
        Boolean mInitSuccess = m.getInitSuccess();
        if (initSuccess == null ? mInitSuccess != null : !initSuccess.equals(mInitSuccess)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Boolean strategySwitch = this.getStrategySwitch();
        Boolean mStrategySwitch = m.getStrategySwitch();
        if (strategySwitch == null ? mStrategySwitch != null : !strategySwitch.equals(mStrategySwitch)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // getFloorPrice returns a primitive double, so both values are boxed here and never null.
        // Double.equals compares the bit patterns, which gives the same NaN and signed-zero rules
        // as Double.compare.
        Double floorPriceValue = this.getFloorPrice();
        Double mFloorPriceValue = m.getFloorPrice();
        if (floorPriceValue == null ? mFloorPriceValue != null : !floorPriceValue.equals(mFloorPriceValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Boolean timeSwitch = this.getTimeSwitch();
        Boolean mTimeSwitch = m.getTimeSwitch();
        if (timeSwitch == null ? mTimeSwitch != null : !timeSwitch.equals(mTimeSwitch)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String countStatus = this.getCountStatus();
        String mCountStatus = m.getCountStatus();
        if (countStatus == null ? mCountStatus != null : !countStatus.equals(mCountStatus)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String source = this.getSource();
        String mSource = m.getSource();
        if (source == null ? mSource != null : !source.equals(mSource)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String label = this.getLabel();
        String mLabel = m.getLabel();
        if (label == null ? mLabel != null : !label.equals(mLabel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String days = this.getDays();
        String mDays = m.getDays();
        if (days == null ? mDays != null : !days.equals(mDays)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String gameDuration = this.getGameDuration();
        String mGameDuration = m.getGameDuration();
        if (gameDuration == null ? mGameDuration != null : !gameDuration.equals(mGameDuration)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String sdkType = this.getSdkType();
        String mSdkType = m.getSdkType();
        if (sdkType == null ? mSdkType != null : !sdkType.equals(mSdkType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String cycle = this.getCycle();
        String mCycle = m.getCycle();
        if (cycle == null ? mCycle != null : !cycle.equals(mCycle)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String mode = this.getMode();
        String mMode = m.getMode();
        if (mode == null ? mMode != null : !mode.equals(mMode)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // getPriority returns an int, boxed here to Integer. It reads fillRate, the value
        // setQuantity writes.
        Object priority = this.getPriority();
        Object mPriority = m.getPriority();
        if (priority == null ? mPriority != null : !priority.equals(mPriority)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String extra = this.getExtra();
        String mExtra = m.getExtra();
        if (extra == null ? mExtra != null : !extra.equals(mExtra)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String last = this.getLast();
        String mLast = m.getLast();
        if (last == null ? mLast != null : !last.equals(mLast)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // getTimeStamp returns the nullable timestamp Long, the same field getTimestamp reads.
        Object timeStampString = this.getTimeStamp();
        Object mTimeStampString = m.getTimeStamp();
        if (timeStampString == null ? mTimeStampString != null : !timeStampString.equals(mTimeStampString)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String localId = this.getLocalId();
        String mLocalId = m.getLocalId();
        if (localId == null ? mLocalId != null : !localId.equals(mLocalId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String area = this.getArea();
        String mArea = m.getArea();
        if (area == null ? mArea != null : !area.equals(mArea)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String icon = this.getIcon();
        String mIcon = m.getIcon();
        if (icon == null ? mIcon != null : !icon.equals(mIcon)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String stub = this.getStub();
        String mStub = m.getStub();
        if (stub == null ? mStub != null : !stub.equals(mStub)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String bracketStyle = this.getBracketStyle();
        String mBracketStyle = m.getBracketStyle();
        if (bracketStyle == null ? mBracketStyle != null : !bracketStyle.equals(mBracketStyle)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String dataSource = this.getDataSource();
        String mDataSource = m.getDataSource();
        if (dataSource == null ? mDataSource != null : !dataSource.equals(mDataSource)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String versionName = this.getVersionName();
        String mVersionName = m.getVersionName();
        if (versionName == null ? mVersionName != null : !versionName.equals(mVersionName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String callToAction = this.getCallToAction();
        String mCallToAction = m.getCallToAction();
        if (callToAction == null ? mCallToAction != null : !callToAction.equals(mCallToAction)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String sessionIdValue = this.getSessionId();
        String mSessionIdValue = m.getSessionId();
        if (sessionIdValue == null ? mSessionIdValue != null : !sessionIdValue.equals(mSessionIdValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String eventName = this.getEventName();
        String mEventName = m.getEventName();
        if (eventName == null ? mEventName != null : !eventName.equals(mEventName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String argStr = this.getArgStr();
        String mArgStr = m.getArgStr();
        if (argStr == null ? mArgStr != null : !argStr.equals(mArgStr)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String style = this.getStyle();
        String mStyle = m.getStyle();
        if (style == null ? mStyle != null : !style.equals(mStyle)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String path4 = this.getPath4();
        String mPath4 = m.getPath4();
        if (path4 == null ? mPath4 != null : !path4.equals(mPath4)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String location = this.getLocation();
        String mLocation = m.getLocation();
        if (location == null ? mLocation != null : !location.equals(mLocation)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String dataType = this.getDataType();
        String mDataType = m.getDataType();
        if (dataType == null ? mDataType != null : !dataType.equals(mDataType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String keyword = this.getKeyword();
        String mKeyword = m.getKeyword();
        if (keyword == null ? mKeyword != null : !keyword.equals(mKeyword)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String iconUrlValue = this.getIconUrl();
        String mIconUrlValue = m.getIconUrl();
        if (iconUrlValue == null ? mIconUrlValue != null : !iconUrlValue.equals(mIconUrlValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // getTitle reads positionId.
        String titleValue = this.getTitle();
        String mTitleValue = m.getTitle();
        if (titleValue == null ? mTitleValue != null : !titleValue.equals(mTitleValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String descriptionValue = this.getDescription();
        String mDescriptionValue = m.getDescription();
        if (descriptionValue == null ? mDescriptionValue != null : !descriptionValue.equals(mDescriptionValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String imageUrlValue = this.getImageUrl();
        String mImageUrlValue = m.getImageUrl();
        if (imageUrlValue == null ? mImageUrlValue != null : !imageUrlValue.equals(mImageUrlValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String clickUrlValue = this.getClickUrl();
        String mClickUrlValue = m.getClickUrl();
        if (clickUrlValue == null ? mClickUrlValue != null : !clickUrlValue.equals(mClickUrlValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String packageNameValue = this.getPackageName();
        String mPackageNameValue = m.getPackageName();
        if (packageNameValue == null ? mPackageNameValue != null : !packageNameValue.equals(mPackageNameValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String appNameValue = this.getAppName();
        String mAppNameValue = m.getAppName();
        if (appNameValue == null ? mAppNameValue != null : !appNameValue.equals(mAppNameValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String channelValue = this.getChannel();
        String mChannelValue = m.getChannel();
        if (channelValue == null ? mChannelValue != null : !channelValue.equals(mChannelValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String placementId = this.getPlacementId();
        String mPlacementId = m.getPlacementId();
        if (placementId == null ? mPlacementId != null : !placementId.equals(mPlacementId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String unitId = this.getUnitId();
        String mUnitId = m.getUnitId();
        if (unitId == null ? mUnitId != null : !unitId.equals(mUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String networkName = this.getNetworkName();
        String mNetworkName = m.getNetworkName();
        if (networkName == null ? mNetworkName != null : !networkName.equals(mNetworkName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String appId = this.getAppId();
        String mAppId = m.getAppId();
        if (appId == null ? mAppId != null : !appId.equals(mAppId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        JSONObject overrides = this.getOverrides();
        JSONObject mOverrides = m.getOverrides();
        if (overrides == null ? mOverrides != null : !overrides.equals(mOverrides)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String requestIdValue = this.getRequestId();
        String mRequestIdValue = m.getRequestId();
        if (requestIdValue == null ? mRequestIdValue != null : !requestIdValue.equals(mRequestIdValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String templateIdValue = this.getTemplateId();
        String mTemplateIdValue = m.getTemplateId();
        if (templateIdValue == null ? mTemplateIdValue != null : !templateIdValue.equals(mTemplateIdValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String creativeIdValue = this.getCreativeId();
        String mCreativeIdValue = m.getCreativeId();
        if (creativeIdValue == null ? mCreativeIdValue != null : !creativeIdValue.equals(mCreativeIdValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String videoUrlValue = this.getVideoUrl();
        String mVideoUrlValue = m.getVideoUrl();
        if (videoUrlValue == null ? mVideoUrlValue != null : !videoUrlValue.equals(mVideoUrlValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Lists are matched by List.equals, which needs the same elements in the same order.
        List<String> trackingUrls = this.getTrackingUrls();
        List<String> mTrackingUrls = m.getTrackingUrls();
        if (trackingUrls == null ? mTrackingUrls != null : !trackingUrls.equals(mTrackingUrls)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        List<String> impressionUrls = this.getImpressionUrls();
        List<String> mImpressionUrls = m.getImpressionUrls();
        if (impressionUrls == null ? mImpressionUrls != null : !impressionUrls.equals(mImpressionUrls)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String deepLinkValue = this.getDeepLink();
        String mDeepLinkValue = m.getDeepLink();
        if (deepLinkValue == null ? mDeepLinkValue != null : !deepLinkValue.equals(mDeepLinkValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String landingUrlValue = this.getLandingUrl();
        String mLandingUrlValue = m.getLandingUrl();
        if (landingUrlValue == null ? mLandingUrlValue != null : !landingUrlValue.equals(mLandingUrlValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String slotName = this.getSlotName();
        String mSlotName = m.getSlotName();
        if (slotName == null ? mSlotName != null : !slotName.equals(mSlotName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String countryCode = this.getCountryCode();
        String mCountryCode = m.getCountryCode();
        if (countryCode == null ? mCountryCode != null : !countryCode.equals(mCountryCode)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String languageValue = this.getLanguage();
        String mLanguageValue = m.getLanguage();
        if (languageValue == null ? mLanguageValue != null : !languageValue.equals(mLanguageValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String osVersion = this.getOsVersion();
        String mOsVersion = m.getOsVersion();
        if (osVersion == null ? mOsVersion != null : !osVersion.equals(mOsVersion)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String deviceModel = this.getDeviceModel();
        String mDeviceModel = m.getDeviceModel();
        if (deviceModel == null ? mDeviceModel != null : !deviceModel.equals(mDeviceModel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String userAgent = this.getUserAgent();
        String mUserAgent = m.getUserAgent();
        if (userAgent == null ? mUserAgent != null : !userAgent.equals(mUserAgent)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String extraData = this.getExtraData();
        String mExtraData = m.getExtraData();
        if (extraData == null ? mExtraData != null : !extraData.equals(mExtraData)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String callbackUrlValue = this.getCallbackUrl();
        String mCallbackUrlValue = m.getCallbackUrl();
        if (callbackUrlValue == null ? mCallbackUrlValue != null : !callbackUrlValue.equals(mCallbackUrlValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Reached only when every check above matched.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322702L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * KIND_ONE and KIND_PAIR_ALT complete the KIND set. LEVEL_HIGH2 is 2, while LEVEL_HIGH is 3.
     * CODE_ZERO and CODE_FOUR are 0 and 4, and NO_VALUE is -1.
     */
    public static final int KIND_ONE = 1;
    public static final int LEVEL_HIGH2 = 2;
    public static final int KIND_PAIR_ALT = 2;
    public static final int CODE_ZERO = 0;
    public static final int NO_VALUE = -1;
    public static final int CODE_FOUR = 4;
    /**
     * Decoded once at class initialization, like the other string constants.
     */
    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fourth block of fields. Many are reached only through hashCode and toString via getters
     * whose names point to other fields. title2, for example, is not what getTitle2 returns; that
     * getter reads encoding.
     */
    private String description2;
    private boolean favorite;
    private String session;
    private String title2;
    private int enabledLevel;
    private String summary;
    private String author2;
    private String label3;
    private int total;
    private String owner;
    private String prefix;
    private String name;
    private String summary4;
    private String region2;
    private String path;
    private List<String> pages;
    private long minOffset;
    private String token3;
    private String token2;
    private int retryCount3;
    private String note;
    private String label2;
    private String userAgent;
    private String slug;
    private String summary2;
    private long maxOffset;
    private int pageCount;
    private String subtitle;
    private String label;
    private String token;
    private String deviceId3;
    private String title3;
    private int priority2;
    private String url2;
    private String media;
    private String path2;
    private Boolean flag;
    private String description3;
    private Boolean verified;
    /**
     * getStartedAt returns elapsed, not this field.
     */
    private long startedAt;
    private int attempts;
    private String legacyName;
    private String message;
    private String host2;
    private String signature;
    private double ratio2;
    private String caption;
    /**
     * lifetimeMs and weight2 start at -1. retryCount2 starts at LEVEL_NONE, which is 0, the same
     * as the Java default. setPriority2 writes retryCount2 and getRetryCount2 reads it.
     */
    private long lifetimeMs = -1L;
    private double weight2 = -1.0;
    private int retryCount2 = LEVEL_NONE;

    /**
     * Mixes the parent hash with a long run of getter results: each step multiplies the running
     * value by 59, then adds the next term. ints are added as they are, longs and doubles are
     * folded to int first, booleans add 79 or 97, and objects add 43 for null or their own
     * hashCode. Overflow wraps silently under int arithmetic, which is fine for hashing.
     */
    @Override
    public int hashCode() {
        long startNs = System.currentTimeMillis();
        final int prime = 59;
        // Starts from IdentifierHolder's hash, so parent state counts too.
        int result = super.hashCode();
        result = (result * prime) + getRetryCount();
        final long $lifetimeMs = getLifetimeMs();
        // A long is folded to an int by XORing its high and low 32 bits. 0x100000002 becomes 1 XOR
        // 2, so 3 is added after the multiply. lifetimeMs starts at -1, which folds to 0 because
        // both halves are all ones.
        result = (result * prime) + ((int) ($lifetimeMs ^ ($lifetimeMs >>> 32)));
        result = (result * prime) + getShowCount();
        result = (result * prime) + getEnabledLevel();
        result = (result * prime) + getCount();
        result = (result * prime) + getTotal();
        result = (result * prime) + getRetryCount3();
        // A double first becomes its IEEE bit pattern through Double.doubleToLongBits, then folds
        // like a long. -1.0 and 1.0 hash differently, and every NaN maps to one canonical pattern.
        final long $weight2 = Double.doubleToLongBits(getWeight2());
        result = (result * prime) + ((int) ($weight2 ^ ($weight2 >>> 32)));
        final long $ratio2 = Double.doubleToLongBits(getRatio2());
        result = (result * prime) + ((int) ($ratio2 ^ ($ratio2 >>> 32)));
        final long $duration = getDuration();
        result = (result * prime) + ((int) ($duration ^ ($duration >>> 32)));
        final long $duration2 = getDuration2();
        result = (result * prime) + ((int) ($duration2 ^ ($duration2 >>> 32)));
        final long $created = getCreated();
        result = (result * prime) + ((int) ($created ^ ($created >>> 32)));
        final long $startedAt = getStartedAt();
        result = (result * prime) + ((int) ($startedAt ^ ($startedAt >>> 32)));
        final long $capacity = getCapacity();
        result = (result * prime) + ((int) ($capacity ^ ($capacity >>> 32)));
        final long $startTime = getStartTime();
        result = (result * prime) + ((int) ($startTime ^ ($startTime >>> 32)));
        final long $threshold = Double.doubleToLongBits(getThreshold());
        result = (result * prime) + ((int) ($threshold ^ ($threshold >>> 32)));
        final long $ecpmThreshold = Double.doubleToLongBits(getEcpmThreshold());
        result = (result * prime) + ((int) ($ecpmThreshold ^ ($ecpmThreshold >>> 32)));
        result = (result * prime) + getPriority();
        result = (result * prime) + getIndex();
        result = (result * prime) + getPageCount();
        final long $timeout = getTimeout();
        result = (result * prime) + ((int) ($timeout ^ ($timeout >>> 32)));
        final long $offset2 = Double.doubleToLongBits(getOffset2());
        result = (result * prime) + ((int) ($offset2 ^ ($offset2 >>> 32)));
        final long $ratio = Double.doubleToLongBits(getRatio());
        result = (result * prime) + ((int) ($ratio ^ ($ratio >>> 32)));
        result = (result * prime) + getRetryCount2();
        result = (result * prime) + getLimit();
        // Booleans add 79 for true and 97 for false.
        result = (result * prime) + (isVisible2() ? 79 : 97);
        result = (result * prime) + (isReady2() ? 79 : 97);
        result = (result * prime) + (getEnabled() ? 79 : 97);
        result = (result * prime) + getPriority2();
        result = (result * prime) + getOffset();
        result = (result * prime) + getPosition2();
        result = (result * prime) + (getActive2() ? 79 : 97);
        result = (result * prime) + (isEnabled() ? 79 : 97);
        result = (result * prime) + getDepth2();
        // isVisible also calls AdConfigManager2.isEnabledInConfig, so this term depends on that
        // result at call time.
        result = (result * prime) + (isVisible() ? 79 : 97);
        result = (result * prime) + (isFavorite() ? 79 : 97);
        result = (result * prime) + (getLocked() ? 79 : 97);
        result = (result * prime) + getDepth();
        final long $weight = Double.doubleToLongBits(getWeight());
        result = (result * prime) + ((int) ($weight ^ ($weight >>> 32)));
        final long $ratio3 = Double.doubleToLongBits(getRatio3());
        result = (result * prime) + ((int) ($ratio3 ^ ($ratio3 >>> 32)));
        result = (result * prime) + getPosition();
        result = (result * prime) + getRetries();
        result = (result * prime) + getAutoStrategyType();
        result = (result * prime) + getIndex2();
        result = (result * prime) + getAttempts();
        // Object getters add 43 for null and the value's own hashCode otherwise.
        final Object $timestamp = getTimestamp();
        result = (result * prime) + ($timestamp == null ? 43 : $timestamp.hashCode());
        final Object $score = getScore();
        result = (result * prime) + ($score == null ? 43 : $score.hashCode());
        final Object $flag = getFlag();
        result = (result * prime) + ($flag == null ? 43 : $flag.hashCode());
        final Object $active = getActive();
        result = (result * prime) + ($active == null ? 43 : $active.hashCode());
        final Object $verified = getVerified();
        result = (result * prime) + ($verified == null ? 43 : $verified.hashCode());
        final Object $score2 = getScore2();
        result = (result * prime) + ($score2 == null ? 43 : $score2.hashCode());
        final Object $moduleEnabled = getModuleEnabled();
        result = (result * prime) + ($moduleEnabled == null ? 43 : $moduleEnabled.hashCode());
        final Object $category = getCategory();
        result = (result * prime) + ($category == null ? 43 : $category.hashCode());
        final Object $url = getUrl();
        result = (result * prime) + ($url == null ? 43 : $url.hashCode());
        final Object $key = getKey();
        result = (result * prime) + ($key == null ? 43 : $key.hashCode());
        final Object $description2 = getDescription2();
        result = (result * prime) + ($description2 == null ? 43 : $description2.hashCode());
        final Object $session = getSession();
        result = (result * prime) + ($session == null ? 43 : $session.hashCode());
        final Object $title2 = getTitle2();
        result = (result * prime) + ($title2 == null ? 43 : $title2.hashCode());
        final Object $label3 = getLabel3();
        result = (result * prime) + ($label3 == null ? 43 : $label3.hashCode());
        final Object $bidId = getBidId();
        result = (result * prime) + ($bidId == null ? 43 : $bidId.hashCode());
        final Object $tag = getTag();
        result = (result * prime) + ($tag == null ? 43 : $tag.hashCode());
        final Object $owner = getOwner();
        result = (result * prime) + ($owner == null ? 43 : $owner.hashCode());
        final Object $prefix = getPrefix();
        result = (result * prime) + ($prefix == null ? 43 : $prefix.hashCode());
        final Object $name = getName();
        result = (result * prime) + ($name == null ? 43 : $name.hashCode());
        final Object $summary4 = getSummary4();
        result = (result * prime) + ($summary4 == null ? 43 : $summary4.hashCode());
        final Object $region2 = getRegion2();
        result = (result * prime) + ($region2 == null ? 43 : $region2.hashCode());
        final Object $reason = getReason();
        result = (result * prime) + ($reason == null ? 43 : $reason.hashCode());
        final Object $host = getHost();
        result = (result * prime) + ($host == null ? 43 : $host.hashCode());
        final Object $token3 = getToken3();
        result = (result * prime) + ($token3 == null ? 43 : $token3.hashCode());
        final Object $token2 = getToken2();
        result = (result * prime) + ($token2 == null ? 43 : $token2.hashCode());
        final Object $country = getCountry();
        result = (result * prime) + ($country == null ? 43 : $country.hashCode());
        final Object $note = getNote();
        result = (result * prime) + ($note == null ? 43 : $note.hashCode());
        final Object $region = getRegion();
        result = (result * prime) + ($region == null ? 43 : $region.hashCode());
        final Object $label2 = getLabel2();
        result = (result * prime) + ($label2 == null ? 43 : $label2.hashCode());
        final Object $sdkVersion = getSdkVersion();
        result = (result * prime) + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
        final Object $userAgent = getUserAgent();
        result = (result * prime) + ($userAgent == null ? 43 : $userAgent.hashCode());
        final Object $slug = getSlug();
        result = (result * prime) + ($slug == null ? 43 : $slug.hashCode());
        final Object $path = getPath();
        result = (result * prime) + ($path == null ? 43 : $path.hashCode());
        final Object $summary2 = getSummary2();
        result = (result * prime) + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $subtitle = getSubtitle();
        result = (result * prime) + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $label = getLabel();
        result = (result * prime) + ($label == null ? 43 : $label.hashCode());
        final Object $token = getToken();
        result = (result * prime) + ($token == null ? 43 : $token.hashCode());
        final Object $deviceId3 = getDeviceId3();
        result = (result * prime) + ($deviceId3 == null ? 43 : $deviceId3.hashCode());
        final Object $title3 = getTitle3();
        result = (result * prime) + ($title3 == null ? 43 : $title3.hashCode());
        final Object $url2 = getUrl2();
        result = (result * prime) + ($url2 == null ? 43 : $url2.hashCode());
        final Object $path2 = getPath2();
        result = (result * prime) + ($path2 == null ? 43 : $path2.hashCode());
        final Object $summary = getSummary();
        result = (result * prime) + ($summary == null ? 43 : $summary.hashCode());
        final Object $description3 = getDescription3();
        result = (result * prime) + ($description3 == null ? 43 : $description3.hashCode());
        final Object $author2 = getAuthor2();
        result = (result * prime) + ($author2 == null ? 43 : $author2.hashCode());
        final Object $author = getAuthor();
        result = (result * prime) + ($author == null ? 43 : $author.hashCode());
        final Object $legacyName = getLegacyName();
        result = (result * prime) + ($legacyName == null ? 43 : $legacyName.hashCode());
        final Object $message = getMessage();
        result = (result * prime) + ($message == null ? 43 : $message.hashCode());
        final Object $payload = getPayload();
        result = (result * prime) + ($payload == null ? 43 : $payload.hashCode());
        final Object $host2 = getHost2();
        result = (result * prime) + ($host2 == null ? 43 : $host2.hashCode());
        final Object $locale = getLocale();
        result = (result * prime) + ($locale == null ? 43 : $locale.hashCode());
        final Object $signature = getSignature();
        result = (result * prime) + ($signature == null ? 43 : $signature.hashCode());
        final Object $media = getMedia();
        result = (result * prime) + ($media == null ? 43 : $media.hashCode());
        final Object $tags = getTags();
        result = (result * prime) + ($tags == null ? 43 : $tags.hashCode());
        final Object $pages = getPages();
        result = (result * prime) + ($pages == null ? 43 : $pages.hashCode());
        final Object $caption = getCaption();
        result = (result * prime) + ($caption == null ? 43 : $caption.hashCode());
        final Object $endpoint = getEndpoint();
        result = (result * prime) + ($endpoint == null ? 43 : $endpoint.hashCode());
        final Object $description = getDescription();
        result = (result * prime) + ($description == null ? 43 : $description.hashCode());
        final Object $adSource = getAdSource();
        result = (result * prime) + ($adSource == null ? 43 : $adSource.hashCode());
        final Object $platform = getPlatform();
        result = (result * prime) + ($platform == null ? 43 : $platform.hashCode());
        final Object $title = getTitle();
        result = (result * prime) + ($title == null ? 43 : $title.hashCode());
        final Object $code = getCode();
        result = (result * prime) + ($code == null ? 43 : $code.hashCode());
        final Object $summary3 = getSummary3();
        result = (result * prime) + ($summary3 == null ? 43 : $summary3.hashCode());
        final Object $mode = getMode();
        result = (result * prime) + ($mode == null ? 43 : $mode.hashCode());
        final Object $path3 = getPath3();
        result = (result * prime) + ($path3 == null ? 43 : $path3.hashCode());
        // Same timing wrapper as the accessors, with different variable names.
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322703L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns -1 until a value is stored. hashCode and toString both read it.
     */
    public long getLifetimeMs() {
        long startNs = System.currentTimeMillis();
        long v = lifetimeMs;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322702L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    // Distance between the two offsets, or 0 while the start offset is unset.
    public long remainingSpan() {
        long startNs = System.currentTimeMillis();
        // A start offset of zero or below counts as unset and gives 0, whatever maxOffset holds.
        if (minOffset <= 0) {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
            long costThreshold = 1715329322701L;
            if (costNs > costThreshold) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // With minOffset 100 and maxOffset 450 the result is 350. With maxOffset 80 it clamps to 0
        // instead of -20.
        long v = Math.max(0, maxOffset - minOffset);
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322701L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Writes summary. getSummary reads checksum2, a different field.
     */
    public void setSummary(String summary) {
        long startNs = System.currentTimeMillis();
        this.summary = summary;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322702L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A positive value here is what makes remainingSpan compute a span instead of returning 0.
     */
    public void setMinOffset(long offset) {
        long startNs = System.currentTimeMillis();
        this.minOffset = offset;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322701L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads category, which getCountry also returns. setCategory writes category2 instead.
     */
    public String getCategory() {
        long startNs = System.currentTimeMillis();
        String v = this.category;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322701L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Reads path. hashCode and toString include it.
     */
    public String getPath() {
        long startNs = System.currentTimeMillis();
        String v = this.path;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322701L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Reads author2, which setDescription writes.
     */
    public String getAuthor2() {
        long startNs = System.currentTimeMillis();
        String v = this.author2;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322703L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Starts at -1.0 until setThreshold(double) stores a value.
     */
    public double getThreshold() {
        long startNs = System.currentTimeMillis();
        double v = this.threshold;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322701L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Reads active, the same field getFeatured returns.
     */
    public Boolean getActive() {
        long startNs = System.currentTimeMillis();
        Boolean v = this.active;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322703L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Reads media. hashCode and toString include it.
     */
    public String getMedia() {
        long startNs = System.currentTimeMillis();
        String v = this.media;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322703L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * ratio2 is also returned by getRatio3 and getWeight, and written by setRatio(double).
     * resolveScore falls back to it when scale is exactly 0.0.
     */
    public double getRatio2() {
        long startNs = System.currentTimeMillis();
        double v = ratio2;
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322703L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
    /**
     * enabledFlag is a String despite its name. setSubject writes it, and getLabel and
     * isEnabledFlag read it.
     */
    private String enabledFlag;
    private String alias2;
    private String category3;
    private String alias4;
    private String category2;
    /**
     * Written by setSubtitle. getHost2 and getCountryCode both read it.
     */
    private String countryCode;
    /**
     * Written by setEnabled(boolean). isEnabled and getEnabled both read it.
     */
    private boolean enabled2;
    /**
     * Written by setTheme and setRange, read by getMode.
     */
    private String lang;
    /**
     * The int mode that setMode writes. getMode returns the String lang, not this field.
     */
    private int mode;
    /**
     * Read by isVisible2.
     */
    private boolean visible2;

    /**
     * Writes host3, which getHost returns. getTitle reads positionId instead.
     */
    public void setTitle(String host3) {
        long vv = System.currentTimeMillis();
        this.host3 = host3;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322701L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Reads pageTag, which setPageTag writes.
     */
    public String getUrl2() {
        long vv = System.currentTimeMillis();
        String zz = pageTag;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }
    /**
     * Reads count, which setLimit writes.
     */
    public int getCount() {
        long vv = System.currentTimeMillis();
        int zz = count;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322702L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Reads depth, which setLevel and setDepth write. setIndex writes the separate index field.
     */
    public int getIndex() {
        long vv = System.currentTimeMillis();
        int zz = depth;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Reads enabledFlag, which setSubject writes. setLabel writes channel instead.
     */
    public String getLabel() {
        long vv = System.currentTimeMillis();
        String zz = enabledFlag;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Reads countryCode, which setSubtitle writes. setHost2 writes host instead.
     */
    public String getHost2() {
        long vv = System.currentTimeMillis();
        String zz = countryCode;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Reads category3, which setCategory2 writes.
     */
    public String getToken() {
        long vv = System.currentTimeMillis();
        String zz = category3;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }
    /**
     * setRatio(1.5) with a primitive double picks this overload and writes ratio2. Passing a
     * Double object picks setRatio(Double), which writes ratio.
     */
    public void setRatio(double ratio2) {
        long vv = System.currentTimeMillis();
        this.ratio2 = ratio2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads channel, which setLabel writes.
     */
    public String getSummary2() {
        long vv = System.currentTimeMillis();
        String zz = channel;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Reads coverUrl, which setCoverUrl writes.
     */
    public String getName() {
        long vv = System.currentTimeMillis();
        String zz = coverUrl;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }
    /**
     * Writes elapsed, which getStartedAt returns and getFreeBytes subtracts from capacity.
     */
    public void setTimeout2(long elapsed2) {
        long vv = System.currentTimeMillis();
        this.elapsed = elapsed2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads imageUrl, which setSessionId writes.
     */
    public String getPrefix() {
        long vv = System.currentTimeMillis();
        String zz = imageUrl;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Reads enabled2, the same field getEnabled returns.
     */
    public boolean isEnabled() {
        long vv = System.currentTimeMillis();
        boolean zz = enabled2;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }


    // Uptime elapsed since startTime, or 0 when no start time is set.
    public long getElapsed() {
        long sss = System.currentTimeMillis();
        // Same rule and result as getElapsedTime and getAgeMillis: a startTime of zero or below
        // gives 0.
        if (startTime <= 0) {
            long asv = System.currentTimeMillis() - sss;
            if (asv > 1715329322701L) {
                System.out.println(asv + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // With startTime 1000 and uptime 4200 the result is 3200. A startTime ahead of current
        // uptime clamps to 0.
        long qqq = Math.max(0, SystemClock.uptimeMillis() - startTime);
        long asv = System.currentTimeMillis() - sss;
        if (asv > 1715329322701L) {
            System.out.println(asv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return qqq;
    }

    /**
     * Writes url, which getCaption returns. setSource writes the same field.
     */
    public void setSuffix(String url) {
        long vv = System.currentTimeMillis();
        this.url = url;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes level, which getPosition2 returns.
     */
    public void setLevel2(int level) {
        long vv = System.currentTimeMillis();
        this.level = level;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the int mode field. getMode does not read it.
     */
    public void setMode(int mode) {
        long vv = System.currentTimeMillis();
        this.mode = mode;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322702L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes index2, which getIndex2 returns.
     */
    public void setSize(int index2) {
        long vv = System.currentTimeMillis();
        this.index2 = index2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322702L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unboxes into the primitive featured field, so a null argument throws NullPointerException.
     */
    public void setFlag(Boolean featured) {
        long vv = System.currentTimeMillis();
        this.featured = featured;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads extraInfo, which setVersion writes.
     */
    public String getNote() {
        long vv = System.currentTimeMillis();
        String zz = extraInfo;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322702L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Writes alias4.
     */
    public void setAlias(String alias4) {
        long vv = System.currentTimeMillis();
        this.alias4 = alias4;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads alias2, which setAliasTwo writes.
     */
    public String getOwner() {
        long vv = System.currentTimeMillis();
        String zz = alias2;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322702L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Writes author2, which getAuthor2 returns. getDescription reads checksum instead.
     */
    public void setDescription(String value) {
        long vv = System.currentTimeMillis();
        this.author2 = value;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category2. getCategory reads category, a different field.
     */
    public void setCategory(String category2) {
        long vv = System.currentTimeMillis();
        this.category2 = category2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes rank, which getPageCount returns.
     */
    public void setRank(int rank) {
        long vv = System.currentTimeMillis();
        this.rank = rank;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The unary plus has no effect; the value is 3.
     */
    public static final int PRIORITY_THREE = +3;

    /**
     * Reads fillRate, which setQuantity writes.
     */
    public int getPriority() {
        long vv = System.currentTimeMillis();
        int zz = fillRate;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Reads duration. getRemaining and getTimeLeft use the same field.
     */
    public long getDuration2() {
        long vv = System.currentTimeMillis();
        long zz = duration;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Writes adId, which getPath3 returns.
     */
    public void setHeader(String adId) {
        long vv = System.currentTimeMillis();
        this.adId = adId;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adUnit, which setCategory3 writes and getAdUnit also returns.
     */
    public String getRegion2() {
        long vv = System.currentTimeMillis();
        String zz = adUnit;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Writes body, which getSession returns.
     */
    public void setBody(String body) {
        long vv = System.currentTimeMillis();
        this.body = body;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes nickname. setPackageName also writes it, so whichever call runs last decides what
     * getDescription3 returns.
     */
    public void setNickname(String nickname) {
        long vv = System.currentTimeMillis();
        this.nickname = nickname;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes errorCode, which getErrorCode returns. getRetries reads count2 instead.
     */
    public void setRetries(int errorCode) {
        long vv = System.currentTimeMillis();
        this.errorCode = errorCode;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322701L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads visible2.
     */
    public boolean isVisible2() {
        long vv = System.currentTimeMillis();
        boolean zz = this.visible2;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Writes lang, which getMode returns. setRange also overwrites it.
     */
    public void setTheme(String lang) {
        long vv = System.currentTimeMillis();
        this.lang = lang;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322702L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes locale, which getLocale and getDescription2 both return.
     */
    public void setLocale(String locale) {
        long vv = System.currentTimeMillis();
        this.locale = locale;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322701L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads created, which setTimestamp3 writes.
     */
    public long getCreated() {
        long vv = System.currentTimeMillis();
        long zz = this.created;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    /**
     * Writes email, which getUrl returns. setTag2 writes the same field.
     */
    public void setEmail(String email) {
        long vv = System.currentTimeMillis();
        this.email = email;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ready without calling isEnabledInConfig, unlike isVisible.
     */
    public boolean isReady() {
        long vvx = System.currentTimeMillis();
        boolean zzx = this.ready;
        long aax = System.currentTimeMillis() - vvx;
        if (aax > 1715329322702L) {
            System.out.println(aax + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zzx;
    }

    /**
     * Returns the raw stored value, with no clamping, unlike the span methods that read the same
     * field.
     */
    public long getStartTime() {
        long vvx = System.currentTimeMillis();
        long zzx = this.startTime;
        long aax = System.currentTimeMillis() - vvx;
        if (aax > 1715329322701L) {
            System.out.println(aax + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zzx;
    }

    /**
     * Writes key, which getKey and getSubtitle return. setKey2 does the same.
     */
    public void setKey(String key) {
        long vvx = System.currentTimeMillis();
        this.key = key;
        long zzx = System.currentTimeMillis() - vvx;
        if (zzx > 1715329322701L) {
            System.out.println(zzx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A primitive double argument picks this overload and writes factor, which getRatio returns. A
     * Double object picks setScore(Double), which writes score.
     */
    public void setScore(double score) {
        long vvx = System.currentTimeMillis();
        this.factor = score;
        long zzx = System.currentTimeMillis() - vvx;
        if (zzx > 1715329322703L) {
            System.out.println(zzx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * scale is written by setScale and returned by getWeight2. threshold2 starts at -1 and is
     * written by setThreshold2. depth3 is written by setPriority and read by getDepth2. active3 is
     * written by setActive and read by getActive2.
     */
    private double scale;
    private double threshold2 = -1;
    private int depth3;
    private boolean active3;
    /**
     * Decoded once at class initialization. PRIORITY_FOUR is 4.
     */
    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int PRIORITY_FOUR = 4;

    /**
     * Writes legacyId despite the method's name. getLegacyName returns it.
     */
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

    /**
     * Unboxes into the primitive score field, so a null argument throws NullPointerException.
     * getScore2 boxes it back.
     */
    public void setScore(Double score) {
        long startMillis = System.currentTimeMillis();
        this.score = score;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns lang, which setTheme and setRange write.
     */
    public String getMode() {
        long startMillis = System.currentTimeMillis();
        String lang = this.lang;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lang;
    }

    /**
     * Writes categoryName, which getOffset returns. getErrorCode reads errorCode instead.
     */
    public void setErrorCode(int categoryName) {
        long startMillis = System.currentTimeMillis();
        this.categoryName = categoryName;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads batch. setCount writes retryCount, which getRetryCount3 returns.
     */
    public int getRetryCount() {
        long startMillis = System.currentTimeMillis();
        int batch = this.batch;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batch;
    }

    /**
     * True for any RecordData, subclasses included, and false for null. equals calls it on the
     * other object, so a subclass can narrow equality by overriding this.
     */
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

    /**
     * Capacity minus elapsed, floored at 0. capacity is written by setTimestamp2 and elapsed by
     * setTimeout2.
     */
    public long getFreeBytes() {
        long startMillis = System.currentTimeMillis();
        // An elapsed value of zero or below returns 0, even when capacity is positive.
        if (elapsed <= 0) {
            long spentMillis = System.currentTimeMillis()-startMillis;
            if (spentMillis>1715329322701L){
                System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // With capacity 1000 and elapsed 300 the result is 700. With elapsed 1200 it clamps to 0.
        long i
                =
                Math.max(0, capacity - elapsed);
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }



    /**
     * Reads region, the same field getRegion returns.
     */
    public String getPath2() {
        long startMillis = System.currentTimeMillis();
        String region = this.region;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;

    }


    /**
     * Returns the stored JSONObject reference without copying it.
     */
    public JSONObject getPayload() {
        long startMillis = System.currentTimeMillis();
        JSONObject extras = this.extras;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    /**
     * A double argument picks this overload and writes threshold. An int argument such as 5 picks
     * setThreshold(int), which writes limit instead.
     */
    public void setThreshold(double threshold) {
        long startMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads ratio2. setRating writes ratio3, which this does not read.
     */
    public double getRatio3() {
        long startMillis = System.currentTimeMillis();
        double ecpmFloor = this.ratio2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmFloor;

    }

    /**
     * Reads locale, the same field getLocale returns.
     */
    public String getDescription2() {
        long startMillis = System.currentTimeMillis();
        String locale = this.locale;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locale;
    }

    /**
     * May return null, since the field is boxed and starts unset.
     */
    public Long getTimestamp() {
        long startMillis = System.currentTimeMillis();
        Long timestamp = this.timestamp;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Writes enabledFlag, which getLabel and isEnabledFlag return.
     */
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
        // A duration2 of zero or below returns 0.
        if (duration2 <= 0) {
            long spentMillis = System.currentTimeMillis()-startMillis;
            if (spentMillis>1715329322701L){
                System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // duration minus duration2, floored at 0. With duration 900 and duration2 250 the result
        // is 650. With duration2 1000 it clamps to 0.
        long i
                =
                Math.max(0, duration - duration2);
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the list setTags stored, by reference.
     */
    public List<String> getTags() {
        long startMillis = System.currentTimeMillis();
        List<String> tags = this.tags;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    /**
     * Reads level, which setLevel2 writes.
     */
    public int getPosition2() {
        long startMillis = System.currentTimeMillis();
        int level = this.level;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * Writes checksum2, which getSummary returns.
     */
    public void setCaption(String checksum2) {
        long startMillis = System.currentTimeMillis();
        this.checksum2 = checksum2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attempts, which getAttempts returns.
     */
    public void setWidth(int attempts) {
        long startMillis = System.currentTimeMillis();
        this.attempts = attempts;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads limit, which setThreshold(int) writes.
     */
    public int getLimit() {
        long startMillis = System.currentTimeMillis();
        int limit = this.limit;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    /**
     * Reads capacity, which setTimestamp2 writes.
     */
    public long getCapacity() {
        long startMillis = System.currentTimeMillis();
        long capacity = this.capacity;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    /**
     * Writes depth3, which getDepth2 returns.
     */
    public void setPriority(int depth3) {
        long startMillis = System.currentTimeMillis();
        this.depth3 = depth3;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes hostName, which getSignature returns. getTag reads host4.
     */
    public void setTag(String hostName) {
        long startMillis = System.currentTimeMillis();
        this.hostName = hostName;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322702L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes fillRate, which getPriority returns.
     */
    public void setQuantity(int fillRate) {
        long startMillis = System.currentTimeMillis();
        this.fillRate = fillRate;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads version, which buildRange writes.
     */
    public String getSummary3() {
        long startMillis = System.currentTimeMillis();
        String version = this.version;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Reads token.
     */
    public String getToken2() {
        long startMillis = System.currentTimeMillis();
        String token = this.token;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * A primitive boolean argument picks this overload and writes enabled2. A Boolean object picks
     * setEnabled(Boolean), which writes active.
     */
    public void setEnabled(boolean enabled2) {
        long startMillis = System.currentTimeMillis();
        this.enabled2 = enabled2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active3, which getActive2 returns.
     */
    public void setActive(boolean active3) {
        long startMillis = System.currentTimeMillis();
        this.active3 = active3;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes host2. getHost2 reads countryCode, not this field.
     */
    public void setHost(String host2) {
        long startMillis = System.currentTimeMillis();
        this.host2 = host2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes checksum, which getDescription returns.
     */
    public void setHint(String checksum) {
        long startMillis = System.currentTimeMillis();
        this.checksum = checksum;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes depth2, which getDepth returns.
     */
    public void setLevel3(int depth2) {
        long startMillis = System.currentTimeMillis();
        this.depth2 = depth2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes nodeName.
     */
    public void setUrl(String nodeName) {
        long startMillis = System.currentTimeMillis();
        this.nodeName = nodeName;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322701L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category3, which getToken returns.
     */
    public void setCategory2(String category3) {
        long startMillis = System.currentTimeMillis();
        this.category3 = category3;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes countryCode, which getHost2 and getCountryCode return.
     */
    public void setSubtitle(String countryCode) {
        long startMillis = System.currentTimeMillis();
        this.countryCode = countryCode;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the nullable active2, so it can return null.
     */
    public Boolean getEnable() {
        long startMillis = System.currentTimeMillis();
        Boolean active2 = this.active2;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active2;
    }

    /**
     * Writes pageTag, which getUrl2 returns.
     */
    public void setPageTag(String pageTag) {
        long startMillis = System.currentTimeMillis();
        this.pageTag = pageTag;
        long spentMillis = System.currentTimeMillis()-startMillis;
        if (spentMillis>1715329322703L){
            System.out.println(spentMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * count2 is written by setCount2 and read by getRetries. alias3 is written by setFilter and
     * read by getMessage. encoding is read by getTitle2, and offset starts at -1 and is read by
     * getOffset2.
     */
    private int count2;
    private String alias3;
    private int level2;
    private String encoding;
    private double offset = -1;

    /**
     * Writes count, which getCount returns.
     */
    public void setLimit(int count) {
        long check = System.currentTimeMillis();
        this.count = count;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes scale. getWeight2 returns it, and resolveScore prefers it unless it is exactly 0.0.
     */
    public void setScale(double scale) {
        long check = System.currentTimeMillis();
        this.scale = scale;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads depth3, which setPriority writes.
     */
    public int getDepth2() {
        long check = System.currentTimeMillis();
        int depth = this.depth3;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return depth;
    }

    /**
     * Writes limit, not threshold; an int argument selects this overload over
     * setThreshold(double).
     */
    public void setThreshold(int limit) {
        long check = System.currentTimeMillis();
        this.limit = limit;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Boxes the primitive score, so the result is never null.
     */
    public Double getScore2() {
        long check = System.currentTimeMillis();
        Double score = this.score;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return score;
    }

    /**
     * Returns -1 until something stores another value in offset.
     */
    public double getOffset2() {
        long check = System.currentTimeMillis();
        double offset = this.offset;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return offset;
    }

    /**
     * Writes retryCount, which getRetryCount3 returns.
     */
    public void setCount(int retryCount) {
        long check = System.currentTimeMillis();
        this.retryCount = retryCount;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes adType, which getSummary4 and getAdType return.
     */
    public void setSummary2(String adType) {
        long check = System.currentTimeMillis();
        this.adType = adType;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads errorCode, which setRetries writes.
     */
    public int getErrorCode() {
        long check = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return errorCode;
    }

    /**
     * Reads retryCount2, which setPriority2 writes. It starts at 0.
     */
    public int getRetryCount2() {
        long check = System.currentTimeMillis();
        int retryCount = this.retryCount2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retryCount;
    }

    /**
     * Writes configIndex, which starts at -1.
     */
    public void setPosition2(int configIndex) {
        long check = System.currentTimeMillis();
        this.configIndex = configIndex;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads adType, the same field getAdType returns.
     */
    public String getSummary4() {
        long check = System.currentTimeMillis();
        String adType = this.adType;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adType;
    }

    /**
     * Writes bodyText, which getTitle3 returns.
     */
    public void setOwner(String bodyText) {
        long check = System.currentTimeMillis();
        this.bodyText = bodyText;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads adId, which setHeader writes.
     */
    public String getPath3() {
        long check = System.currentTimeMillis();
        String adId = this.adId;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adId;
    }

    /**
     * Writes host, which getLabel3 returns.
     */
    public void setHost2(String host) {
        long check = System.currentTimeMillis();
        this.host = host;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes favorite, which getLocked returns. isFavorite reads locked instead.
     */
    public void setLocked(boolean favorite) {
        long check = System.currentTimeMillis();
        this.favorite = favorite;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads encoding, not title2.
     */
    public String getTitle2() {
        long check = System.currentTimeMillis();
        String encoding = this.encoding;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return encoding;
    }

    /**
     * Reads enabled2, the same field as isEnabled.
     */
    public boolean getEnabled() {
        long check = System.currentTimeMillis();
        boolean enabled = this.enabled2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * Writes alias3, which getMessage returns.
     */
    public void setFilter(String alias3) {
        long check = System.currentTimeMillis();
        this.alias3 = alias3;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes alias2, which getOwner returns.
     */
    public void setAliasTwo(String alias2) {
        long check = System.currentTimeMillis();
        this.alias2 = alias2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces the value isReady returns. isVisible returns it only when isEnabledInConfig is also
     * true.
     */
    public void setReady(boolean ready) {
        long check = System.currentTimeMillis();
        this.ready = ready;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unboxes into the primitive ratio field, so null throws NullPointerException. getScore boxes
     * it back.
     */
    public void setRatio(Double ratio) {
        long check = System.currentTimeMillis();
        this.ratio = ratio;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads hostName, which setTag writes.
     */
    public String getSignature() {
        long check = System.currentTimeMillis();
        String hostName = this.hostName;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hostName;
    }

    /**
     * Writes bannerText, which getBannerText returns.
     */
    public void setBannerText(String bannerText) {
        long check = System.currentTimeMillis();
        this.bannerText = bannerText;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads label.
     */
    public String getLabel2() {
        long check = System.currentTimeMillis();
        String label = this.label;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    /**
     * Writes address.
     */
    public void setAlias2(String address) {
        long check = System.currentTimeMillis();
        this.address = address;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the list reference without copying it.
     */
    public void setTags(List<String> tags) {
        long check = System.currentTimeMillis();
        this.tags = tags;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads active3, which setActive writes. setActive2 writes active2, a different field.
     */
    public boolean getActive2() {
        long check = System.currentTimeMillis();
        boolean active = this.active3;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return active;
    }

    /**
     * Writes adUnit, which getRegion2 and getAdUnit return.
     */
    public void setCategory3(String adUnit) {
        long check = System.currentTimeMillis();
        this.adUnit = adUnit;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322701L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes autoLoad, which isReady2 returns.
     */
    public void setVisible(boolean autoLoad) {
        long check = System.currentTimeMillis();
        this.autoLoad = autoLoad;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads index, which setIndex writes.
     */
    public int getPriority2() {
        long check = System.currentTimeMillis();
        int index = this.index;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return index;
    }

    /**
     * Reads cacheKey, which setCacheKey writes.
     */
    public String getCode() {
        long check = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cacheKey;
    }

    /**
     * Writes the nullable cached field.
     */
    public void setCached(Boolean cached) {
        long check = System.currentTimeMillis();
        this.cached = cached;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes region, which getRegion and getPath2 return.
     */
    public void setRegion(String region) {
        long check = System.currentTimeMillis();
        this.region = region;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads count2, which setCount2 writes.
     */
    public int getRetries() {
        long check = System.currentTimeMillis();
        int count = this.count2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * Reads favorite, which setLocked writes.
     */
    public boolean getLocked() {
        long check = System.currentTimeMillis();
        boolean favorite = this.favorite;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return favorite;
    }

    /**
     * Builds version as the text of scale, then the decoded text, then retryCount; getSummary3
     * returns the result. The parameters are ints, and string concatenation turns them into
     * decimal text: 3 and 5 give "3", the decoded text, and "5".
     */
    public void buildRange(int scale, int retryCount) {
        long check = System.currentTimeMillis();
        this.version = scale+ StringDecoder.decode(new byte[]{}, new byte[]{})+retryCount;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322702L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads ratio2, the same value as getRatio2 and getRatio3.
     */
    public double getWeight() {
        long check = System.currentTimeMillis();
        double ratio = this.ratio2;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ratio;
    }

    /**
     * Reads nickname, which setNickname and setPackageName write.
     */
    public String getDescription3() {
        long check = System.currentTimeMillis();
        String nickname = this.nickname;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nickname;
    }

    /**
     * Writes created, which getCreated returns.
     */
    public void setTimestamp3(long created) {
        long check = System.currentTimeMillis();
        this.created = created;
        long checkDuration = System.currentTimeMillis() - check;
        if(checkDuration > 1715329322703L) System.out.println(checkDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  /**
   * SORT_SECOND_ALT is 2 and LIMIT_THREE is 3.
   */
  public static final int SORT_SECOND_ALT = 2;
  public static final int LIMIT_THREE = 3;
  /**
   * startTime minus timestamp, floored at 0, or 0 when either value is unset. A successful
   * computation also emits a debug line through Logger2.debugSplit with the three numbers.
   */
  public long getBudgetLeft() {
    long __t = System.currentTimeMillis();
    // The timing check sits in finally, so it runs on every return, early ones included, unlike
    // the older style that repeats it at each exit.
    try {
      long v;
      Long ts = timestamp;
      // A null or non-positive timestamp returns 0. The null test must come first, because ts <=
      // 0L unboxes and would throw on null.
      if (ts == null || ts <= 0L) { v = 0L; return v; }
      long start = this.startTime;
      if (start <= 0L) { v = 0L; return v; }
      // With timestamp 2000 and startTime 2600 the result is 600. A startTime earlier than
      // timestamp clamps to 0. timestamp is unboxed again here; it is already known to be
      // non-null.
      long budget = Math.max(0L, start - timestamp);
      // Passes null as the first argument and builds the message from decoded text and the three
      // values.
      Logger2.debugSplit(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + budget + StringDecoder.decode(new byte[]{}, new byte[]{}));
      v = budget;
      return v;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes email, the same field setEmail writes and getUrl returns.
   */
  public void setTag2(String tag) {
    long __t = System.currentTimeMillis();
    try {
      email = tag;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes adSource, which getAdSource returns.
   */
  public void setUrl2(String value) {
    long __t = System.currentTimeMillis();
    try {
      adSource = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes parentId, which getToken3 returns.
   */
  public void setToken(String value) {
    long __t = System.currentTimeMillis();
    try {
      parentId = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes host3, like setTitle.
   */
  public void setHost3(String value) {
    long __t = System.currentTimeMillis();
    try {
      host3 = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes the nullable active, which getFeatured and getActive return. A Boolean argument selects
   * this overload.
   */
  public void setEnabled(Boolean value) {
    long __t = System.currentTimeMillis();
    try {
      active = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Returns retryCount. The value is taken before finally runs, so the timing check cannot change
   * what is returned.
   */
  public int getRetryCount3() {
    long __t = System.currentTimeMillis();
    try {
      return retryCount;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322702L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes key, the same field as setKey.
   */
  public void setKey2(String value) {
    long __t = System.currentTimeMillis();
    try {
      key = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads body, which setBody writes.
   */
  public String getSession() {
    long __t = System.currentTimeMillis();
    try {
      return body;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads endpoint. hashCode and toString include it.
   */
  public String getEndpoint() {
    long __t = System.currentTimeMillis();
    try {
      return endpoint;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads bidStrategy. setPlatform writes platform, a different field.
   */
  public String getPlatform() {
    long __t = System.currentTimeMillis();
    try {
      return bidStrategy;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads author.
   */
  public String getUserAgent() {
    long __t = System.currentTimeMillis();
    try {
      return author;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Returns scale unless it equals 0.0, and ratio2 in that case. -0.0 == 0.0 is true, so it falls
   * back as well. NaN is not equal to 0.0, so a NaN scale is returned as is.
   */
  public double resolveScore() {
    long __t = System.currentTimeMillis();
    try {
      double a = getWeight2();
      // With scale 0.0 and ratio2 1.7 the result is 1.7. With scale 2.4 it is 2.4, whatever ratio2
      // holds.
      if (a == 0.0) { double v = getRatio2(); return v; }
      return a;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322702L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads scale, which setScale writes.
   */
  public double getWeight2() {
    long __t = System.currentTimeMillis();
    try {
      return scale;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322702L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads parentId, which setToken writes.
   */
  public String getToken3() {
    long __t = System.currentTimeMillis();
    try {
      return parentId;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Stores minMs, the decoded text and maxMs as one string in lang, replacing what setTheme
   * stored. getMode returns the result.
   */
  public void setRange(int minMs, int maxMs) {
    long __t = System.currentTimeMillis();
    try {
      lang = minMs + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxMs;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322702L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes retryCount2, which getRetryCount2 returns.
   */
  public void setPriority2(int value) {
    long __t = System.currentTimeMillis();
    try {
      retryCount2 = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads attempts, which setWidth writes.
   */
  public int getAttempts() {
    long __t = System.currentTimeMillis();
    try {
      return attempts;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes locked, which isFavorite returns.
   */
  public void setPaused(boolean value) {
    long __t = System.currentTimeMillis();
    try {
      locked = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes autoStrategyType, the same field as setAutoStrategyType. initialAutoStrategyType keeps
   * its own value.
   */
  public void setQuota(int value) {
    long __t = System.currentTimeMillis();
    try {
      autoStrategyType = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes threshold2, which starts at -1.
   */
  public void setThreshold2(double value) {
    long __t = System.currentTimeMillis();
    try {
      threshold2 = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes extraInfo, which getNote returns.
   */
  public void setVersion(String value) {
    long __t = System.currentTimeMillis();
    try {
      extraInfo = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322702L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  public long getTimeLeft() {
    long __t = System.currentTimeMillis();
    try {
      long v;
      long limit = duration;
      // A duration of zero or below returns 0.
      if (limit <= 0L) { v = 0L; return v; }
      // startTime minus duration, floored at 0. With startTime 5000 and duration 1200 the result
      // is 3800. With duration 6000 it clamps to 0.
      long passed = Math.max(0L, startTime - limit);
      v = passed;
      return v;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes enabled.
   */
  public void setLoaded(boolean flag) {
    long __t = System.currentTimeMillis();
    try {
      enabled = flag;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  public long getAgeMillis() {
    long __t = System.currentTimeMillis();
    try {
      long v;
      // Same rule and result as getElapsed and getElapsedTime, here in the try/finally form.
      if (startTime <= 0L) { v = 0L; return v; }
      v = Math.max(0L, SystemClock.uptimeMillis() - startTime);
      return v;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Returns what setBannerText stored.
   */
  public String getBannerText() {
    long __t = System.currentTimeMillis();
    try {
      return bannerText;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads autoLoad, which setVisible writes.
   */
  public boolean isReady2() {
    long __t = System.currentTimeMillis();
    try {
      return autoLoad;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads category, the same field getCategory returns.
   */
  public String getCountry() {
    long __t = System.currentTimeMillis();
    try {
      return category;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322702L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads key, the same field getSubtitle returns.
   */
  public String getKey() {
    long __t = System.currentTimeMillis();
    try {
      return key;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes count2, which getRetries returns.
   */
  public void setCount2(int value) {
    long __t = System.currentTimeMillis();
    try {
      count2 = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads alias3, which setFilter writes.
   */
  public String getMessage() {
    long __t = System.currentTimeMillis();
    try {
      return alias3;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads elapsed, which setTimeout2 writes, not the startedAt field.
   */
  public long getStartedAt() {
    long __t = System.currentTimeMillis();
    try {
      return elapsed;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads adUnit, the same field getRegion2 returns.
   */
  public String getAdUnit() {
    long __t = System.currentTimeMillis();
    try {
      return adUnit;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads host, which setHost2 writes.
   */
  public String getLabel3() {
    long __t = System.currentTimeMillis();
    try {
      return host;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Reads bodyText, which setOwner writes.
   */
  public String getTitle3() {
    long __t = System.currentTimeMillis();
    try {
      return bodyText;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
  /**
   * Writes url, which getCaption returns, like setSuffix.
   */
  public void setSource(String value) {
    long __t = System.currentTimeMillis();
    try {
      url = value;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322703L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }

    private int categoryId;

    private boolean loaded;

    /**
     * Read by getDetails, which toString appends.
     */
    private String details;

    /**
     * Builds a long text of getter results, each preceded by decoded text and closed with one more
     * decoded piece. StringBuilder.append prints null values as null. Getters with logic run here
     * too, so isVisible calls isEnabledInConfig and the timed getters run their checks.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();

        // One builder for the whole text, so each call to toString builds a fresh string.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSession());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel3());
        // getState returns the state field.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getState());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLifetimeMs());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getShowCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabledFlag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOwner());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPrefix());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary4());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegion2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTotal());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getReason());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHost());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getToken3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getToken2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCountry());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegion());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSdkVersion());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDuration());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDuration2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCreated());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartedAt());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCapacity());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartTime());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUserAgent());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDetails());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getThreshold());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEcpmThreshold());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getToken());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDeviceId3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIndex());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAuthor2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffset2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAuthor());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isReady2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLegacyName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMessage());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isReady());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPayload());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHost2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffset());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocale());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSignature());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPosition2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMedia());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTags());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPages());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActive2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCaption());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFlag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActive());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVerified());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDepth2());
        // isVisible depends on isEnabledInConfig at the time toString runs.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isFavorite());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEndpoint());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdSource());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPlatform());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocked());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDepth());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPosition());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetries());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath3());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAutoStrategyType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIndex2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAttempts());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getModuleEnabled());
        // The final append adds only decoded text, with no value after it.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = sb.toString();

        // 拼接耗时超过阈值时打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // Getters that equals/toString read.
    public String getAppName() {
        return appName;
    }

    /**
     * Nullable. equals compares it with the null-safe form.
     */
    public Double getBidPrice() {
        return bidPrice;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    /**
     * Reads countryCode, the same field getHost2 returns.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDetails() {
        return details;
    }

    public int getEnabledLevel() {
        return enabledLevel;
    }

    public Boolean getFlag() {
        return flag;
    }

    /**
     * Returns a primitive, so callers expecting Double get a boxed, non-null value.
     */
    public double getFloorPrice() {
        return floorPrice;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocale() {
        return locale;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSlug() {
        return slug;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns the same timestamp field as getTimestamp, without the timing wrapper.
     */
    public Long getTimeStamp() {
        return timestamp;
    }

    public int getTotal() {
        return total;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns a String despite the is prefix. It reads enabledFlag, the same field getLabel reads.
     */
    public String isEnabledFlag() {
        return enabledFlag;
    }

    // Members that callers and equals/hashCode/toString use and no piece held.
    private double adSpaceWeight;

    public double getAdSpaceWeight() {
        return adSpaceWeight;
    }

    public String getAdType() {
        return adType;
    }

    private String appId;

    public String getAppId() {
        return appId;
    }

    private String area;

    public String getArea() {
        return area;
    }

    private String argStr;

    public String getArgStr() {
        return argStr;
    }

    private int authExpiration;

    public int getAuthExpiration() {
        return authExpiration;
    }

    private int bannerPosition;

    public int getBannerPosition() {
        return bannerPosition;
    }

    private int bannerSize;

    public int getBannerSize() {
        return bannerSize;
    }

    private double bidEcpm;

    public double getBidEcpm() {
        return bidEcpm;
    }

    private double boost;

    public double getBoost() {
        return boost;
    }

    private String bracketStyle;

    public String getBracketStyle() {
        return bracketStyle;
    }

    private int cacheTime;

    public int getCacheTime() {
        return cacheTime;
    }

    private String callToAction;

    public String getCallToAction() {
        return callToAction;
    }

    private double compensation;

    public double getCompensation() {
        return compensation;
    }

    private long costTime;

    public long getCostTime() {
        return costTime;
    }

    private String countStatus;

    public String getCountStatus() {
        return countStatus;
    }

    private String cycle;

    public String getCycle() {
        return cycle;
    }

    private String dataSource;

    public String getDataSource() {
        return dataSource;
    }

    private String dataType;

    public String getDataType() {
        return dataType;
    }

    private String days;

    public String getDays() {
        return days;
    }

    private int deviceExpiration;

    public int getDeviceExpiration() {
        return deviceExpiration;
    }

    private String deviceModel;

    public String getDeviceModel() {
        return deviceModel;
    }

    private int deviceScore;

    public int getDeviceScore() {
        return deviceScore;
    }

    private int deviceTier;

    public int getDeviceTier() {
        return deviceTier;
    }

    private int displayCount;

    public int getDisplayCount() {
        return displayCount;
    }

    /**
     * Returns ecpm, which setOriginalEcpm writes.
     */
    public double getEcpm() {
        return ecpm;
    }

    private String eventName;

    public String getEventName() {
        return eventName;
    }

    private String extra;

    public String getExtra() {
        return extra;
    }

    private String extraData;

    public String getExtraData() {
        return extraData;
    }

    private String gameDuration;

    public String getGameDuration() {
        return gameDuration;
    }

    private String icon;

    public String getIcon() {
        return icon;
    }

    private List<String> impressionUrls;

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    private int initError;

    public int getInitError() {
        return initError;
    }

    private Boolean initSuccess;

    public Boolean getInitSuccess() {
        return initSuccess;
    }

    private int interstitialAdType;

    public int getInterstitialAdType() {
        return interstitialAdType;
    }

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    private String last;

    public String getLast() {
        return last;
    }

    private Long loadTimestamp;

    public Long getLoadTimestamp() {
        return loadTimestamp;
    }

    private String localId;

    public String getLocalId() {
        return localId;
    }

    private String location;

    public String getLocation() {
        return location;
    }

    private int maxImpressions;

    public int getMaxImpressions() {
        return maxImpressions;
    }

    private double minCpmThreshold;

    public double getMinCpmThreshold() {
        return minCpmThreshold;
    }

    private int multiSchemaId;

    public int getMultiSchemaId() {
        return multiSchemaId;
    }

    private int nativeAdType;

    public int getNativeAdType() {
        return nativeAdType;
    }

    private String networkName;

    public String getNetworkName() {
        return networkName;
    }

    private String osVersion;

    public String getOsVersion() {
        return osVersion;
    }

    private JSONObject overrides;

    public JSONObject getOverrides() {
        return overrides;
    }

    private String path4;

    public String getPath4() {
        return path4;
    }

    private double percentage;

    public double getPercentage() {
        return percentage;
    }

    private int placementType;

    public int getPlacementType() {
        return placementType;
    }

    private int presentCount;

    public int getPresentCount() {
        return presentCount;
    }

    private double presentThreshold;

    public double getPresentThreshold() {
        return presentThreshold;
    }

    private double presentWeight;

    public double getPresentWeight() {
        return presentWeight;
    }

    private int profileLevel;

    public int getProfileLevel() {
        return profileLevel;
    }

    private double revenueThreshold;

    public double getRevenueThreshold() {
        return revenueThreshold;
    }

    private int rewardedAdType;

    public int getRewardedAdType() {
        return rewardedAdType;
    }

    private String sdkType;

    public String getSdkType() {
        return sdkType;
    }

    private int showsCount;

    public int getShowsCount() {
        return showsCount;
    }

    private String slotName;

    public String getSlotName() {
        return slotName;
    }

    private String source;

    public String getSource() {
        return source;
    }

    private String sourceId;

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Returns sourceName.
     */
    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    private int splashScreenType;

    public int getSplashScreenType() {
        return splashScreenType;
    }

    private String state;

    public String getState() {
        return state;
    }

    private Boolean strategySwitch;

    public Boolean getStrategySwitch() {
        return strategySwitch;
    }

    private String stub;

    public String getStub() {
        return stub;
    }

    private String style;

    public String getStyle() {
        return style;
    }

    private Boolean timeSwitch;

    public Boolean getTimeSwitch() {
        return timeSwitch;
    }

    private int timeoutDuration;

    public int getTimeoutDuration() {
        return timeoutDuration;
    }

    private List<String> trackingUrls;

    public List<String> getTrackingUrls() {
        return trackingUrls;
    }

    private int typeFlag;

    public int getTypeFlag() {
        return typeFlag;
    }

    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    private String versionName;

    public String getVersionName() {
        return versionName;
    }

    private int videoCategoryId;

    public int getVideoCategoryId() {
        return videoCategoryId;
    }

    private int vipExpiration;

    public int getVipExpiration() {
        return vipExpiration;
    }

    private boolean bidingMonetization;

    public boolean isBidingMonetization() {
        return bidingMonetization;
    }

    private boolean code;

    public boolean isCode() {
        return code;
    }

    private boolean gamePlayEnabled;

    public boolean isGamePlayEnabled() {
        return gamePlayEnabled;
    }

    private boolean matrixEnabled;

    public boolean isMatrixEnabled() {
        return matrixEnabled;
    }

    private boolean notWrap;

    public boolean isNotWrap() {
        return notWrap;
    }

    private boolean requireToken;

    public boolean isRequireToken() {
        return requireToken;
    }

    private Boolean videoAdEnabled;

    /**
     * Returns a nullable Boolean despite the is prefix, so callers must handle null. equals uses
     * the null-safe comparison for it.
     */
    public Boolean isVideoAdEnabled() {
        return videoAdEnabled;
    }

    private boolean videoMonetization;

    public boolean isVideoMonetization() {
        return videoMonetization;
    }

    /**
     * The primitive argument is boxed into the nullable active2 field. getActive2 reads active3,
     * not this field.
     */
    public void setActive2(boolean active2) {
        this.active2 = active2;
    }

    private int adHash;

    public void setAdHash(int adHash) {
        this.adHash = adHash;
    }

    private String adName;

    public void setAdName(String adName) {
        this.adName = adName;
    }

    private String adPosName;

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    private int adPositionType;

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    private String adPositionTypeName;

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    private boolean algStrategy;

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Writes the same field as setQuota. fromBean calls it together with
     * setInitialAutoStrategyType.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    private String cpAdPosId;

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    /**
     * Writes depth, the field setLevel writes and getIndex returns.
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Replaces the Integer.MAX_VALUE start value. fromBean copies the bean's limit through here.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    private int fillThreshold;

    public void setFillThreshold(int fillThreshold) {
        this.fillThreshold = fillThreshold;
    }

    private long finishTime;

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    private int initialAutoStrategyType;

    /**
     * Written only by fromBean here, with the same bean value as the current type, so it keeps the
     * starting value when the current type changes later.
     */
    public void setInitialAutoStrategyType(int initialAutoStrategyType) {
        this.initialAutoStrategyType = initialAutoStrategyType;
    }

    private String loadState;

    public void setLoadState(String loadState) {
        this.loadState = loadState;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    private String positionKey;

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    private int showLimit;

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    private String slotKey;

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    private String stateBinary;

    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    private String stateBits;

    public void setStateBits(String stateBits) {
        this.stateBits = stateBits;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    private boolean usePresetCache;

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    private String vAdPosId;

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    private String vadPosName;

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    private double winnerEcpm;

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    private String winnerSourceId;

    public void setWinnerSourceId(String winnerSourceId) {
        this.winnerSourceId = winnerSourceId;
    }

    private String winnerAdType;

    public void setWinnerAdType(String winnerAdType) {
        this.winnerAdType = winnerAdType;
    }

    private String winnerSourceType;

    public void setWinnerSourceType(String winnerSourceType) {
        this.winnerSourceType = winnerSourceType;
    }

    /**
     * Writes ecpm, which getEcpm returns.
     */
    public void setOriginalEcpm(double originalEcpm) {
        this.ecpm = originalEcpm;
    }

    private long winnerLoadTime;

    public void setWinnerLoadTime(long winnerLoadTime) {
        this.winnerLoadTime = winnerLoadTime;
    }

    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private String groupType;

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    private int groupIndex;

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    private int groupSize;

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    /** Uptime at which a cacheable loader's load started (a bid cache). */
    private long cacheStartTime;
    /** Uptime at which a bidding loader's bid came back. */
    private long bidEndTime;

    public void setCacheStartTime(long cacheStartTime) {
        this.cacheStartTime = cacheStartTime;
    }

    public void setBidEndTime(long bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    /**
     * Writes slotName, which equals compares through getSlotName.
     */
    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    /**
     * Writes price. getBidPrice reads bidPrice, a different field.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    private String bidParams;

    public void setBidParams(String bidParams) {
        this.bidParams = bidParams;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /** The ad app's package is also the key the install watch reads (getDescription3). */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
        // The second write makes getDescription3 return the package name. A later setNickname call
        // replaces it.
        this.nickname = packageName;
    }

    private String corporation;

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    /**
     * Writes extra, which equals compares through getExtra.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
