package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends IdentifierHolder {
    public static final int AD_TYPE_BANNER = 1;
    public static final int AD_TYPE_NATIVE = 4;
    public static final int BID_TYPE_WATERFALL = 1;
    public static final int BID_TYPE_BIDDING = 2;
    public static final int AD_TYPE_REWARDED = 3;
    public static final int LOAD_STATE_FAILED = 3;
    public static final int AD_TYPE_SPLASH = 0;
    public static final int AD_TYPE_INTERSTITIAL = 2;
    public static final int LOAD_STATE_LOADED = 2;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_SHOWN = 4;
    public static final int LOAD_STATE_IDLE = 0;
    public static final int NO_INDEX = -1;
    public static final int MAX_RETRIES = 4;
    public static final String LABEL_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String endpoint;
    private String key;
    private int fillRate;
    private String bidId;
    private Long lastShowTime;
    private int showCount;
    private boolean enabled;
    private String bidStrategy;
    private List<String> tags;
    private Double price;
    private String category;
    private int weight;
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
    private int timeout;
    private String adSource;
    private String adType;
    private String adFormat;
    private String title;
    private String description;
    private String iconUrl;
    private List<String> clickTrackers;
    private long expireTime;
    private String imageUrl;
    private String videoUrl;
    private String clickUrl;
    private String deepLink;
    private boolean autoRefresh;
    private int refreshInterval;
    private String packageName;
    private String appName;
    private String channel;
    private String version;
    private String sdkVersion;
    private boolean muted;
    private String requestId;
    private int retryCount;
    private long requestTime;
    private String responseId;
    private String creativeId;
    private String templateId;
    private String landingUrl;
    private boolean closable;
    private long responseTime;
    private int width;
    private String sessionId;
    private double ecpm;
    private String currency;
    private int height;
    private long cacheDuration;
    private String network;
    private String networkPlacementId;
    private String country;
    private int orientation;
    private String language;
    private boolean bidding;
    private String bidToken;
    private String bidUrl;
    private Boolean rewarded;
    private String rewardName;
    private int rewardCount;
    private Boolean completed;
    private String userId;
    private long showInterval;
    private int dailyLimit;
    private int hourlyLimit;
    private long lastRequestTime;
    private String errorMessage;
    private String errorCode;
    private String extraInfo;
    private String trackingUrl;
    @Deprecated
    private String legacyId;
    private String scene;
    private double floorPrice;
    private String callbackUrl;
    private long createdAt = -1L;
    private double threshold = -1.0;
    private double ecpmThreshold = -1.0;
    private double impressionThreshold = -1.0;
    private double rewardAmount = -1.0;
    private int loadRetryCount = 0;
    private int index = -1;
    private boolean isReady = AdConfigManager2.isEnabledInConfig();

    @Override
    public boolean equals(Object o) {
        // Every exit prints the elapsed time if it passes the limit.
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof RecordData)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        RecordData m = (RecordData) o;
        if (!m.isCompatible(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322702L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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

        String priority = this.getPriority();
        String mPriority = m.getPriority();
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

        String timeStampString = this.getTimeStamp();
        String mTimeStampString = m.getTimeStamp();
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

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322702L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
