package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecordData extends IdentifierHolder {

    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MAX = 4;
    public static final int MODE_SINGLE = 1;
    public static final int FLAG_ONE = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int STATUS_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int LEVEL_NONE = 0;
    public static final int MODE_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_TWO = 2;
    public static final int MODE_FULL = 4;
    public static final int STATUS_TWO = 2;
    public static final int SOURCE_ONE = 1;
    public static final int FLAG_FOUR = 4;
    public static final int SOURCE_TWO = 2;
    public static final int MODE_NONE = 0;
    public static final int STATUS_INVALID = -1;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_THREE = 3;
    public static final int FLAG_NONE = 0;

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

    private String adId;
    private String adType;
    private int adStyle;
    private String sourceName;
    private Long timestamp;
    private int showCount;
    private boolean preloaded;
    private String sessionId;
    private List<String> tagList;
    private Double bidPrice;
    private String strategy;
    private int retryCount;
    private JSONObject extraJson;
    private String placementId;
    private long startTime;
    private int loadIndex;
    private String requestId;
    private String predictEcpmText;
    private String errorMessage;
    private String sourceType;
    private String channel;
    private Boolean active;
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
    private long count;
    private String cacheKey;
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
    private long lastShowUptime;
    private String adSource;
    private String moduleName;
    private String adUnit;
    private String nodeName;
    @Deprecated
    private String legacyId;
    private String relatedId;
    private double rankScore;
    private String crowdId;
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
    private boolean configEnabled = AdConfigManager2.isEnabledInConfig();

    public static RecordData fromBean(PositionConfigBean bean) {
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
        mapData.setPredictEcpmText(bean.getPredictEcpmMap());
        mapData.setPredictId(bean.getPredictId());
        mapData.setAutoStrategyType(bean.getAutoStrategyType());
        mapData.setInitialAutoStrategyType(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mapData;
    }

    public void setPositionId(String positionId) {
        long start = System.currentTimeMillis();
        this.positionId = positionId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setModuleName(String moduleName) {
        long start = System.currentTimeMillis();
        this.moduleName = moduleName;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public double getEcpmThreshold() {
        long start = System.currentTimeMillis();
        double value = ecpmThreshold;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long start = System.currentTimeMillis();
        int value = autoStrategyType;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public void setEcpmFloor(double ecpmFloor) {
        long start = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public long getTimeout() {
        long start = System.currentTimeMillis();
        long value = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public void setEcpmThreshold(double ecpmThreshold) {
        long start = System.currentTimeMillis();
        this.ecpmThreshold = ecpmThreshold;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getBidId() {
        long start = System.currentTimeMillis();
        String value = bidId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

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

    public void setPredictEcpmText(Map<String, Double> predictEcpmMap) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();

        if (predictEcpmMap != null) {
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                builder.append(entry.getKey()).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        this.predictEcpmText = builder.toString();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322702L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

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
        if (lastShowUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1715329322701L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0L;
        }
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

    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322701L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setCacheKey(String cacheKey) {
        long start = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1715329322703L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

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
}
