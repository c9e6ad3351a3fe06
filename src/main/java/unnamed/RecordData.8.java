package unnamed;

import android.os.SystemClock;

// Getters and setters for record fields, each wrapped with elapsed-time logging.
public class RecordData extends IdentifierHolder {
  public static final int LEVEL_NONE = 0;
  public static final int SORT_SECOND_ALT = 2;
  public static final int CODE_ZERO = 0;
  public static final int NO_VALUE = -1;
  public static final int CODE_FOUR = 4;
  public static final int LIMIT_THREE = 3;
  public static final int FLAG_NONE = 0;
  public long getBudgetLeft() {
    long __t = System.currentTimeMillis();
    try {
      long v;
      Long ts = timestamp;
      if (ts == null || ts <= 0L) { v = 0L; return v; }
      long start = this.startTime;
      if (start <= 0L) { v = 0L; return v; }
      long budget = Math.max(0L, start - timestamp);
      Logger2.debugSplit(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + budget + StringDecoder.decode(new byte[]{}, new byte[]{}));
      v = budget;
      return v;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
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
  public double resolveScore() {
    long __t = System.currentTimeMillis();
    try {
      double a = getWeight2();
      if (a == 0.0) { double v = getRatio2(); return v; }
      return a;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322702L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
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
      if (limit <= 0L) { v = 0L; return v; }
      long passed = Math.max(0L, startTime - limit);
      v = passed;
      return v;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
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
      if (startTime <= 0L) { v = 0L; return v; }
      v = Math.max(0L, SystemClock.uptimeMillis() - startTime);
      return v;
    } finally {
      long cost = System.currentTimeMillis() - __t;
      if (cost > 1715329322701L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    }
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
  private String host;
  private int retryCount;
  private Double score;
  private boolean active3;
  private Boolean active;
  private boolean autoLoad;
  private String nickname;
  private String email;
  private String bodyText;
  private String alias3;
  private String url;
  private String category;
  private int attempts;
  private int retryCount2 = 0;
  private String adUnit;
  private String body;
  private double threshold2 = -1.0;
  private double scale;
  private Long timestamp;
  private String key;
  private boolean enabled;
  private String locale;
  private double ratio3;
  private int count2;
  private int autoStrategyType;
  private String adSource;
  private Boolean active2;
  private String host3;
  private long startTime;
  private boolean locked;
  private String checksum2;
  private String extraInfo;
  @Deprecated
  private String legacyId;
  private String endpoint;
  private String parentId;
  private String encoding;
  private long elapsed;
  private long duration;
  private String bannerText;
  private String lang;
  private String author;
  private int errorCode;
  private String bidStrategy;
  private long capacity;
  private int batch;
}
