package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends IdentifierHolder {

    // ==================== 常量 ====================

    public static final int MODE_SINGLE = 1;

    public static final int MODE_FULL = 4;

    public static final int KIND_ONE = 1;

    public static final int KIND_SECONDARY = 2;

    public static final int KIND_TERTIARY = 3;

    public static final int LEVEL_HIGH = 3;

    public static final int LEVEL_NONE = 0;

    public static final int LEVEL_HIGH2 = 2;

    public static final int MODE_TWO = 2;

    public static final int KIND_PAIR_ALT = 2;

    public static final int FLAG_ONE = 1;

    public static final int FLAG_FOUR = 4;

    public static final int CODE_ZERO = 0;

    public static final int NO_VALUE = -1;

    public static final int CODE_FOUR = 4;

    public static final String CONFIG_KEY_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_KEY_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_KEY_C = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    // ==================== 成员变量 ====================

    private String label;

    private String host;

    private int retryCount;

    private String adType;

    private Long timestamp;

    private int height;

    private boolean enabled;

    private String imageUrl;

    private List<String> tagList;

    private Double ratio;

    private String author;

    private int categoryId;

    private JSONObject extras;

    private String category;

    private long duration;

    private int depth;

    private String author2;

    private String endpoint;

    private String address;

    private String channel;

    private Boolean active;

    private boolean locked;

    private int level;

    private String hostName;

    private String nodeName;

    private String host2;

    private String key;

    private String desc;

    private String configKey;

    private List<String> tags;

    private long duration2;

    private String host3;

    private String body;

    private String language;

    private String category2;

    private boolean enabled2;

    private int depth2;

    private String email;

    private String url;

    private String adUnit;

    private String bodyText;

    private String bidStrategy;

    private boolean autoLoad;

    private String countryCode;

    private int count;

    private long elapsed;

    private String bidId;

    private String extraInfo;

    private String category3;

    private String note;

    private boolean cacheHit;

    private long created;

    private int fillRate;

    private String alias2;

    private double scale;

    private String region;

    private int depth3;

    private long timeout;

    private String parentId;

    private String alias3;

    private String coverUrl;

    private int rank;

    private String host4;

    private boolean loaded;

    private String favorite;

    private String alias4;

    private Boolean featured;

    private String checksum;

    private int index2;

    private Boolean active2;

    private String nickname;

    private long capacity;

    private int errorCode;

    private int batch;

    private long startTime;

    private String adSource;

    private String encoding;

    private String bannerText;

    private String checksum2;

    @Deprecated
    private String legacyId;

    private String details;

    private double ratio3;

    private String locale;

    private long createdAt = -1L;

    private double threshold = -1.0;

    private double ecpmThreshold = -1.0;

    private double threshold2 = -1.0;

    private double factor = -1.0;

    private int retryCount2 = CODE_ZERO;

    private int index = NO_VALUE;

    private boolean ready = AdConfigManager2.isEnabledInConfig();

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSession());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle2());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel3());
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
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = sb.toString();

        // 拼接耗时超过阈值时打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

}
