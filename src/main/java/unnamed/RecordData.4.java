package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends IdentifierHolder {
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

    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String url;
    private String key;
    private int retryCount;
    private String description2;
    private Long timestamp;
    private int showCount;
    private boolean favorite;
    private String session;
    private List<String> tags;
    private Double score;
    private String title2;
    private int enabledLevel;
    private JSONObject payload;
    private String summary;
    private long duration;
    private int count;
    private String author2;
    private String label3;
    private String category;
    private String bidId;
    private Boolean active;
    private boolean locked;
    private int total;
    private String tag;
    private String owner;
    private String prefix;
    private String name;
    private String summary4;
    private String region2;
    private String path;
    private List<String> pages;
    private long minOffset;
    private String reason;
    private String host;
    private String token3;
    private String token2;
    private boolean visible;
    private int retryCount3;
    private String country;
    private String note;
    private String region;
    private String label2;
    private int priority;
    private long duration2;
    private String sdkVersion;
    private String userAgent;
    private String slug;
    private String summary2;
    private long maxOffset;
    private int pageCount;
    private String subtitle;
    private double ratio;
    private String label;
    private int limit;
    private long created;
    private String token;
    private String deviceId3;
    private String title3;
    private int priority2;
    private String url2;
    private boolean ready;
    private String media;
    private String path2;
    private Boolean flag;
    private String description3;
    private int position;
    private Boolean verified;
    private String author;
    private long startedAt;
    private int depth;
    private int attempts;
    private long startTime;
    private String legacyName;
    private String message;
    private String host2;
    private String locale;
    private String signature;
    private double ratio2;
    private String caption;
    private long lifetimeMs = -1L;
    private double threshold = -1.0;
    private double ecpmThreshold = -1.0;
    private double weight = -1.0;
    private double weight2 = -1.0;
    private int retryCount2 = LEVEL_NONE;
    private int index = NO_VALUE;
    private boolean configEnabled = AdConfigManager2.isEnabledInConfig();

    @Override
    public int hashCode() {
        long startNs = System.currentTimeMillis();
        final int prime = 59;
        int result = super.hashCode();
        result = (result * prime) + getRetryCount();
        final long $lifetimeMs = getLifetimeMs();
        result = (result * prime) + ((int) ($lifetimeMs ^ ($lifetimeMs >>> 32)));
        result = (result * prime) + getShowCount();
        result = (result * prime) + getEnabledLevel();
        result = (result * prime) + getCount();
        result = (result * prime) + getTotal();
        result = (result * prime) + getRetryCount3();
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
        result = (result * prime) + (isVisible2() ? 79 : 97);
        result = (result * prime) + (isReady2() ? 79 : 97);
        result = (result * prime) + (getEnabled() ? 79 : 97);
        result = (result * prime) + getPriority2();
        result = (result * prime) + getOffset();
        result = (result * prime) + getPosition2();
        result = (result * prime) + (getActive2() ? 79 : 97);
        result = (result * prime) + (isEnabled() ? 79 : 97);
        result = (result * prime) + getDepth2();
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
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322703L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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
        if (minOffset <= 0) {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
            long costThreshold = 1715329322701L;
            if (costNs > costThreshold) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long v = Math.max(0, maxOffset - minOffset);
        long endNs = System.currentTimeMillis();
        long costNs = endNs - startNs;
        long costThreshold = 1715329322701L;
        if (costNs > costThreshold) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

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
}
